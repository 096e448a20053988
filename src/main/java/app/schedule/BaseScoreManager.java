package app.schedule;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitia.sports.baselib.data.match.MatchScheduleListItemBean;

import java.lang.ref.SoftReference;
import java.util.List;
import java.util.Map;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Base of the push managers that merge live pushes into the rows of one sport's score list
 * (tennis, baseball). The match rows are looked up in the shared per-sport caches of
 * MatchScheduleList; the view references are held for the list that shows them and dropped on
 * release.
 */
public abstract class BaseScoreManager extends MatchScheduleList {

    protected Map<Integer, SoftReference<MatchScheduleListItemBean>> mainCache;
    protected Map<Integer, SoftReference<MatchScheduleListItemBean>> extraCache;
    protected List<MultiItemEntity> mainList;
    protected List<MultiItemEntity> extraList;

    protected RecyclerView.Adapter adapter;
    protected RecyclerView recyclerView;
    protected Context context;
    protected LifecycleOwner lifecycleOwner;

    /**
     * The rows shown in this sport's list, keyed by match id.
     */
    public Map<Integer, SoftReference<MatchScheduleListItemBean>> getItemRefs() {
        return getCurrentMainCache();
    }

    /**
     * The rows kept aside for this sport (not shown in the main list), keyed by match id.
     */
    public Map<Integer, SoftReference<MatchScheduleListItemBean>> getPendingItems() {
        return getCurrentExtraCache();
    }
}
