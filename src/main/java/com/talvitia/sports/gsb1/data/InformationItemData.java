package com.talvitia.sports.gsb1.data;

import com.talvitia.sports.common.widget.multiview.ImageItem;

import java.util.List;

/**
 * What one news row shows, built by InfoNews.toInformationItemData. The adapters set showUser
 * before handing the row to its view.
 */
public class InformationItemData {
    public String id;
    public String imgUrl;
    public int likeCount;
    public boolean isLike;
    public int mediaType;
    public String playUrl;
    public String webShareUrl;
    public String preview;
    public int showType;
    public String title;
    public int commentCount;
    public boolean gray;
    public boolean isTop;
    public boolean showUser;
    public List<ImageItem> newsImgs;
    public UserInfoData userInfoData;

    /**
     * The counts for the row's function bar. News rows have no share count, so it is 0.
     */
    public InfoFunctionItemData toInfoFunctionItemData() {
        return new InfoFunctionItemData(commentCount, likeCount, 0, isLike);
    }
}
