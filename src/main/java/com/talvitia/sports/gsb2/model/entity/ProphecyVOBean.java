package com.talvitia.sports.gsb2.model.entity;

import java.io.Serializable;

/**
 * The tip part of a tip detail response. Nothing reads its fields, so it carries none.
 */
public class ProphecyVOBean implements Serializable {
}
