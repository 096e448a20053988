package y9;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvitia.sports.baselib.data.live.data.anchor.entity.MatchInfo;
import com.talvitia.sports.main.anchor.adapter.AnchorSelectAdapter;

import java.util.ArrayList;

/**
 * Bottom dialog listing the live anchors of one match. showAnchors fills it with a match's anchors
 * and shows it; a row tap goes to the caller's listener, which reads the match back through
 * getMatchInfo.
 */
public class AnchorListDialog extends Dialog {

    private final AnchorSelectAdapter adapter;
    private MatchInfo matchInfo;

    public AnchorListDialog(@NonNull Activity activity, BaseQuickAdapter.OnItemClickListener listener) {
        super(activity);
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new AnchorSelectAdapter(new ArrayList<>(), "");
        adapter.setOnItemClickListener(listener);
        recyclerView.setAdapter(adapter);
        setContentView(recyclerView);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public MatchInfo getMatchInfo() {
        return matchInfo;
    }

    public void showAnchors(MatchInfo matchInfo) {
        this.matchInfo = matchInfo;
        adapter.setStatus(matchInfo.getStatus());
        adapter.setNewData(new ArrayList<>(matchInfo.getAnchors()));
        show();
    }
}
