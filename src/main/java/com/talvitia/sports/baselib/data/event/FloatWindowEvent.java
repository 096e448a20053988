package com.talvitia.sports.baselib.data.event;

public class FloatWindowEvent {
}
