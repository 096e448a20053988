/*
 * An EditText with one right-side action icon that either clears the text, toggles password
 * visibility, or just notifies a listener. Constructors read XML attributes through
 * initAttributeSet and then call init, which picks the icon and registers the view as its own
 * focus and text listener. Focus and text changes decide whether the icon shows, through
 * setClearIconVisible. A touch released over the icon area runs rightIconClick, which acts
 * according to isDelete and isPasswordVisible. showError saves the text color in color and turns
 * the text red, and the next focused edit restores it.
 */
package com.talvitia.sports.baselib.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation
import androidx.annotation.CallSuper
import com.github.zalsabex.supportappcompat.widget.SkinCompatEditText
import com.talvitia.sports.baselib.R
import skin.ColorUtils2

open class CommonEditText : SkinCompatEditText, View.OnFocusChangeListener, TextWatcher {

    /**
     * 清除按钮图样图标
     */
    protected var mRightIconDrawable: Drawable? = null

    /**
     * Callback run after the built-in right-icon action; set through setOnRightIconClickListener.
     */
    interface OnRightIconClickListener {
        fun onClick()
    }

    /**
     * 是否是删除图标
     */
    protected var isDelete = true
    /**
     * In password mode, true means the text is shown in plain form; toggled by each right-icon
     * click.
     */
    protected var isVisible = true
    /**
     * 是否是有焦距状态
     */
    protected var hasFocus: Boolean = false
    /**
     * 显示错误前的文字颜色
     */
    protected var color: Int = 0

    /**
     * Optional; null means a right-icon click only does the built-in clear or toggle.
     */
    private var onRightIconClick: OnRightIconClickListener? =
        null

    /**
     * 是否需要显示密码
     */
    protected var isPasswordVisible = false

    /**
     * 是否需要手机分割
     */
    protected var needDividePhone = false

    /**
     * TranslateAnimation moves 0 to 10 px on x, but CycleInterpolator maps time through a sine, so
     * the view swings between -10 and +10 px; with 5 cycles over 1000 ms each swing takes 200 ms.
     */
    private fun shakeAnimation(CycleTimes: Int): Animation {
        val translateAnimation = TranslateAnimation(0f, 10f, 0f, 0f)
        translateAnimation.interpolator = CycleInterpolator(CycleTimes.toFloat())
        translateAnimation.duration = 1000
        return translateAnimation
    }

    fun showError() {
        // 0 marks that no color is saved, so repeated errors keep the first normal color instead
        // of saving red; a real text color of 0 cannot be saved this way.
        if (color == 0) {
            color = currentTextColor
        }
        startAnimation(shakeAnimation(5))
        setTextColor(android.graphics.Color.RED)
    }

    constructor(context: Context) : super(context) {
        init()
    }

    /**
     * Turning password mode on also turns delete mode off, so the icon toggles visibility instead
     * of clearing, and applies the current isVisible at once.
     */
    fun setIsPasswordVisible(`is_password_visible`: Boolean) {
        isPasswordVisible = `is_password_visible`
        if (isPasswordVisible) {
            isDelete = false
            setTxtVisible(isVisible)
        }
    }

    protected open fun initAttributeSet(attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.CommonEditText
        )
        mRightIconDrawable = a.getDrawable(R.styleable.CommonEditText_ce_right_icon)
        // Bounds must be set because setClearIconVisible uses setCompoundDrawables, which draws
        // with the drawable's own bounds.
        mRightIconDrawable?.let { it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight) }
        isDelete = a.getBoolean(R.styleable.CommonEditText_ce_right_isDelete, true)
        isPasswordVisible =
            a.getBoolean(R.styleable.CommonEditText_ce_right_isPasswordVisible, false)
        needDividePhone =
            a.getBoolean(R.styleable.CommonEditText_ce_right_needDividePhone, false)
        // Password mode wins over the isDelete attribute, so one icon never both clears and
        // toggles.
        if (isPasswordVisible) {
            isDelete = false
        }
        a.recycle()
    }

    protected open fun init() {
        // Skips all setup in the layout editor preview.
        if (!this.isInEditMode) {
            if (needDividePhone) {
                initPhoneGroupCoord()
            }
            setPasswordState()
            // The icon is chosen in order: attribute icon, then the password icon, then an
            // existing right compound drawable, then the default clear icon if delete mode is on;
            // each step runs only while nothing is chosen yet.
            if (mRightIconDrawable == null && isPasswordVisible) {
                mRightIconDrawable = ColorUtils2.getDrawable(context, R.mipmap.s)
            }
            //  获取设置属性的icon值
            if (mRightIconDrawable == null) {
                mRightIconDrawable = compoundDrawables[2]
            }
            //  允许删除，则只提供默认的清除icon
            if (mRightIconDrawable == null && isDelete) {
                mRightIconDrawable = ColorUtils2.getDrawable(context, R.mipmap.z)
                mRightIconDrawable!!.setBounds(
                    0,
                    0,
                    mRightIconDrawable!!.intrinsicWidth,
                    mRightIconDrawable!!.intrinsicHeight
                )
            }
            // Hides the icon until focus or text changes show it, including in password mode,
            // where setPasswordState has just shown it.
            setClearIconVisible(false)
            onFocusChangeListener = this
            addTextChangedListener(this)
        }
    }

    /**
     * 通过EditText的OnTouch事件,判断是否点击了DrawableRight,假如有点击则触发OnRightIconClick接口
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            if (compoundDrawables[2] != null) {
                // The icon area lies between the inner padding edge and the right padding; with
                // width 300, paddingRight 20 and totalPaddingRight 80, a release at x between 220
                // and 280 counts.
                val isInnerWidth =
                    (event.x > width - totalPaddingRight
                            && event.x < width - paddingRight)
                if (isInnerWidth) {
                    rightIconClick()
                }
            }
        }
        // Still passed to the superclass, so the cursor and keyboard handle the same release.
        return super.onTouchEvent(event)
    }

    protected open fun initPhoneGroupCoord() {
        groupCoords.add(3)
        groupCoords.add(8)
    }

    protected val defaultDivideSymbol = "-"

    //默认的分割符号
    protected var mDivide = defaultDivideSymbol

    protected val groupCoords: ArrayList<Int> = ArrayList()

    /**
     * Subclasses overriding this must call super so hasFocus stays in sync.
     */
    @CallSuper
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        this.hasFocus = hasFocus
        if (hasFocus && text != null) {
            setClearIconVisible(text!!.isNotEmpty())
        } else {
            setClearIconVisible(false)
        }
    }

    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

    }


    override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
        // Only edits while focused restore the color saved by showError and update the icon, so
        // text set from code on an unfocused view changes neither.
        if (hasFocus) {
            if (color != 0) {
                setTextColor(color)
                color = 0
            }
            setClearIconVisible(charSequence.isNotEmpty())
        }
    }


    override fun afterTextChanged(editable: Editable) {}


    // 点击清楚iccon事件
    protected fun rightIconClick() {
        // Delete and password toggle are both checked, so a view configured with both does both;
        // the listener runs last, after the change.
        if (isDelete) {
            setText("")
        }
        if (isPasswordVisible) {
            isVisible = !isVisible
            setPasswordState()
        }
        if (onRightIconClick != null) {
            onRightIconClick!!.onClick()
        }
    }

    /**
     * 提供给外部在右边icon点击后要做的事情
     *
     * @param onRightIconClick 外部实现的事件
     */
    fun setOnRightIconClickListener(onRightIconClick: OnRightIconClickListener) {
        this.onRightIconClick = onRightIconClick
    }

    /**
     * 设置EditText的icon位置为右侧
     *
     * @param visible visible为true则显示,否则不显示
     */
    protected fun setClearIconVisible(visible: Boolean) {
        // Only the right slot changes; the left, top and bottom drawables are passed back as they
        // are.
        val right = if (visible) mRightIconDrawable else null
        setCompoundDrawables(
            compoundDrawables[0],
            compoundDrawables[1], right, compoundDrawables[3]
        )
    }

    open fun setPasswordState() {
        // Visible state uses HideReturnsTransformationMethod and hidden state uses
        // PasswordTransformationMethod; the icon is replaced to match and is shown even without
        // focus.
        if (isPasswordVisible) {
            if (isVisible) {
                mRightIconDrawable = ColorUtils2.getDrawable(context, R.mipmap.s)
                transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                mRightIconDrawable = ColorUtils2.getDrawable(context, R.mipmap.l)
                transformationMethod = PasswordTransformationMethod.getInstance()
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

    fun setRightIcon(resid: Int) {
        try {
            mRightIconDrawable = resources.getDrawable(resid)
            // In delete mode the icon stays hidden until focused text appears; otherwise it shows
            // at once.
            if (isDelete) {
                setClearIconVisible(false)
            } else {
                setClearIconVisible(true)
            }
            mRightIconDrawable!!.setBounds(
                0,
                0,
                mRightIconDrawable!!.intrinsicWidth,
                mRightIconDrawable!!.intrinsicHeight
            )
            // Registers the view as text watcher again, in addition to the registration made in
            // init.
            addTextChangedListener(this)
        } catch (e: Exception) {

        }
    }

    /**
     * Only has an effect in password mode, because setPasswordState does nothing otherwise.
     */
    fun setTxtVisible(`is_visible`: Boolean) {
        isVisible = `is_visible`
        setPasswordState()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initAttributeSet(attrs)
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributeSet(attrs)
        init()
    }

}
