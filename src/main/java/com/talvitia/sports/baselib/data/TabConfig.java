package com.talvitia.sports.baselib.data;

/**
 * One module entry of the tab configuration (TabConfigRes.beModule).
 */
public class TabConfig {
}
