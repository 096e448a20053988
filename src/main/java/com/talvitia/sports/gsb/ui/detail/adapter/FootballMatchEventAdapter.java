/*
 * Defines a list adapter for match event phrases. Its row layout id is passed to the constructor,
 * and the bind step sets nothing on the rows. A private helper maps an event code to an icon
 * resource.
 */
package com.talvitia.sports.gsb.ui.detail.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.common.im.entity.EventPhraseBean;
import com.talvitia.sports.gsb.R;

public class FootballMatchEventAdapter extends BaseQuickAdapter<EventPhraseBean, BaseViewHolder> {

    private Context context;

    public FootballMatchEventAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;

    }
    /**
     * Returns a fixed icon for codes 8, 9, 18, 21, 22, 23, 30 and 34, and R.mipmap.q3 for any
     * other code. Code 9 uses R.mipmap.em, but switches to R.mipmap.yc when the teamId text
     * contains the fixed keyword; a null or empty teamId keeps em.
     */
    private int matchEventIcon(int position, String teamId) {
        int resId = R.mipmap.q3;
        switch (position) {
            case 8:
                resId = R.mipmap.z4;
                break;
            case 9:
                resId = R.mipmap.em;
                if (!TextUtils.isEmpty(teamId) && teamId.contains("乌龙球")) {
                    resId = R.mipmap.yc;
                }
                break;
            case 18:
                resId = R.mipmap.zf;
                break;
            case 30:
                resId = R.mipmap.q5;
                break;
            case 34:
                resId = R.mipmap.qc;
                break;
            case 21:
                resId = R.mipmap.zu;
                break;
            case 22:
                resId = R.mipmap.zo;
                break;
            case 23:
                resId = R.mipmap.zn;
                break;
        }
        return resId;
    }
    @Override
    protected void convert(BaseViewHolder helper, EventPhraseBean item, int position) {


    }
}
