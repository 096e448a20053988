/*
 * Builds the pages of an endless carousel of match cards. setList keeps at most the first six
 * matches, and getCount then reports Integer.MAX_VALUE, so instantiateItem maps any pager position
 * back onto the list with a modulo. Each card shows kick-off time, league, team names and logos,
 * and one odds figure, chosen by getRate and formatted by getAsiaRate. Inflated pages are kept in
 * a map keyed by pager position so destroyItem removes the same view, and getItemPosition returns
 * POSITION_NONE so every page is rebuilt after setList.
 */
package com.talvitia.sports.gsb2.view.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.TextTruncateUtils;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb2.entity.OdsBean;
import com.talvitia.sports.gsb2.model.entity.MatchItemWholeBean;

import app.config.AppConstants;

import app.config2.NumberFormatter;

import app.route.MatchRouter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AZPagerNewAdapter extends PagerAdapter {

    /**
     * Pager position to its inflated page, filled in instantiateItem and removed in destroyItem.
     */
    private Map<Integer, View> map = new HashMap<>();
    private List<MatchItemWholeBean> list = new ArrayList<>();
    /**
     * Logo width and height in pixels, read once from R.dimen.dp_24.
     */
    private int dp_24;

    public AZPagerNewAdapter() {
        this.dp_24 = (int) AppUtils.getDimension2(R.dimen.dp_24);
    }

    /**
     * @param item  数据
     * @param score 是否有比分 0没有
     */
    private String[] getAsiaRate(OdsBean item, float score) {
        // Returns {label, home value, middle value, away value}. A score of 0 reads the "0"
        // getters (opening odds, per the Chinese comment), anything else reads the current ones.
        // Only type ids 1, 2 and 3 are handled; any other id gets four empty strings.
        if (item.getTypeId() == 1) {
            float asia;
            String h;
            String a;
            //有比分显示即时赔率，否则显示初始赔率
            if (score == 0) {
                asia = item.getOvalue0Num();
            } else {
                asia = item.getOvalueNum();
            }
            if (score == 0) {
                h = item.getValue0ForType1();
            } else {
                h = item.getValueForType1();
            }
            if (score == 0) {
                a = item.getValue0ForType2();
            } else {
                a = item.getValueForType2();
            }
            String symbol;
            float abs;
            String hv = "";
            // The handicap is split into sign and magnitude. Examples: -0.75 gives abs 0.75,
            // abs_int 0, v 0.75 and "-0.5/1"; 1.25 gives "1/1.5"; 0.5 gives "0.5"; 2 gives "2".
            // Quarter steps are exact in binary floating point, so these equality checks can
            // match. Any other fractional part leaves only the sign.
            if (asia >= 0) {
                symbol = "";
                abs = asia;
            } else {
                symbol = "-";
                abs = asia * -1;
            }
            int abs_int = (int) abs;
            if (abs_int == abs) {
                hv = "" + abs_int;
            } else {
                double v = abs - abs_int;
                if (v == (double) 5 / 10) {
                    hv = "" + (abs_int + (double) 5 / 10);
                } else if (v == (double) 25 / 100) {
                    //0/0.5
                    hv = abs_int + "/" + (abs_int + (double) 5 / 10);
                } else if (v == (double) 75 / 100) {
                    //0.5/1
                    hv = abs_int + (double) 5 / 10 + "/" + (abs_int + 1);
                }
            }
            hv = symbol + hv;
            hv = NumberFormatter.toggleSign(hv);
            return new String[]{"亚盘" + AppConstants.ODDS_LABEL_SUFFIX, h, hv, a};
        } else if (item.getTypeId() == 2) {
            //欧洲
            String hv;
            String h;
            String a;
            //有比分显示即时赔率，否则显示初始赔率
            if (score == 0) {
                hv = item.getValue0ForTypeX();
            } else {
                hv = item.getValueForTypeX();
            }
            if (score == 0) {
                h = item.getValue0ForType1();
            } else {
                h = item.getValueForType1();
            }
            if (score == 0) {
                a = item.getValue0ForType2();
            } else {
                a = item.getValueForType2();
            }
            // For type 2 the middle value comes from the X getters rather than from a numeric
            // line.
            return new String[]{AppConstants.EUROPE_ODDS_LABEL, h,
                    hv, a};
        } else if (item.getTypeId() == 3) {
            //大小
            float value;
            String h;
            String a;
            String hv;
            //有比分显示即时赔率，否则显示初始赔率
            if (score == 0) {
                value = item.getOvalue0Num();
            } else {
                value = item.getOvalueNum();
            }
            if (score == 0) {
                h = item.getValue0ForType1();
            } else {
                h = item.getValueForType1();
            }
            if (score == 0) {
                a = item.getValue0ForType2();
            } else {
                a = item.getValueForType2();
            }
            // The line is printed as a float, so 2.5 shows as "2.5" and 3 as "3.0".
            hv = String.valueOf(value);
            return new String[]{AppConstants.getOverUnderLabel() + AppConstants.ODDS_LABEL_SUFFIX, h,
                    hv, a};
        }
        return new String[]{"", "", "", ""};
    }

    /**
     * Picks one odds entry in priority order: the first type 1, else the first type 2, else the
     * first type 3; null entries are skipped. Returns four empty strings when none is found or the
     * match is null.
     */
    private String[] getRate(MatchItemWholeBean matchListBean, int score) {
        if (matchListBean == null) return new String[]{"", "", "", ""};
        List<OdsBean> ods = matchListBean.getOds();
        OdsBean bean_1 = null;
        //直接填充即可，找到就break
        for (OdsBean od : ods) {
            if (od == null) continue;
            if (od.getTypeId() == 1) {
                bean_1 = od;
                break;
            }
        }
        // 亚盘没有找欧赔
        if (bean_1 == null) {
            for (OdsBean od : ods) {
                if (od == null) continue;
                if (od.getTypeId() == 2) {
                    bean_1 = od;
                    break;
                }
            }
        }
        // 欧赔也没有找大小盘
        if (bean_1 == null) {
            for (OdsBean od : ods) {
                if (od == null) continue;
                if (od.getTypeId() == 3) {
                    bean_1 = od;
                    break;
                }
            }
        }
        if (bean_1 == null) {
            return new String[]{"", "", "", ""};
        } else {
            return getAsiaRate(bean_1, score);
        }
    }

    /**
     * Reads epoch milliseconds from the string and formats them as HH:mm in the device's default
     * time zone; a non-numeric value yields "".
     */
    private String millisToDate(String date) {
        try {
            Date d = new Date(Long.valueOf(date));
            SimpleDateFormat sdf;
            sdf = new SimpleDateFormat("HH:mm");
            return sdf.format(d);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        try {
            // The map entry is removed at the same time, so it only holds pages that are still
            // attached.
            container.removeView(map.remove(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The layout is inflated with attachToRoot false and then added by hand, so the root view
        // itself is what goes into the map and gets returned.
        View root = LayoutInflater.from(container.getContext()).inflate(R.layout.ou, container, false);
        try {
            map.put(position, root);
            container.addView(root);

            // getCount is 0 for an empty list, so the pager never asks for a page then and this
            // modulo does not divide by zero. Example: position 13 with six matches gives index 1.
            int position_real = position % list.size();
            MatchItemWholeBean matchListBean = (position_real < list.size())
                    ? list.get(position_real) : null;

            //容错
            if (matchListBean == null) return root;

            final MatchItemWholeBean matchListBean_final = matchListBean;
            // The card's tap opens the match's tab with the arguments 1 and "有料".
            root.findViewById(R.id.le6).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (matchListBean_final != null) {
                        //跳转切换到有料页面
                        MatchRouter.openMatchTab(v.getContext(),
                                matchListBean_final.getMatchId(), 1, "有料");
                    }
                }
            });

            TextView tvTime = root.findViewById(R.id.zzj);
            TextView tvLeague = root.findViewById(R.id.zcr);
            TextView tvView = root.findViewById(R.id.ley);
            TextView tvHomeName = root.findViewById(R.id.zm2);
            TextView tvAwayName = root.findViewById(R.id.zmb);
            ImageView ivHomeLogo = root.findViewById(R.id.zqv);
            ImageView ivAwayLogo = root.findViewById(R.id.zml);
            TextView tvRate = root.findViewById(R.id.lex);

            tvTime.setText(millisToDate("" + matchListBean.getMatchTime()));
            tvLeague.setText(matchListBean.getLeagueName());
            //有料
            tvView.setVisibility((matchListBean.getInformationCount() > 0) ? View.VISIBLE : View.GONE);
            tvView.setText("有料" + matchListBean.getInformationCount());
            // Team names are cut with TextTruncateUtils.truncate(…, 4) to fit the card.
            tvHomeName.setText(TextTruncateUtils.truncate(matchListBean.getHostTeamName(), 4));
            tvAwayName.setText(TextTruncateUtils.truncate(matchListBean.getGuestTeamName(), 4));
            ImageLoader.loadSizedMipmap(root.getContext(), matchListBean.getHostTeamLogo(),
                    ivHomeLogo, dp_24, dp_24);
            ImageLoader.loadSizedMipmap(root.getContext(), matchListBean.getGuestTeamLogo(),
                    ivAwayLogo, dp_24, dp_24);
            // A score of 1 makes getAsiaRate use current rather than opening odds, and only the
            // middle figure rate[2] is shown.
            String[] rate = getRate(matchListBean, 1);
            tvRate.setText(rate[2]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return root;
    }

    /**
     * 更新数据并通知界面
     */
    public void setList(List<MatchItemWholeBean> list) {
        // A null list becomes empty, so getCount drops to 0.
        if (list == null) {
            list = new ArrayList<>();
        }
        try {
            // Lists of six or more are cut to the first six; subList returns a view backed by the
            // caller's list.
            if (list.size() > 5) {
                list = list.subList(0, 6);
            }
        } catch (Exception e) {
            list = new ArrayList<>();
            e.printStackTrace();
        }
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Existing pages are rebuilt so they show the current list.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        // A non-empty list reports an effectively endless count so swiping wraps around the
        // matches.
        return (list == null || list.isEmpty()) ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
