// Stand-in for the DKPlayer fork's com.dueeeke.videocontroller.component.news.NewsListTitleView: the title
// bar of a video playing inside a news list, shown with the controls in full screen (see TitleView).
package com.dueeeke.videocontroller.component.news;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videocontroller.component.TitleView;

public class NewsListTitleView extends TitleView {

    public NewsListTitleView(@NonNull Context context) {
        super(context);
    }

    public NewsListTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NewsListTitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
