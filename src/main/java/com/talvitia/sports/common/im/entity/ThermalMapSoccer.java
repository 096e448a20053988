package com.talvitia.sports.common.im.entity;

/**
 * "thermalMapSoccer" push (football heat map) of one match; the app only routes it by match id.
 */
public class ThermalMapSoccer extends PsBean {
}
