package com.github.zalsabex.supportappcompat.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.zalsabex.supportappcompat.widget.SkinCompatEditText;
import com.github.zalsabex.supportappcompat.widget.SkinCompatImageView;
import com.github.zalsabex.supportappcompat.widget.SkinCompatTextView;

import skincore.SkinLoader;

/**
 * Stand-in for skin-support-appcompat's SkinAppCompatViewInflater, in the renamed package the app
 * registers it from: a skin loader that creates the skinnable version of the AppCompat widgets a
 * layout names by class.
 */
public class SkinAppCompatViewInflater implements SkinLoader {

    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        switch (name) {
            case "androidx.appcompat.widget.AppCompatTextView":
                return new SkinCompatTextView(context, attrs);
            case "androidx.appcompat.widget.AppCompatEditText":
                return new SkinCompatEditText(context, attrs);
            case "androidx.appcompat.widget.AppCompatImageView":
                return new SkinCompatImageView(context, attrs);
            default:
                return null;
        }
    }
}
