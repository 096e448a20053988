package com.talvitia.sports.baselib.widget;

public class WheelPickerDialog<T> {
}
