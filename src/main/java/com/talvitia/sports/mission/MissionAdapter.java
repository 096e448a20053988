/*
 * Binds a list of mission groups into list rows, one row per group. setItems replaces the held
 * list and redraws, then getView reuses or inflates a row and fills it from the group at that
 * position. Each row shows the reward amount with a type label, a done or to-do action button, and
 * a title with a coloured step counter. A tap on any row is passed to the single registered
 * OnGoToListener, if one is set.
 */
package com.talvitia.sports.mission;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.baselib.utils.ValueUtils;
import com.talvitia.sports.common.widget.TableListAdapter;

import span.SpanUtils;

import java.util.ArrayList;
import java.util.List;

public class MissionAdapter extends TableListAdapter {

    /**
     * Never null, so getCount and getItem work before setItems is first called.
     */
    private List<MissionGroupBean> items = new ArrayList<>();

    public void setItems(List<MissionGroupBean> items) {
        // Clearing first and then copying the entries means later changes to the caller's list do
        // not appear until setItems runs again.
        this.items.clear();
        if (items != null && !items.isEmpty()) {
            this.items.addAll(items);
        } else {
            this.items.addAll(new ArrayList<MissionGroupBean>());
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public MissionGroupBean getItem(int position) {
        // An index outside 0..getCount()-1 throws IndexOutOfBoundsException from ArrayList.
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pz, parent, false);
        }
        final MissionGroupBean item = this.items.get(position);
        TextView reward = (TextView) convertView.findViewById(R.id.je);
        String amount = "";
        // Reward types 1 and 3 are stored in hundredths
        if (!item.getRewardTypeId().equals("1") && !item.getRewardTypeId().equals("3")) {
            amount = item.getRewardAmount();
        } else {
            // For example, "250" parses to 250, and dividing by 100 gives "2.5"; trailing zeros
            // are then trimmed before display.
            amount = ParseUtils.parseFloat(item.getRewardAmount()) / 100f + "";
        }
        reward.setText("+" + ValueUtils.trimTrailingZeros(amount) + typeLabel(ParseUtils.parseInt(item.getRewardTypeId())));
        // The divider is hidden only on the last row: with 3 items, rows 0 and 1 show it and row 2
        // hides it.
        convertView.findViewById(R.id.j4).setVisibility(position < this.items.size() - 1 ? View.VISIBLE : View.GONE);
        TextView goto_mission = (TextView) convertView.findViewById(R.id.ja);
        // A group counts as done only when step equals stepSum exactly. The same test sets the
        // background, text colour and label, and a group with step 0 of 0 also shows as done.
        goto_mission.setBackground(item.getStep() == item.getStepSum() ? ContextCompat.getDrawable(parent.getContext(), R.drawable.eh) : ContextCompat.getDrawable(parent.getContext(), R.drawable.eo));
        goto_mission.setTextColor(item.getStep() == item.getStepSum() ? 0xffca713e : 0xffcf312d);
        goto_mission.setText(item.getStep() == item.getStepSum() ? "已完成" : "去完成");
        TextView title = (TextView) convertView.findViewById(R.id.j0);
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append(item.getGroupName());
        // The counter is left out when stepSum is 0; step 2 of 5 shows as "(2/5)" with the 2
        // coloured.
        if (item.getStepSum() != 0) {
            sb.append("(");
            sb.append(SpanUtils.colorText(String.valueOf(item.getStep()), 0xffffe450));
            sb.append("/");
            sb.append(String.valueOf(item.getStepSum()));
            sb.append(")");
        }
        title.setText(sb);
        // A new click handler is set on each bind, so a recycled view always hands the listener
        // its current item. The listener is read at click time, so one set after binding still
        // receives taps.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onGoTo(item);
                }
            }
        });
        return convertView;
    }

    /**
     * Only ids 1 and 3 have their own labels; any other id falls back to the default label.
     */
    private String typeLabel(int typeId) {
        String title = "球票";
        switch (typeId) {
            case 1:
                title = "球钻";
                break;
            case 3:
                title = "现金";
                break;
        }
        return title;
    }

    public interface OnGoToListener {
        public void onGoTo(MissionGroupBean bean);
    }

    private OnGoToListener listener;

    /**
     * Replaces any earlier listener, so only one is kept; passing null stops taps from being
     * forwarded.
     */
    public void addGoToListener(OnGoToListener listener) {
        this.listener = listener;
    }
}
