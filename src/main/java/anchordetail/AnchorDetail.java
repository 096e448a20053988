package anchordetail;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.anchor.AnchorInfo;
import com.talvitia.sports.main.anchor.adapter.AnchorsAdapter;

import java.util.ArrayList;

import app.provider.AnchorAdapterService;

/**
 * Hands the match pages the live module's anchor list adapter, empty, for them to fill.
 */
@Route(path = "/LIVE/anchor_detail")
public class AnchorDetail implements AnchorAdapterService {

    @Override
    public void init(Context context) {
    }

    @Override
    public BaseQuickAdapter<AnchorInfo, BaseViewHolder> getAdapter() {
        return new AnchorsAdapter(new ArrayList<>());
    }
}
