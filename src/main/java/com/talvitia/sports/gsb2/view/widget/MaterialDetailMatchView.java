/*
 * Shows one match on a detail card: a title line, team logos and names, a score or "vs" marker, a
 * status label and a three-cell odds row. bindMatch stores the match, fills the header views and
 * then calls bindOdds with the match's own odds object, so bindOdds always runs after match is
 * set. bindOdds picks cell labels by play type, then marks cells by one of two rules: picks shown
 * as selected before payment, or picks plus a result background after payment. Tapping the card's
 * clickable area opens the match screen using the ids of the last bound match.
 */
package com.talvitia.sports.gsb2.view.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.route.MatchRouter;

import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.common.utils.DateUtils;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb2.model.entity.MaterialDetailAuthorOdd;
import com.talvitia.sports.gsb2.model.entity.MaterialDetailMatch;
import com.talvitia.sports.gsb2.model.entity.MaterialDetailOdd;

public class MaterialDetailMatchView extends LinearLayout {


    private TextView titleText;

    private ImageView hostLogo;

    private TextView hostName;

    private ImageView guestLogo;

    private TextView guestName;

    private ImageView vsImage;

    private TextView scoreText;

    private TextView statusText;

    private LinearLayout oddsContainer;

    private RelativeLayout sportLayout;

    private TextView handicapText;

    private TextView winText;

    private ImageView winBg;

    private TextView drawText;

    private ImageView drawBg;

    private TextView loseText;

    private ImageView loseBg;

    /**
     * Set only by bindMatch; the click handler and bindOdds both read it and do nothing while it
     * is null.
     */
    private MaterialDetailMatch match;

    public MaterialDetailMatchView(final Context context) {
        this(context, null);
    }

    public MaterialDetailMatchView(final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialDetailMatchView(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Inflates straight into this layout (attach = true), so the findViewById calls below
        // search the inflated children.
        LayoutInflater.from(getContext()).inflate(R.layout.ay, this, true);
        this.titleText = findViewById(R.id.lc4);
        this.hostLogo = findViewById(R.id.lcd);
        this.hostName = findViewById(R.id.lch);
        // Team names are bolded through the text paint rather than the typeface.
        this.hostName.getPaint().setFakeBoldText(true);
        this.guestLogo = findViewById(R.id.lc3);
        this.guestName = findViewById(R.id.lck);
        this.guestName.getPaint().setFakeBoldText(true);
        this.vsImage = findViewById(R.id.zzk);
        this.scoreText = findViewById(R.id.zmw);
        this.statusText = findViewById(R.id.f);
        this.oddsContainer = findViewById(R.id.lcr);
        this.sportLayout = findViewById(R.id.lcf);
        this.handicapText = findViewById(R.id.lcu);
        this.winText = findViewById(R.id.lco);
        this.winBg = findViewById(R.id.lcn);
        this.drawText = findViewById(R.id.lci);
        this.drawBg = findViewById(R.id.lcz);
        this.loseText = findViewById(R.id.lcw);
        this.loseBg = findViewById(R.id.lc9);
        findViewById(R.id.lcc).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Taps before the first bindMatch are ignored; the ids are stored as strings and
                // parsed to int for the router.
                if (match != null) {
                    final int sportId = ParseUtils.parseInt(match.getSportId());
                    final int matchId = ParseUtils.parseInt(match.getMatchId());
                    MatchRouter.openMatchTab(getContext(), matchId, sportId, "有料");
                }
            }
        });
    }

    /**
     * 绑定赔率项
     */
    private void bindOdds(final String selectMoney, final boolean isSelectOdd, final MaterialDetailOdd data) {
        // INVISIBLE rather than GONE keeps the odds row's space, so the card height does not
        // change when odds are missing.
        if (match == null || data == null) {
            oddsContainer.setVisibility(INVISIBLE);
            return;
        }
        oddsContainer.setVisibility(VISIBLE);
        final String playType = data.getPlayType();
        final String win = data.getWin();
        final String draw = data.getDraw();
        final String lose = data.getLose();
        // Play type "5" and "2" share the three-prefix labels and pick rules below; "1" and any
        // other value use the other label sets. Only "5" shows the handicap text.
        final boolean bs = "5".equals(playType);
        final boolean oe = "2".equals(playType);
        final boolean wde = "1".equals(playType);
        handicapText.setVisibility(bs ? VISIBLE : View.GONE);
        // Reads the handicap from match.getMatchOds(), which is the same object bindMatch passes
        // in as data.
        if (bs && match.getMatchOds() != null && !TextUtils.isEmpty(match.getMatchOds().getHp())) {
            handicapText.setText(match.getMatchOds().getHp());
        } else {
            handicapText.setText("");
        }
        final String s;
        final String s2;
        final String s3;
        // Example: playType "1" gives k5+win, draw as is, kd+lose; playType "2" or "5" gives
        // k0+win, k4+draw, kc+lose; playType "3" gives kh+win, draw as is, k3+lose.
        if (!oe && !bs) {
            if (wde) {
                s = AppUtils.getString2(R.string.k5) + win;
                s2 = "" + draw;
                s3 = AppUtils.getString2(R.string.kd) + lose;
            } else {
                s = AppUtils.getString2(R.string.kh) + win;
                s2 = "" + draw;
                s3 = AppUtils.getString2(R.string.k3) + lose;
            }
        } else {
            s = AppUtils.getString2(R.string.k0) + win;
            s2 = AppUtils.getString2(R.string.k4) + draw;
            s3 = AppUtils.getString2(R.string.kc) + lose;
        }
        winText.setText(s);
        drawText.setText(s2);
        loseText.setText(s3);
        // Selection and background marks are cleared on every bind, so nothing left over from an
        // earlier match stays highlighted.
        winText.setSelected(false);
        drawText.setSelected(false);
        loseText.setSelected(false);
        winBg.setBackgroundColor(getResources().getColor(R.color.transparent));
        drawBg.setBackgroundColor(getResources().getColor(R.color.transparent));
        loseBg.setBackgroundColor(getResources().getColor(R.color.transparent));
        // For play types other than "2" and "5", the draw cell always gets the vy background and
        // grey text.
        if (!oe && !bs) {
            drawText.setBackgroundResource(R.drawable.vy);
            drawText.setTextColor(0xff999999);
        }
        // Only sport "2" changes sportLayout; for other sports its visibility stays as an earlier
        // bind left it.
        if (match.getSportId().equals("2")) {
            sportLayout.setVisibility((oe || bs) ? View.GONE : VISIBLE);
        }
        final MaterialDetailAuthorOdd ods = match.getAuthorOds();
        if (ods != null) {
            final String result = ods.getResult();
            final String prophecyResult = ods.getProphecyResult();
            // Any amount that parses above zero counts as paid. Example: isSelectOdd true with "0"
            // takes the pre-payment branch and with "10" the post-payment branch; isSelectOdd
            // false marks nothing at all.
            final int i = ParseUtils.parseInt(selectMoney) > 0 ? 1 : 0;
            //未支付前点击某项，显示这个选项选中
            if (!isSelectOdd || i == 0) {
                if (isSelectOdd) {
                    final String ods1 = ods.getPtResult();
                    final String bothPtResult = ods.getBothPtResult();
                    // Both picks are checked on their own, so for types "2" and "5" two different
                    // cells can be selected at once.
                    if (oe || bs) {
                        if (!TextUtils.isEmpty(ods1)) {
                            if (AppUtils.getString2(R.string.k0).equals(ods1)) {
                                winText.setSelected(true);
                            } else if (AppUtils.getString2(R.string.k4).equals(ods1)) {
                                drawText.setSelected(true);
                            } else if (AppUtils.getString2(R.string.kc).equals(ods1)) {
                                loseText.setSelected(true);
                            }
                        }
                        if (!TextUtils.isEmpty(bothPtResult)) {
                            if (AppUtils.getString2(R.string.k0).equals(bothPtResult)) {
                                winText.setSelected(true);
                            } else if (AppUtils.getString2(R.string.k4).equals(bothPtResult)) {
                                drawText.setSelected(true);
                            } else if (AppUtils.getString2(R.string.kc).equals(bothPtResult)) {
                                loseText.setSelected(true);
                            }
                        }
                    } else {
                        // For the other play types the draw cell is never selected; only the win
                        // or lose cell can be marked, from bothPtResult alone.
                        if (!TextUtils.isEmpty(bothPtResult)) {
                            if (AppUtils.getString2(R.string.k0).equals(bothPtResult)) {
                                winText.setSelected(true);
                            } else if (AppUtils.getString2(R.string.kc).equals(bothPtResult)) {
                                loseText.setSelected(true);
                            }
                            drawText.setBackgroundResource(R.drawable.vy);
                            drawText.setTextColor(0xff999999);
                        }


                    }

                }
            } else {
                //支付后选择项与红十字显示部分
                final String ptResult = ods.getPtResult();
                // A pick is shown only when its matching odds string (ods for ptResult, bothOds
                // for bothPtResult) is non-empty.
                if (oe || bs) {
                    final String bothPtResult = ods.getBothPtResult();
                    String ods1 = ods.getOds();
                    String bothOds = ods.getBothOds();
                    boolean oddIsShow = !TextUtils.isEmpty(ods1);
                    boolean bothIsShow = !TextUtils.isEmpty(bothOds);
                    if (oddIsShow) {
                        if (AppUtils.getString2(R.string.k0).equals(ptResult)) {
                            winText.setSelected(true);
                        } else if (AppUtils.getString2(R.string.k4).equals(ptResult)) {
                            drawText.setSelected(true);
                        } else if (AppUtils.getString2(R.string.kc).equals(ptResult)) {
                            loseText.setSelected(true);
                        }
                    }
                    if (bothIsShow) {
                        if (AppUtils.getString2(R.string.k0).equals(bothPtResult)) {
                            winText.setSelected(true);
                        } else if (AppUtils.getString2(R.string.k4).equals(bothPtResult)) {
                            drawText.setSelected(true);
                        } else if (AppUtils.getString2(R.string.kc).equals(bothPtResult)) {
                            loseText.setSelected(true);
                        }
                    }
                    // The result counts as hit when it equals either pick. A hit puts zfa behind
                    // the result's cell and a miss puts zfe there; a null result marks neither.
                    final boolean isCertain = result != null && (result.equals(ptResult) || result.equals(bothPtResult));
                    if (isCertain) {
                        if (AppUtils.getString2(R.string.k0).equals(result)) {
                            winBg.setBackgroundResource(R.drawable.zfa);
                        } else if (AppUtils.getString2(R.string.k4).equals(result)) {
                            drawBg.setBackgroundResource(R.drawable.zfa);
                        } else if (AppUtils.getString2(R.string.kc).equals(result)) {
                            loseBg.setBackgroundResource(R.drawable.zfa);
                        }
                    } else {
                        if (AppUtils.getString2(R.string.k0).equals(result)) {
                            winBg.setBackgroundResource(R.drawable.zfe);
                        } else if (AppUtils.getString2(R.string.k4).equals(result)) {
                            drawBg.setBackgroundResource(R.drawable.zfe);
                        } else if (AppUtils.getString2(R.string.kc).equals(result)) {
                            loseBg.setBackgroundResource(R.drawable.zfe);
                        }
                    }
                } else {
                    if (AppUtils.getString2(R.string.k0).equals(ptResult)) {
                        winText.setSelected(true);
                    } else if (AppUtils.getString2(R.string.kc).equals(ptResult)) {
                        loseText.setSelected(true);
                    }
                    // Here prophecyResult, not a comparison with the picks, decides the mark: "1"
                    // or "2" draws zfa and "3" or "4" draws zfe on the result's cell. Any other
                    // value leaves both backgrounds transparent.
                    if ("1".equals(prophecyResult) || "2".equals(prophecyResult)) {
                        if (AppUtils.getString2(R.string.k0).equals(result)) {
                            winBg.setBackgroundResource(R.drawable.zfa);
                        } else if (AppUtils.getString2(R.string.kc).equals(result)) {
                            loseBg.setBackgroundResource(R.drawable.zfa);
                        }
                    } else if ("3".equals(prophecyResult) || "4".equals(prophecyResult)) {
                        if (AppUtils.getString2(R.string.k0).equals(result)) {
                            winBg.setBackgroundResource(R.drawable.zfe);
                        } else if (AppUtils.getString2(R.string.kc).equals(result)) {
                            loseBg.setBackgroundResource(R.drawable.zfe);
                        }
                    }
                    drawText.setBackgroundResource(R.drawable.vy);
                    drawText.setTextColor(0xff999999);
                }
            }
        }

    }

    /**
     * Null data is ignored and the previous match stays on screen. selectOdd is the amount string
     * that bindOdds reads to tell a paid state from an unpaid one.
     */
    public void bindMatch(final MaterialDetailMatch data, final String selectOdd, final boolean isSelectOdd) {
        if (data == null) {
            return;
        }
        this.match = data;
        // Round, league and time are joined with " | " only between non-empty parts. Example: an
        // empty round with league A and a formatted time T gives "A | T".
        final SpannableStringBuilder builder = new SpannableStringBuilder();
        final String jcRound = data.getJcRound();
        if (!TextUtils.isEmpty(jcRound)) {
            builder.append(jcRound);
        }
        final String leagueName = data.getLeagueName();
        if (!TextUtils.isEmpty(leagueName)) {
            if (!TextUtils.isEmpty(builder)) {
                builder.append(" | ");
            }
            builder.append(leagueName);
        }
        // matchTime is parsed as a long and formatted as month-day hour:minute; an empty result
        // leaves the time out of the title.
        final String formatTimestamp = DateUtils.formatTimestamp(ParseUtils.parseLong(data.getMatchTime()), "MM-dd HH:mm");

        if (!TextUtils.isEmpty(formatTimestamp)) {
            if (!TextUtils.isEmpty(builder)) {
                builder.append(" | ");
            }
            builder.append(formatTimestamp);
        }
        titleText.setText(builder);
        ImageLoader.loadMipmapPlaceholder(getContext(), data.getHostTeamLogo(), hostLogo);
        ImageLoader.loadMipmapPlaceholder(getContext(), data.getGuestTeamLogo(), guestLogo);
        hostName.setText(data.getHostTeamName());
        guestName.setText(data.getGuestTeamName());
        final String matchStatus = data.getMatchStatus();
        // Only status "2" or "3" can show a score, and only when at least one side's score is
        // non-empty; otherwise the vs image shows.
        if (!"2".equals(matchStatus) && !"3".equals(matchStatus)) {
            vsImage.setVisibility(View.VISIBLE);
            scoreText.setVisibility(View.INVISIBLE);
        } else {
            final String guestTeamScore = data.getGuestTeamScore();
            final String hostTeamScore = data.getHostTeamScore();
            if (TextUtils.isEmpty(guestTeamScore) && TextUtils.isEmpty(hostTeamScore)) {
                vsImage.setVisibility(View.VISIBLE);
                scoreText.setVisibility(View.INVISIBLE);
            } else {
                vsImage.setVisibility(View.INVISIBLE);
                scoreText.setVisibility(View.VISIBLE);
                // Each side is parsed to an int before being joined as host-guest.
                final String str = ParseUtils.parseInt(hostTeamScore) + "-" + ParseUtils.parseInt(guestTeamScore);
                scoreText.setText(str);
            }
        }
        // The colour is reset to grey first, so the blue colour from an earlier bind does not
        // carry over.
        statusText.setTextColor(0xffcccccc);
        final String matchStatusDesc = data.getMatchStatusDesc();
        // A non-empty status description wins over the code and turns blue when it equals the m7
        // string. Otherwise codes "1" to "5" choose the text, and other codes leave the old text.
        if (!TextUtils.isEmpty(matchStatusDesc)) {
            statusText.setText(matchStatusDesc);
            if (AppUtils.getString2(R.string.m7).equals(matchStatusDesc)) {
                statusText.setTextColor(0xff67b6ff);
            }
        } else if ("1".equals(matchStatus)) {
            statusText.setText(AppUtils.getString2(R.string.k8));
        } else if ("2".equals(matchStatus)) {
            statusText.setText(AppUtils.getString2(R.string.m7));
            statusText.setTextColor(0xff67b6ff);
        } else if ("3".equals(matchStatus)) {
            statusText.setText(AppUtils.getString2(R.string.my));
        } else if ("4".equals(matchStatus)) {
            statusText.setText(AppUtils.getString2(R.string.uf));
        } else if ("5".equals(matchStatus)) {
            statusText.setText(AppUtils.getString2(R.string.ks));
        }
        bindOdds(selectOdd, isSelectOdd, data.getMatchOds());
    }
}
