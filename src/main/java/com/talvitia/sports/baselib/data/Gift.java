package com.talvitia.sports.baselib.data;

public class Gift {
}
