/*
 * Page transformer that shifts each page sideways against its position by a fixed offset in
 * pixels.
 */
package com.talvitia.sports.gsb2.view.widget;

import android.util.Log;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScrollOffsetTransformer implements ViewPager.PageTransformer{
    private int offset;

    public ScrollOffsetTransformer(int offset) {
        this.offset = offset;
    }

    @Override
    public void transformPage(View page, float pos) {
        Log.d("azzz", "page = " + page + ",pos = " + pos);
        // For example, with offset 100 and pos 0.5 the page moves to translationX -50. Pages at -1
        // or further left keep their last translation.
        if (pos > -1) {
            page.setTranslationX(-offset * pos);
        }
    }
}
