/*
 * Binds reserved matches into list rows. Each row shows the league, the kick-off time or a status
 * word, the scores, the team logos and names, a reserve button, and a strip of anchor avatars.
 * Every bind first restores a default state: the original time color, finished view hidden, anchor
 * strip cleared. The match status and status code then override only what differs. Sport type 2
 * swaps which team fills the home and guest slots, for both the scores and the names. Taps on the
 * reserve button and R.id.zpf are not handled here; they go to the adapter's child-click listener.
 */
package com.talvitia.sports.main.ui.adapter;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.data.live.data.anchor.entity.AnchorInfo2;
import com.talvitia.sports.baselib.data.live.data.anchor.entity.MatchInfo;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.common.utils.StringUtils;
import com.talvitia.sports.baselib.utils.TextTruncateUtils;
import com.talvitia.sports.common.utils.DateUtils;
import com.talvitia.sports.common.utils.DisplayUtils;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.common.widget.STCircleImageView;
import com.talvitia.sports.main.R;
import com.talvitia.sports.manager.TouchVibrationManager;

import java.util.List;

import skin.ColorUtils2;

public class MyReservationRcvAdapter extends BaseQuickAdapter<MatchInfo, BaseViewHolder> {
  public MyReservationRcvAdapter(List<MatchInfo> data) {
    super(R.layout.dp, data);
  }


  @Override
  protected void convert(BaseViewHolder holder, MatchInfo info, int position) {
    TextView tvLeagueName = (TextView) holder.getView(R.id.zpk);
    TextView tvMatchState = (TextView) holder.getView(R.id.zpr);
    TextView tvAppoint = (TextView) holder.getView(R.id.rh);
    TextView tvHomeName = (TextView) holder.getView(R.id.zp6);
    ImageView ivHome = (ImageView) holder.getView(R.id.zp9);
    TextView tvGuestName = (TextView) holder.getView(R.id.zpy);
    ImageView ivGuest = (ImageView) holder.getView(R.id.zpx);
    TextView tvAnchorCount = (TextView) holder.getView(R.id.zpz);
    LinearLayout llAnchor = (LinearLayout) holder.getView(R.id.zpi);

    // Both team names are drawn with fake bold on every bind.
    tvHomeName.getPaint().setFakeBoldText(true);
    tvGuestName.getPaint().setFakeBoldText(true);

    View flFinishedState = holder.getView(R.id.zp7);
    ImageView ivTitleIcon = (ImageView) holder.getView(R.id.q9);
    TextView labelRight = (TextView) holder.getView(R.id.zpg);
    TextView labelLeft = (TextView) holder.getView(R.id.zpv);
    View llLiving = holder.getView(R.id.zpu);
    ImageView ivLiving = (ImageView) holder.getView(R.id.zpo);

    holder.addOnClickListener(R.id.rh);
    holder.addOnClickListener(R.id.zpf);
    // Besides routing its click, the reserve button also gets touch feedback from
    // TouchVibrationManager.
    TouchVibrationManager.INSTANCE.attachFeedback(holder.getView(R.id.rh));

    tvLeagueName.setText(info.getLeagueName());
    // The match time string is parsed to a long and formatted as HH:mm, with the raw matchTime
    // passed as the fallback.
    tvMatchState.setText(StringUtils.nonNullStringOrDefault(DateUtils.formatTimestamp(ParseUtils.parseLong(info.getMatchTime()), "HH:mm"), info.getMatchTime()));
    String matchState = info.getStatus();
    // Scores are parsed to int and turned back into text, so the raw score strings are normalized
    // before display.
    String hostScoreStr = ParseUtils.parseInt(info.getHostTeamScore()) + "";
    String guestScoreStr = ParseUtils.parseInt(info.getGuestTeamScore()) + "";
    // Sport type 2 lists the guest team first
    if ("2".equals(info.getSportType())) {
      labelRight.setText(guestScoreStr);
      labelLeft.setText(hostScoreStr);
    } else {
      labelRight.setText(hostScoreStr);
      labelLeft.setText(guestScoreStr);
    }

    // These lines reset the row to its default state first. The status branches below change only
    // what differs, and any status outside 1 to 4 keeps this default.
    flFinishedState.setVisibility(View.GONE);
    tvMatchState.setVisibility(View.VISIBLE);
    // The view's original text colors are saved once, as a tag keyed by R.id.zpr, and restored on
    // every bind. Without this, the warning color set for a cancelled match would stick to a
    // recycled row.
    if (tvMatchState.getTag(R.id.zpr) == null) {
      tvMatchState.setTag(R.id.zpr, tvMatchState.getTextColors());
    }
    tvMatchState.setTextColor((ColorStateList) tvMatchState.getTag(R.id.zpr));

    // The reservation flag picks the background, the text color and the label together: 已预约
    // (reserved) or 预约 (reserve).
    boolean matchReservation = info.isUserIsAppointment();

    tvAppoint.setBackgroundResource(matchReservation ? R.drawable.xi : R.drawable.xz);
    tvAppoint.setTextColor(ColorUtils2.getColor(this.mContext, matchReservation ? R.color.color_802E1200 : R.color.color_7C380B));
    tvAppoint.setText(matchReservation ? "已预约" : "预约");

    // Status 1 keeps the reserve button. Status codes 40 to 43 replace the time with 取消, 延期, 推迟 or
    // 中断 in the warning color; any other code leaves the HH:mm time.
    if ("1".equals(matchState)) {
      String statusCode = info.getStatusCode();
      if ("40".equals(statusCode)) {
        tvMatchState.setTextColor(-892575);
        tvMatchState.setText("取消");
      } else if ("41".equals(statusCode)) {
        tvMatchState.setTextColor(-892575);
        tvMatchState.setText("延期");
      } else if ("42".equals(statusCode)) {
        tvMatchState.setTextColor(-892575);
        tvMatchState.setText("推迟");
      } else if ("43".equals(statusCode)) {
        tvMatchState.setTextColor(-892575);
        tvMatchState.setText("中断");
      }

      tvAppoint.setVisibility(View.VISIBLE);
      flFinishedState.setVisibility(View.GONE);
      llLiving.setVisibility(View.GONE);
    } else if ("2".equals(matchState)) {
      tvMatchState.setVisibility(View.GONE);
      llLiving.setVisibility(View.VISIBLE);
      Glide.with(this.mContext).load(R.drawable.z00).into(ivLiving);
      tvAppoint.setVisibility(View.GONE);
      flFinishedState.setVisibility(View.VISIBLE);
    } else if ("3".equals(matchState)) {
      tvMatchState.setText("完场");
      llLiving.setVisibility(View.GONE);
      tvAppoint.setVisibility(View.GONE);
      flFinishedState.setVisibility(View.VISIBLE);
    } else if ("4".equals(matchState)) {
      tvMatchState.setTextColor(-892575);
      tvMatchState.setText("取消");
      llLiving.setVisibility(View.GONE);
      tvAppoint.setVisibility(View.VISIBLE);
      flFinishedState.setVisibility(View.GONE);
    }

    // This is the same swap as for the scores: for sport type 2 the guest team fills the home
    // slot. Names are truncated with a limit of 7.
    if ("2".equals(info.getSportType())) {
      ImageLoader.loadMipmapPlaceholder(this.mContext, info.getGuestTeamLogo(), ivHome);
      tvHomeName.setText(TextTruncateUtils.truncate(info.getGuestTeamName(), 7));
      ImageLoader.loadMipmapPlaceholder(this.mContext, info.getHostTeamLogo(), ivGuest);
      tvGuestName.setText(TextTruncateUtils.truncate(info.getHostTeamName(), 7));
    } else {
      ImageLoader.loadMipmapPlaceholder(this.mContext, info.getHostTeamLogo(), ivHome);
      tvHomeName.setText(TextTruncateUtils.truncate(info.getHostTeamName(), 7));
      ImageLoader.loadMipmapPlaceholder(this.mContext, info.getGuestTeamLogo(), ivGuest);
      tvGuestName.setText(TextTruncateUtils.truncate(info.getGuestTeamName(), 7));
    }

    // The anchor strip is cleared and reset before it is rebuilt, since a recycled row would
    // otherwise keep the previous match's avatars.
    tvAnchorCount.setVisibility(View.INVISIBLE);
    tvAnchorCount.setText("");
    llAnchor.removeAllViews();
    LinearLayout.LayoutParams llParams = (LinearLayout.LayoutParams) llAnchor.getLayoutParams();
    llParams.rightMargin = (int) this.mContext.getResources().getDimension(R.dimen.dp_0);
    llAnchor.setLayoutParams(llParams);
    int width = (int) this.mContext.getResources().getDimension(R.dimen.dp_13);
    int padding = (int) this.mContext.getResources().getDimension(R.dimen.dp_1);
    // firstParams and otherParams are each shared by every avatar they are applied to, so changing
    // one of them later would move all of those avatars.
    LinearLayout.LayoutParams firstParams = new LinearLayout.LayoutParams(width, width);
    firstParams.leftMargin = 0;
    LinearLayout.LayoutParams otherParams = new LinearLayout.LayoutParams(width, width);
    otherParams.leftMargin = (int) this.mContext.getResources().getDimension(R.dimen.dp_2);
    // R.id.zpf is turned off here and turned back on only when the match has at least one anchor.
    holder.setGone(R.id.zpf, false);
    List<AnchorInfo2> anchors = info.getAnchors();
    if (anchors != null && !anchors.isEmpty()) {
      holder.setGone(R.id.zpf, true);
      int count = anchors.size();
      // More than three anchors: show three overlapping avatars plus the total count
      if (count > 3) {
        // A negative left margin makes the second and third avatars overlap the one before them.
        // Only the first avatar uses firstParams, with no margin.
        otherParams.leftMargin = (int) this.mContext.getResources().getDimension(R.dimen.dp_m_5);

        for (int i = 0; i < 3; ++i) {
          STCircleImageView imageView = new STCircleImageView(this.mContext);
          imageView.setPadding(padding, padding, padding, padding);
          imageView.setBackgroundResource(R.drawable.se);
          imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
          ImageLoader.loadDefaultPlaceholder(this.mContext, anchors.get(i).getHeadImageUrl(), imageView);
          if (i == 0) {
            imageView.setLayoutParams(firstParams);
          } else {
            imageView.setLayoutParams(otherParams);
          }

          llAnchor.addView(imageView);
        }

        // For example, five anchors show three avatars and the text 5位主播, with a 4dp gap after the
        // strip.
        tvAnchorCount.setText(count + "位主播");
        tvAnchorCount.setVisibility(View.VISIBLE);
        llParams.rightMargin = (int) this.mContext.getResources().getDimension(R.dimen.dp_4);
        llAnchor.setLayoutParams(llParams);
      } else {
        // Up to three anchors are all shown with a 2dp left margin, including the first, and the
        // count text stays hidden.
        otherParams.leftMargin = (int) this.mContext.getResources().getDimension(R.dimen.dp_2);

        for (int i = 0; i < count; ++i) {
          STCircleImageView imageView = new STCircleImageView(this.mContext);
          imageView.setPadding(padding, padding, padding, padding);
          imageView.setBackgroundResource(R.drawable.se);
          imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
          ImageLoader.loadDefaultPlaceholder(this.mContext, anchors.get(i).getHeadImageUrl(), imageView);
          imageView.setLayoutParams(otherParams);
          llAnchor.addView(imageView);
        }

        tvAnchorCount.setVisibility(View.INVISIBLE);
        tvAnchorCount.setText("");
        llParams.rightMargin = (int) this.mContext.getResources().getDimension(R.dimen.dp_0);
        llAnchor.setLayoutParams(llParams);
      }
    }

    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
    // The first row has no top gap and later rows have 4dp. The sides are 8dp and the bottom is 0.
    if (position == 0) {
      params.setMargins(DisplayUtils.dipToPx(8), DisplayUtils.dipToPx(0), DisplayUtils.dipToPx(8), 0);
    } else {
      params.setMargins(DisplayUtils.dipToPx(8), DisplayUtils.dipToPx(4), DisplayUtils.dipToPx(8), 0);
    }

    holder.itemView.setLayoutParams(params);
  }
}
