/*
 * Package-private callback that is handed the mission group a user tapped.
 */
package com.talvitia.sports.mission;

interface TaskTapListener {
    public void itemTapped(MissionGroupBean bean);
}
