package com.talvitia.sports.baselib.widget.placeholder;

public class HomePlaceholderView {
}
