/*
 * An image view that acts as a back button: a click either hands control to the fragment that
 * contains the view or finishes the host activity. Each constructor installs the same click
 * listener. The listener unwraps the context to an Activity, maps every visible support fragment's
 * root view to its fragment, then walks up from the clicked view to find the nearest one. A
 * fragment that is found gets its doOnClickBack called through FragmentBackHelper, and if none is
 * found the activity finishes. When attached, the view also widens its touch area on the parent.
 */
package com.talvitia.sports.baselib.widget

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Rect
import android.util.AttributeSet
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.github.zalsabex.supportappcompat.widget.SkinCompatImageView
import com.talvitia.sports.baselib.utils.FragmentBackHelper

class FinishImageView : SkinCompatImageView {

    constructor(context: Context?) : super(context) {
        setOnClickListener { view ->
            val curContext = getContext()
            val activity = findActivity(curContext)
            activity?.let {
                // Only a FragmentActivity goes through the fragment lookup; an error while calling
                // the fragment is ignored and does not fall back to finish.
                if (activity is FragmentActivity) {
                    val fragment = findSupportFragment(view, activity)
                    if (fragment == null) {
                        activity.finish()
                    } else {
                        try {
                            FragmentBackHelper.invokeMethod(
                                fragment,
                                FragmentBackHelper.findMethod(fragment, "doOnClickBack")
                            )
                        } catch (ignore: Exception) {
                        }
                        return@setOnClickListener
                    }
                }
                findFragment(view, it)
            }
        }
    }

    //这里使用了HashMap用来记录view与fragment的对应关系
    val tempViewToSupportFragment = HashMap<View, Fragment>()


   /**
    * Follows the ContextWrapper base-context chain until it reaches an Activity; returns null if
    * the chain ends without one.
    */
   private fun findActivity(context: Context): Activity? {
        if (context is Activity) {
            return context
        } else if (context is ContextWrapper) {
            return findActivity(context.baseContext)
        }

        return null
    }

   /**
    * Depth-first over each fragment and its child fragments, so nested fragments are recorded too;
    * fragments without a view yet (or any more) are skipped.
    */
   private fun  findAllSupportFragmentsWithViews(
        fragments: Collection<Fragment>?, result: HashMap<View, Fragment>
    ) {
        if (fragments == null) {
            return
        }

        for (fragment in fragments) {
            if (fragment == null) {
                continue
            }
            val view = fragment.view
            if (view == null) {
                continue
            }
            result[view] = fragment

            findAllSupportFragmentsWithViews(fragment.childFragmentManager.fragments, result)
        }
    }

    private fun findFragment(targetView: View, activity: Activity): android.app.Fragment? {
        tempViewToSupportFragment.clear()
        tempViewToSupportFragment.clear()
        return null
    }

    private fun findSupportFragment(
        targetView: View, activity: FragmentActivity
    ): Fragment? {
        tempViewToSupportFragment.clear()
        findAllSupportFragmentsWithViews(activity.supportFragmentManager.fragments, tempViewToSupportFragment)

        val content = activity.findViewById<View>(android.R.id.content)
        var view: View = targetView
        var fragment: Fragment? = null
        // The upward walk starts at the clicked view, so the innermost fragment root is met first
        // and wins over its parents. The walk stops at the content view or when the parent is not
        // a View, which gives null, and then the activity finishes.
        while (view != content) {
            fragment = tempViewToSupportFragment[view]
            if (fragment != null || view.parent !is View) break
            view = view.parent as View
        }

        // Clearing keeps the map from holding views and fragments between clicks.
        tempViewToSupportFragment.clear()
        return fragment
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        val parent = getParent() as ViewGroup
        // Posted so it runs after layout, when the hit rect and measured size are known.
        parent.post {
            val hitRect = Rect()
            this@FinishImageView.getHitRect(hitRect)
            // Grows each side by half the size, so a 48x48 view gets a 96x96 touch area centred on
            // it.
            hitRect.top -= measuredHeight / 2
            hitRect.bottom += measuredHeight / 2
            hitRect.left -= measuredWidth / 2
            hitRect.right += measuredWidth / 2

            // Sets the TouchDelegate, which can be used to extend or shrink(缩小) the clickable rectangle of its
            // children.
            parent.touchDelegate = TouchDelegate(hitRect, this@FinishImageView)
        }
    }
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        setOnClickListener { view ->
            val curContext = getContext()
            val activity = findActivity(curContext)
            activity?.let {
                if (activity is FragmentActivity) {
                    val fragment = findSupportFragment(view, activity)
                    if (fragment == null) {
                        activity.finish()
                    } else {
                        try {
                            FragmentBackHelper.invokeMethod(
                                fragment,
                                FragmentBackHelper.findMethod(fragment, "doOnClickBack")
                            )
                        } catch (ignore: Exception) {
                        }
                        return@setOnClickListener
                    }
                }
                findFragment(view, it)
            }
        }
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setOnClickListener { view ->
            val curContext = getContext()
            val activity = findActivity(curContext)
            activity?.let {
                if (activity is FragmentActivity) {
                    val fragment = findSupportFragment(view, activity)
                    if (fragment == null) {
                        activity.finish()
                    } else {
                        try {
                            FragmentBackHelper.invokeMethod(
                                fragment,
                                FragmentBackHelper.findMethod(fragment, "doOnClickBack")
                            )
                        } catch (ignore: Exception) {
                        }
                        return@setOnClickListener
                    }
                }
                findFragment(view, it)
            }
        }
    }
}
