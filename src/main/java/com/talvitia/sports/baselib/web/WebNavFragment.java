package com.talvitia.sports.baselib.web;

public class WebNavFragment {
}
