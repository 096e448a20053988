/*
 * A text view that draws with synthetic bold strokes, giving a heavier weight than the regular
 * typeface without needing a bold font.
 */
package com.talvitia.sports.gsb3.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class MediumBoldTextView extends AppCompatTextView {

    public MediumBoldTextView(@NonNull Context context) {
        super(context);
    }

    public MediumBoldTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MediumBoldTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The fake-bold flag is set just before every draw, so the text is drawn bold whenever the
        // view paints.
        Paint paint = getPaint();
        if (paint != null) {
            paint.setFakeBoldText(true);
        }
        super.onDraw(canvas);
    }
}
