/*
 * Lays out a fixed number of round rows from a list of CsOutsRound. When itemCount is 15, each
 * position maps directly to dataList, is numbered position + 1, and every fifth row is tinted. For
 * any other count, positions 0 to 2 are rounds 1 to 3 and position 3 is a halftime separator with
 * a fixed host-side icon. Later positions read dataList[position - 1] and are numbered by
 * position, and position itemCount - 2 shows a score label with hostScore and awayScore. Each
 * round with data shows a win icon on the host or away side, and getId chooses its image from the
 * winning side's camp and the win reason.
 */
package com.talvitia.sports.gsb3.ui.adapter.cs;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.model.cs.CsOutsRound;

import java.util.List;

import skin.ColorUtils2;

import com.talvitia.sports.common.utils.StringUtils;

public class CsOutsRoundRcvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<CsOutsRound> dataList;
    /**
     * Fixed at construction and returned by getItemCount whatever the size of dataList; positions
     * with no matching round simply get no win icon.
     */
    private final int itemCount;
    private final String hostId;
    private final String hostScore;
    private final String awayScore;

    public CsOutsRoundRcvAdapter(Context context, List<CsOutsRound> dataList, int itemCount, String hostId, String hostScore, String awayScore) {
        this.context = context;
        this.itemCount = itemCount;
        this.dataList = dataList;
        this.hostId = hostId;
        this.hostScore = hostScore;
        this.awayScore = awayScore;
    }

    private static class RoundViewHolder extends RecyclerView.ViewHolder {


        private final TextView numberText;
        private final ImageView hostWinIcon;
        private final ImageView awayWinIcon;
        private final LinearLayout rowLayout;
        private final View leftLine;
        private final View rightLine;
        private final TextView hostScoreText;
        private final TextView awayScoreText;

        public RoundViewHolder(@NonNull View itemView) {
            super(itemView);
            numberText = itemView.findViewById(R.id.z68);
            hostWinIcon = itemView.findViewById(R.id.z60);
            awayWinIcon = itemView.findViewById(R.id.z64);
            rowLayout = itemView.findViewById(R.id.z6t);
            hostScoreText = itemView.findViewById(R.id.z6e);
            awayScoreText = itemView.findViewById(R.id.z6c);
            leftLine = itemView.findViewById(R.id.z6s);
            rightLine = itemView.findViewById(R.id.z6a);
        }
    }

    /**
     * Maps a (camp, winReason) pair to one of eight drawables: camps 1 and 2, each with reasons 1
     * to 4. Every other pair returns 0, which callers read as "leave the image unchanged".
     */
    private int getId(int camp, int winReason) {
        if (winReason == 1) {
            if (camp == 1) {
                return R.drawable.zq2;
            } else if (camp == 2) {
                return R.drawable.z1v;
            }
        } else if (winReason == 2) {
            if (camp == 1) {
                return R.drawable.zql;
            } else if (camp == 2) {
                return R.drawable.zqj;
            }
        } else if (winReason == 3) {
            if (camp == 1) {
                return R.drawable.zqg;
            } else if (camp == 2) {
                return R.drawable.zqb;
            }
        } else if (winReason == 4) {
            if (camp == 1) {
                return R.drawable.zqq;
            } else if (camp == 2) {
                return R.drawable.zq1;
            }
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof RoundViewHolder)) {
            return;
        }

        RoundViewHolder roundViewHolder = (RoundViewHolder) holder;

        // For example, position 4 is labelled "5" and is tinted because 5 % 5 == 0.
        if (itemCount == 15) {
            roundViewHolder.numberText.setText(String.valueOf(position + 1));
            if ((position + 1) % 5 == 0) {
                roundViewHolder.rowLayout.setBackgroundColor(ColorUtils2.getColor(roundViewHolder.itemView.getContext(), R.color.skin_66EDF3FC_0AFFFFFF));
            } else {
                roundViewHolder.rowLayout.setBackgroundColor(ColorUtils2.getColor(roundViewHolder.itemView.getContext(), R.color.skin_white_transparent));
            }
        } else {
            // Cleared up front because a recycled holder may last have shown the score row.
            roundViewHolder.hostScoreText.setText("");
            roundViewHolder.awayScoreText.setText("");
            if (position < 3) {//上半场
                roundViewHolder.numberText.setText(String.valueOf(position + 1));
            } else if (position == (itemCount - 2)) {
                roundViewHolder.numberText.setText("比分");
                roundViewHolder.hostScoreText.setText(hostScore);
                roundViewHolder.awayScoreText.setText(awayScore);
            } else if (position > 3) {//下半场
                roundViewHolder.numberText.setText(String.valueOf(position));
            } else {
                roundViewHolder.numberText.setText("");
            }

            // The halftime row gets a fixed host icon and hides both lines. Every other row
            // restores the background and the lines, since a recycled holder may have been the
            // halftime row.
            if (position == 3) {//中场
                roundViewHolder.rowLayout.setBackgroundColor(0xFFF8FAFD);
                roundViewHolder.hostWinIcon.setVisibility(View.VISIBLE);
                roundViewHolder.awayWinIcon.setVisibility(View.INVISIBLE);
                roundViewHolder.hostWinIcon.setImageResource(R.drawable.zdw);
                roundViewHolder.leftLine.setVisibility(View.INVISIBLE);
                roundViewHolder.rightLine.setVisibility(View.INVISIBLE);
            } else {
                roundViewHolder.rowLayout.setBackgroundColor(0xFFFFFFFF);
                roundViewHolder.leftLine.setVisibility(View.VISIBLE);
                roundViewHolder.rightLine.setVisibility(View.VISIBLE);
            }
        }


        CsOutsRound round = null;
        if (itemCount == 15) {
            if (position < dataList.size()) {
                round = dataList.get(position);
            }
        } else {
            if (position < 3) {
                if (position < dataList.size()) {
                    round = dataList.get(position);
                }
            } else if (position > 3) {
                // Subtracting one skips the halftime slot, so position 4 reads dataList[3], the
                // fourth round.
                int index = position - 1;
                if (index < dataList.size()) {
                    round = dataList.get(index);
                }
            }
        }

        // With no round, both icons are hidden, except on the halftime row in the non-15 layout,
        // which keeps the host icon set above.
        if (round == null) {
            if (itemCount == 15 || position != 3) {
                roundViewHolder.hostWinIcon.setVisibility(View.INVISIBLE);
                roundViewHolder.awayWinIcon.setVisibility(View.INVISIBLE);
            }
            return;
        }
        // Any round whose winner id does not equal hostId is drawn on the away side.
        if (StringUtils.equals(hostId, round.getWinTeamId())) {//主队获胜
            roundViewHolder.hostWinIcon.setVisibility(View.VISIBLE);
            roundViewHolder.awayWinIcon.setVisibility(View.INVISIBLE);
            int idx = getId(round.getHostCamp(), round.getWinReason());
            // When getId returns 0, the icon stays visible with whatever drawable it last held.
            if (idx > 0) {
                roundViewHolder.hostWinIcon.setImageResource(idx);
            }
        } else {
            roundViewHolder.hostWinIcon.setVisibility(View.INVISIBLE);
            roundViewHolder.awayWinIcon.setVisibility(View.VISIBLE);
            int idx = getId(round.getAwayCamp(), round.getWinReason());
            if (idx > 0) {
                roundViewHolder.awayWinIcon.setImageResource(idx);
            }
        }
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the layout params in the root XML are not applied by
        // inflate.
        View itemView = View.inflate(context, R.layout.tj, null);
        return new RoundViewHolder(itemView);
    }

}
