/*
 * Wraps a mission response: a list of MissionBean tasks plus one nested check-in record.
 * CheckInBean keeps two strings, and only getCheckIn passes its value through
 * ValueUtils.nonNullString, while getIsShow returns the raw field, which may be null.
 */
package com.talvitia.sports.common.data.bean;

import com.talvitia.sports.baselib.utils.ValueUtils;

import java.util.List;

public class MissionBaseBean {

    private CheckInBean userCheckInVO;

    public List<MissionBean> getTaskList() {
        return taskList;
    }

    public CheckInBean getUserCheckInVO() {
        return userCheckInVO;
    }

    private List<MissionBean>              taskList;

    public void setTaskList(List<MissionBean> taskList) {
        this.taskList = taskList;
    }

    public void setUserCheckInVO(CheckInBean userCheckInVO) {
        this.userCheckInVO = userCheckInVO;
    }

    public static class CheckInBean {

        private String checkIn;
        private String isShow;

        /**
         * The only declared constructor takes both strings, so this nested class has no no-arg
         * constructor.
         */
        public CheckInBean(String checkIn, String isShow) {
            this.checkIn = checkIn;
            this.isShow = isShow;
        }

        public String getCheckIn() {
            return ValueUtils.nonNullString(checkIn);
        }

        public String getIsShow() {
            return isShow;
        }

        public void setCheckIn(String checkIn) {
            this.checkIn = checkIn;
        }

        public void setIsShow(String isShow) {
            this.isShow = isShow;
        }
    }
}
