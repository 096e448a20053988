/*
 * A singleton of view, display and resource helpers, all reading resources through the application
 * context that getContext2 takes from AppUtils. The visibility helpers show, hide, setVisible and
 * setTextOrHide all pass through setVisibilityChecked. getNavigationBarHeight returns a height
 * only when hasNavigationBar and the second flag of getWindowState both report a shown bar.
 * isFastDoubleClick keeps one timestamp that every caller shares. Touch expansion is posted to the
 * parent so that it runs with measured sizes.
 */
package com.talvitia.sports.baselib.utils

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.TouchDelegate
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import app.constants.Constants

import java.lang.reflect.Field

/**
 * 目前有的统计：
 * 1.屏幕宽高
 * 2.navigation bar高度
 * 3.安全距离高度～全面屏手势栏
 */
object AppResources {

    /**
     * Time in milliseconds of the previous isFastDoubleClick call, shared by every caller; it
     * starts at 0, so the first call is never fast.
     */
    private var lastClickTime: Long = 0

    @JvmStatic
    fun setVisibility(view: View, visibility: Int) {
        // Writes only when the value differs, so an unchanged visibility causes no setter call.
        if (view.visibility != visibility) {
            view.visibility = visibility
        }
    }

    private fun applyTouchDelegate(view: View, parentView: ViewGroup) {
        val rect = Rect()
        view.getHitRect(rect)
        // Each side grows by half the measured size, doubling the touch area around the same
        // centre: a 40x40 view with hit rect 0,0,40,40 becomes -20,-20,60,60.
        rect.top -= view.measuredHeight / 2
        rect.bottom += view.measuredHeight / 2
        rect.left -= view.measuredWidth / 2
        rect.right += view.measuredWidth / 2

        // A parent holds one delegate, so a later call for another child of the same parent
        // replaces this one.
        parentView.touchDelegate = TouchDelegate(rect, view)
    }

    @JvmStatic
    fun getTintedDrawable(
        context: Context?,
        resId: Int,
        colorAttrId: Int
    ): Drawable? {
        // mutate gives this drawable its own state, so the tint does not spread to other drawables
        // loaded from the same resource; a missing resource yields null.
        val drawable = getDrawable(resId)?.mutate()
        return if (drawable != null) {
            val wrappedDrawable = DrawableCompat.wrap(drawable)
            if (context != null) {
                // Without a context the wrapped drawable is returned untinted.
                DrawableCompat.setTint(wrappedDrawable, AppUtils.getThemeColor(context, colorAttrId))
            }
            wrappedDrawable
        } else {
            null
        }
    }

    @JvmStatic
    fun getScreenHeight(): Int {
        val dm = DisplayMetrics()
        val wm: WindowManager =
            getContext2().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        // Real metrics give the full display size, including areas used by system bars.
        display.getRealMetrics(dm)
        return dm.heightPixels
    }

    @JvmStatic
    fun getScreenWidth(): Int {
        // Same real-metrics path as getScreenHeight, but returning the width.
        val dm = DisplayMetrics()
        val wm: WindowManager =
            getContext2().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        display.getRealMetrics(dm)
        return dm.widthPixels
    }

    private fun setVisibilityChecked(view: View?, visibility: Int) {
        if (view == null) {
            return
        }
        // VISIBLE and GONE are written only on change; any other value, such as INVISIBLE, is
        // always written.
        when (visibility) {
            VISIBLE -> {
                if (view.visibility != VISIBLE) {
                    view.visibility = visibility
                }
            }
            GONE -> {
                if (view.visibility != GONE) {
                    view.visibility = visibility
                }
            }
            else -> {
                view.visibility = visibility
            }
        }
    }

    fun show(view: View?) {
        if (view != null && view.visibility != VISIBLE) {
            setVisibilityChecked(view, VISIBLE)
        }
    }

    fun isVisible(view: View?): Boolean {
        // Null counts as not visible, and INVISIBLE and GONE both give false.
        return view != null && view.visibility == VISIBLE
    }

    fun setVisible(view: View?, visible: Boolean) {
        if (visible) {
            show(view)
        } else {
            hide(view)
        }
    }

    fun hasNavigationBar(): Boolean {
        // 判断是否有navigation bar
        val resources: Resources = getContext2().resources
        val id: Int = resources.getIdentifier(
            Constants.showNavigationBarResource,
            Constants.boolResourceType,
            Constants.androidSystemPackage
        )
        // Starts from the system bool resource, or false when it is not found; the property read
        // below can override it.
        var show = false
        if (id > 0) {
            show = resources.getBoolean(id)
        }
        // 通过反射读取系统属性值
        try {
            val c: Class<*> =
                Class.forName(Constants.systemPropertiesClass)
            val method = c.getMethod(Constants.getPrefix, String::class.java)
            val result =
                method.invoke(c, Constants.mainKeysProperty) as String
            // A property value of "1" forces false and "0" forces true; any other value, or a
            // failed reflective call, keeps the resource result.
            if ("1" == result) {
                show = false
            } else if ("0" == result) {
                show = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return show
    }

    fun copyToClipboard(text: String) {
        val clip =
            getContext2().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clip.setPrimaryClip(ClipData.newPlainText("text", text))
    }

    fun expandTouchArea(view: View) {
        val parent = view.parent as ViewGroup
        // 等父布局完成测量后再扩大点击区域
        parent.post { applyTouchDelegate(view, parent) }
    }

    /**
     * 全面屏手势栏高度
     */
    fun getNavigationBarHeight(mWindow: Window?): Int {
        var navigationBarHeight = 0
        // The height is read only when a bar is reported and getWindowState's second flag says it
        // is shown; otherwise the result is 0.
        if (hasNavigationBar() && getWindowState(mWindow)[1]) {
            val resources = getContext2().resources
            val resourceId: Int = resources.getIdentifier(
                Constants.dimenResourceName,
                Constants.dimenResourceType,
                Constants.androidPackage
            )
            if (resourceId > 0) {
                navigationBarHeight = resources.getDimensionPixelSize(resourceId)
            }
        }
        return navigationBarHeight
    }

    fun getStatusBarHeight(): Int {
        val identifier = getContext2().resources.getIdentifier(
            Constants.heightResourceName,
            Constants.dimenResourceType,
            Constants.androidPackage
        )
        // -1 means the system dimension was not found, unlike getNavigationBarHeight, which
        // returns 0.
        return if (identifier > 0) getContext2().resources.getDimensionPixelSize(
            identifier
        ) else -1
    }

    fun isFastDoubleClick(): Boolean {
        val time = System.currentTimeMillis()
        // The gap is measured from the previous call, not from the last accepted click: calls at
        // t, t+600 and t+1300 ms give false, true, true, because each call updates lastClickTime.
        val isFast = time - lastClickTime < 1000
        lastClickTime = time
        return isFast
    }

    fun hide(v: View?) {
        if (v != null && v.visibility != GONE) {
            setVisibilityChecked(v, GONE)
        }
    }

    fun setTextOrHide(tv: TextView?, msg: String) {
        if (tv == null) {
            return
        }
        // An empty message hides the view and leaves its old text in place; otherwise the view is
        // shown first and then given the text.
        if (TextUtils.isEmpty(msg)) {
            hide(tv)
        } else {
            show(tv)
            tv.text = msg
        }
    }

    @JvmStatic
    fun dp2px(dp: Int): Int {
        val scale: Float = getContext2().resources.displayMetrics.density
        // Adding 0.5 before truncation rounds positive values to nearest: 3 dp at density 2.75
        // gives 8.25 + 0.5 = 8.75, which truncates to 8.
        return (dp * scale + 0.5f).toInt()
    }

    fun sp2px(sp: Float): Float {
        val scale: Float = getContext2().resources.displayMetrics.scaledDensity
        // Returns the scaled product plus 0.5 with no truncation, so 10 sp at scale 2 gives 20.5.
        return sp * scale + 0.5f
    }

    fun dp2px(dp: Float): Float {
        val scale: Float = getContext2().resources.displayMetrics.density
        // As in sp2px, the 0.5 stays in the float result: 10 dp at density 2 gives 20.5.
        return dp * scale + 0.5f
    }

    fun getColorCompat(@ColorRes color: Int): Int {
        return ContextCompat.getColor(getContext2(), color)
    }

    fun getContext2(): Context {
        return AppUtils.getContext()
    }

    fun getDrawable(@DrawableRes id: Int): Drawable? {
        return AppUtils.getDrawable(id)
    }

    fun getString(@StringRes id: Int): String {
        // A null from AppUtils becomes an empty string.
        return AppUtils.getString(id) ?: ""
    }

    fun isPortrait(): Boolean {
        val mConfiguration: Configuration = getContext2().resources.configuration
        return mConfiguration.orientation == Configuration.ORIENTATION_PORTRAIT
    }

    fun getContentView(activity: Activity): ViewGroup {
        // The cast throws if the activity has no content view.
        return activity.findViewById<View>(android.R.id.content) as ViewGroup
    }

    fun getScreenRatio(): Int {
        // Integer ratio scaled by 1000 from real pixels: 2400 by 1080 gives 2400000 / 1080 = 2222.
        // A zero width throws ArithmeticException.
        return getScreenHeight() * 1000 / getScreenWidth()
    }

    /**
     * 得到空数组
     */
    fun getEmptyArray(): Array<Int> {
        return arrayOf()
    }

    fun getWindowState(mWindow: Window?): BooleanArray {
        // Index 0 means the window is not fullscreen and index 1 that a navigation bar is shown;
        // both start true, and a null window gets them unchanged.
        val realNavigationBar = booleanArrayOf(
            true, true
        )
        if (mWindow == null) {
            return realNavigationBar
        }
        val lp: WindowManager.LayoutParams? = mWindow.attributes
        if (lp != null) {
            // Kotlin's infix and binds tighter than !=, so this is true unless the masked flags
            // equal FLAG_FULLSCREEN, that is, unless the window is fullscreen.
            realNavigationBar[0] = lp.flags and
                    WindowManager.LayoutParams.FLAG_FULLSCREEN != 1024
            val mWindowView = mWindow.decorView as ViewGroup
            // The left part merges both visibility sets before masking, so the bar counts as
            // hidden if either set hides it; the right part needs the window to draw system bar
            // backgrounds.
            realNavigationBar[1] = lp.systemUiVisibility or
                    mWindowView.windowSystemUiVisibility and
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION == 0 &&
                    lp.flags and WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS != 0
        }

        // 通过反射读取DecorView中的inset字段，读取失败按0处理
        val mInstance = mWindow.decorView
        // This reflective part also runs when attributes were null, with both flags still true.
        val mClassType: Class<*> = mInstance.javaClass
        var lastBottomInset: Int = try {
            val field: Field = mClassType.getDeclaredField(Constants.lastBottomInsetField)
            field.isAccessible = true
            field.getInt(mInstance)
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
        val secondaryInset: Int = try {
            val field: Field = mClassType.getDeclaredField(Constants.secondaryInsetField)
            field.isAccessible = true
            field.getInt(mInstance)
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
        val tertiaryInset: Int = try {
            val field: Field = mClassType.getDeclaredField(Constants.tertiaryInsetField)
            field.isAccessible = true
            field.getInt(mInstance)
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
        // The secondary inset is tried first and the tertiary only when the secondary is not
        // positive; insets 0, 0 and 48 give 48.
        if (lastBottomInset == 0 && secondaryInset > 0) {
            lastBottomInset = secondaryInset
        } else if (lastBottomInset == 0 && tertiaryInset > 0) {
            lastBottomInset = tertiaryInset
        }
        // A bar reported as shown still counts as absent when no inset is positive, which includes
        // the case where every field read failed.
        realNavigationBar[1] = realNavigationBar[1] && lastBottomInset > 0
        return realNavigationBar
    }
}
