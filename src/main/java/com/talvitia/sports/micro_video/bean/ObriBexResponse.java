package com.talvitia.sports.micro_video.bean;

import com.talvitia.sports.common.data.bean.ResponseListBean;

/**
 * 微小视频列表
 */
public class ObriBexResponse extends ResponseListBean<ObriBex> {
}
