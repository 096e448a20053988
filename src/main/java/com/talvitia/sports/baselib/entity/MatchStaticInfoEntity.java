package com.talvitia.sports.baselib.entity;

public class MatchStaticInfoEntity {
}
