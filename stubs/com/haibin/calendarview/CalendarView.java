package com.haibin.calendarview;

// SKELETON
public class CalendarView extends android.widget.FrameLayout {
    public CalendarView(android.content.Context context) { super(context); }
    public CalendarView(android.content.Context context, android.util.AttributeSet attrs) { super(context, attrs); }
    public CalendarView(android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
}
