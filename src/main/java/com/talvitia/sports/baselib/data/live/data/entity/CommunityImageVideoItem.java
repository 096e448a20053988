package com.talvitia.sports.baselib.data.live.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zhihu.matisse.internal.entity.Item;

import java.io.File;

/**
 * One cell of the post editor's media grid: a picked image (1001), a recorded video (1002) or the
 * add button (1003). filePath is the local file; faceFile the video's cover frame.
 */
public class CommunityImageVideoItem implements MultiItemEntity {
    public int type;
    public String filePath;
    public File faceFile;
    private final Item item;

    public CommunityImageVideoItem(long id, String mimeType, long size, long duration, int type) {
        this.item = new Item(id, mimeType, null, size, duration);
        this.type = type;
    }

    public Item getItem() {
        return item;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
