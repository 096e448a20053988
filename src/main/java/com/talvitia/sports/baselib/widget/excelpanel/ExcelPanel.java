package com.talvitia.sports.baselib.widget.excelpanel;

public class ExcelPanel {
}
