/*
 * Groups constants into nested interfaces: intent keys, int codes for states and types, string
 * codes for match state and play type, labels built from AppConstants, and numeric limits and
 * delays. Nothing here holds state or logic. String codes must be compared with equals(), not ==.
 */
package com.talvitia.sports.gsb2.model.entity;

import app.config.AppConstants;

public interface MtlBallType {


    /**
     * Each value equals its constant's own name, which keeps the keys distinct from one another
     * within this group.
     */
    public interface PublishSuccessMtl {

        /**
         * 需要传递过去的 hashcode
         */
        String MTL_ACTIVITY_HASHCODE = "MTL_ACTIVITY_HASHCODE";
        /**
         * 发布成功得到story的id
         */
        String MTL_ID = "MTL_ID";
        /**
         * 是否打开视频编辑，默认不开启
         */
        String MTL_OPEN_VIDEO = "MTL_OPEN_VIDEO";
    }

    /**
     * Four consecutive int codes, from 0 to 3. Code that indexes an array or switches on them
     * depends on this range.
     */
    public interface UserType {

        int MTDK = 0;

        int ZYJB = 1;

        int ZSWJ = 2;

        int ZYQY = 3;

    }

    /**
     * 赛事状态
     */
    public interface MatchState {

        /**
         * 未开赛
         */
        String NO_START = "0";

        /**
         * 赢
         */
        String RED = "1";

        /**
         * 赢一半
         */
        String RED_HALF = "2";

        /**
         * 输
         */
        String BLACK = "3";

        /**
         * 输一半
         */
        String BLACK_HALF = "4";

        /**
         * "5" fills the gap between BLACK_HALF ("4") and CANCEL ("6"), so the MatchState codes run
         * without gaps from "0" to "6".
         */
        String RUN = "5";

        /**
         * 取消
         */
        String CANCEL = "6";

    }

    /**
     * 结果类型
     */
    public interface ResultType {

        /**
         * 走水
         */
        String RUN = AppConstants.RUN;
        /**
         * 取消
         */
        String CANCEL = "取消";
        /**
         * 赢
         */
        String WIN = AppConstants.WIN;
        /**
         * 赢一半
         */
        String WIN_HALF = AppConstants.WIN_HALF;
        /**
         * 输
         */
        String LOSE = AppConstants.LOSE;
        /**
         * 输一半
         */
        String LOSE_HALF = AppConstants.LOSE_HALF;

    }

    /**
     * Every label ends with a space; BIG and SMALL add one to the AppConstants text. Text built
     * from these gets a separator, but comparing a label with bare text needs trim() first.
     */
    public interface HeadType {

        String WIN = "胜 ";
        String DRAW = "平 ";
        String LOSE = "负 ";

        String HOST = "主 ";
        String GEUST = "客 ";

        String BIG = AppConstants.BIG_TEXT + " ";
        String SMALL = AppConstants.SMALL_TEXT + " ";
    }

    /**
     * YP and SPF copy AppConstants fields. DXQ is computed by a method call when this interface is
     * initialized, so it is not a compile-time constant and cannot be used as a switch case label.
     */
    public interface TabEnableType {
        String YP = AppConstants.YP;
        String SPF = AppConstants.SPF;
        String DXQ = AppConstants.getDXQ();
    }

    /**
     * 拓展状态
     */
    public interface LeftStateType {

        /**
         * 已经购买，但没有查看具体信息，未出赛果
         */
        int ready_buy = 1;

        /**
         * 未购买，但免费查看具体信息了，或者无权查看没获得查看权
         */
        int ready_not_buy = 2;

    }

    /**
     * 右方拓展状态
     */
    public interface RightStateType {

        /**
         * 查看价格
         */
        int person_look__price_free = 1;

        /**
         * 退回状态
          */
        int ready_return_back = 2;

        /**
         * 免费状态
         */
        int price_free = 3;

    }

    /**
     * Two int codes starting at zero: hot is 0 and attention is 1.
     */
    public interface CommunityType {

        /**
         * 热门
         */
        int hot = 0;
        /**
         * 关注
         */
        int attention = 1;


    }

    /**
     * Numbering starts at 1 and runs to 4. This differs from MatchState, where not started is the
     * string "0", so the two sets of codes cannot be mixed.
     */
    public interface StatusType {

        /**
         * 未开始
         */
        int NO_START = 1;

        int GOING = 2;

        int FINISH = 3;

        int CANCEL = 4;


    }

    /*
     *网络没有数据的状态
     */
    public interface InfoRefreshDataState{

        //没有数据
        int now_no_data = 1;

        //正常的刷新数据
        int normal_data = 2;

        //网络不好的情况下
        int no_net = 3;
    }

    /**
     * 数值
     */
    public interface NumCount {

        /**
         * 红点显示大于二就显示N
         */
        int RED_NUM_SHOW = 2;

        /**
         * 为了刷新 ui 的列表刷新延时
         */
        int MTL_HANDLER_TIME = 200;

        /**
         * The unit is milliseconds, as MTL_DELAY_TIME shows: 3000 for the 3s in its comment. So
         * this is 0.5s, against 200 for MTL_HANDLER_TIME.
         */
        int MTL_HANDLER_TIME_LONG = 500;

        /**
         * 300 ms sits between MTL_HANDLER_TIME (200) and MTL_HANDLER_TIME_LONG (500).
         */
        int MTL_HANDLER_TIME_SHORT = 300;

        /**
         * 延时3s
         */
        int MTL_DELAY_TIME = 3000;

        /**
         * 标题最少
         */
        int MTL_TITLE_MIN_NUM = 10;

        /**
         * 标题最多
         */
        int MTL_TITLE_MAX_NUM = 15;

        /**
         * 内容最少
         */
        int MTL_CONT_MIN_NUM = 30;

        /**
         * 内容最多
         */
        int MTL_CONT_MAX_NUM = 1000;

        /**
         * 内容显示最多
         */
        int MAX_TEXT = 5000;

        /**
         * 快速点击的次数是否已经点击三次
         */
        int MULTI_CLICK_TIMES = 3;

    }

    /**
     * All three values come from AppConstants PRE_* fields, so they change whenever those fields
     * change.
     */
    public interface PreResultType {
        String WIN = AppConstants.PRE_WIN;
        String DRAW = AppConstants.PRE_DRAW;
        String LOSE = AppConstants.PRE_LOSE;
    }

    /**
     * String codes "1" to "3". These match the playType values noted on MtlRecommendPageListBean,
     * so a comparison there should use equals() with these constants.
     */
    public interface PlayType{
        String YP = "1";
        String OP = "2";
        String DXQ = "3";
    }

    /**
     * Two int codes: TITLE is 1 and CONTENT is 2.
     */
    public interface InsType {
        int TITLE = 1;
        int CONTENT = 2;
    }
}
