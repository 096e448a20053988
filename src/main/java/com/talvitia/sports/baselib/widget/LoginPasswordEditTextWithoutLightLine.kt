/*
 * A password field built on CommonEditText in which the right icon stays visible at all times and
 * switches between two images as the text is shown or hidden. Hidden text is shown through
 * PasswordMaskTransformation in place of the platform password transformation. The overrides of
 * init, onFocusChange, onTextChanged and setPasswordState each end by showing the icon, so focus
 * and empty text no longer hide it.
 */
package com.talvitia.sports.baselib.widget

import android.content.Context
import android.text.method.HideReturnsTransformationMethod
import android.util.AttributeSet
import android.view.View
import com.talvitia.sports.baselib.R

/**
 *  description : 登录密码输入框
 */
open class LoginPasswordEditTextWithoutLightLine : CommonEditText {

    /**
     * Same icon selection order as the parent init, but with this class's images, and the icon is
     * shown at once.
     */
    override fun init() {
        if (!this.isInEditMode) {
            if (needDividePhone) {
                initPhoneGroupCoord()
            }
            setPasswordState()
            if (mRightIconDrawable == null && isPasswordVisible) {
                mRightIconDrawable = resources.getDrawable(R.mipmap.l4)
            }
            if (mRightIconDrawable == null) {
                mRightIconDrawable = compoundDrawables[2]
            }
            if (mRightIconDrawable == null && isDelete) {
                mRightIconDrawable = resources.getDrawable(R.mipmap.z)
                mRightIconDrawable!!.setBounds(
                    0,
                    0,
                    mRightIconDrawable!!.intrinsicWidth,
                    mRightIconDrawable!!.intrinsicHeight
                )
            }
            setClearIconVisible(true)
            onFocusChangeListener = this
            addTextChangedListener(this)
        }
    }


    /**
     * The final call overrides the conditional result above, so the icon is always visible after a
     * focus change.
     */
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        super.onFocusChange(view, hasFocus)
        this.hasFocus = hasFocus
        if (hasFocus && text != null) {
            setClearIconVisible(text!!.isNotEmpty())
        } else {
            setClearIconVisible(false)
        }
        setClearIconVisible(true)
    }

    /**
     * Unlike the parent, this does not restore the color saved by showError.
     */
    override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
        if (hasFocus) {
            setClearIconVisible(charSequence.isNotEmpty())
            setClearIconVisible(true)
        }
    }


    override fun setPasswordState() {
        if (isPasswordVisible) {
            if (isVisible) {
                mRightIconDrawable = resources.getDrawable(R.mipmap.l4)
                transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                mRightIconDrawable = resources.getDrawable(R.mipmap.z7)
                transformationMethod =
                    PasswordMaskTransformation()
            }
            mRightIconDrawable!!.setBounds(
                0,
                0,
                mRightIconDrawable!!.intrinsicWidth,
                mRightIconDrawable!!.intrinsicHeight
            )
            setClearIconVisible(true)
        }
    }

    /**
     * In each constructor the parent constructor body has already run initAttributeSet and, by
     * virtual dispatch, this class's init, before this body runs them again.
     */
    constructor(context: Context) : super(context) {
        init()
    }


    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initAttributeSet(attrs)
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributeSet(attrs)
        init()
    }

    /**
     * Used for the hidden state; the focus callback does nothing, and getTransformation wraps the
     * source in a new MaskedCharSequence on each call.
     */
    class PasswordMaskTransformation : android.text.method.TransformationMethod {
        override fun onFocusChanged(
            view: View,
            sourceText: CharSequence,
            focused: Boolean,
            direction: Int,
            previouslyFocusedRect: android.graphics.Rect?
        ) {

        }

        override fun getTransformation(source: CharSequence, view: View): CharSequence {
            return MaskedCharSequence(source)
        }

    }
}
