/*
 * Turns the shared edit text into a password field. init chooses the right-side icon, and
 * setPasswordState swaps both the icon and the text transformation according to isPasswordVisible
 * and isVisible. The view then registers itself as its own focus and text listener. The hasFocus
 * value stored by onFocusChange decides whether onTextChanged acts on the clear icon.
 */
package com.talvitia.sports.baselib.widget

import android.content.Context
import android.text.method.HideReturnsTransformationMethod
import android.util.AttributeSet
import android.view.View

import com.talvitia.sports.baselib.R

/**
 * 密码输入框
 */
class PasswordEditText : CommonEditText {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Attributes are read before init so the flags it tests already hold their XML values; the
        // one-argument constructor has no attributes and goes straight to init.
        initAttributeSet(attrs)
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributeSet(attrs)
        init()
    }

    override fun init() {
        // In the layout editor preview, icon loading and listener setup are skipped entirely.
        if (isInEditMode) {
            return
        }
        if (needDividePhone) {
            initPhoneGroupCoord()
        }
        // Runs first so that, when isPasswordVisible is set, the icon it assigns wins over the
        // compound-drawable and delete-icon fallbacks below.
        setPasswordState()
        if (mRightIconDrawable == null && isPasswordVisible) {
            mRightIconDrawable = resources.getDrawable(R.mipmap.s)
        }
        if (mRightIconDrawable == null) {
            // Index 2 of compoundDrawables is the right-hand drawable, so an icon given in XML is
            // kept when no password toggle set one.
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

        //监听focuschange，textchange
        setClearIconVisible(true)
        onFocusChangeListener = this
        addTextChangedListener(this)
    }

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


    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (hasFocus) {
            setClearIconVisible(s.isNotEmpty())
            setClearIconVisible(true)
        }
    }

    /**
     * 设置密码状态：可见时显示明文，否则以掩码显示暗文，并更新右侧图标。
     */
    override fun setPasswordState() {
        if (isPasswordVisible) {
            if (isVisible) {
                mRightIconDrawable = resources.getDrawable(R.mipmap.s)
                transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                mRightIconDrawable = resources.getDrawable(R.mipmap.l)
                transformationMethod = PasswordMaskTransformation()
            }
            // A freshly loaded drawable has empty bounds, so they are set to its intrinsic size
            // before it is shown as a compound drawable.
            mRightIconDrawable!!.setBounds(
                0,
                0,
                mRightIconDrawable!!.intrinsicWidth,
                mRightIconDrawable!!.intrinsicHeight
            )
            setClearIconVisible(true)
        }
    }
}
