package com.talvitia.sports.baselib.widget.round;

public class RoundTextView {
}
