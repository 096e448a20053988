package com.talvitia.sports.baselib.widget.countryCodePicker;

public class CommonLoopView {
}
