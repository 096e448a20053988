package com.talvitia.sports.common.im.entity;

/**
 * A match the IM layer follows on its single-match channels.
 */
public class SingleMatch extends PsBean {
}
