/*
 * Builds the row list for a basketball standings table. replaceIntegralBean turns grouped stat
 * data into a flat list of IntegralBean rows, one header row per non-empty group followed by one
 * content row per team, and each row's type is what getItemType reports. Rank colours come from
 * the desc promotion list, so desc should be set before building rows; with desc null or empty
 * every rank colour is the empty string. The result is returned and not stored in integralList.
 */
package com.talvitia.sports.baselib.api.data;

import com.google.gson.annotations.SerializedName;
import com.talvitia.sports.baselib.utils.ValueUtils;

import app.config.AppConstants;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 篮球积分榜
 */
public class IntegralBasketballUseData {
	/**
	 * Values written into IntegralBean.type; replaceIntegralBean uses TYPE_HEADER and
	 * TYPE_CONTENT.
	 */
	public static final int TYPE_GROUP = 1;
	public static final int TYPE_HEADER = 2;
	public static final int TYPE_CONTENT = 3;

	private List<IntegralBean> integralList;//排行数据
	private List<Promotion> desc;

	/**
	 * Scans desc for the first entry whose id equals promotionId and whose Chinese name equals
	 * color, and returns that entry's colour; the parameter holds the promotion name, not a
	 * colour. Returns the empty string when desc is null, empty or has no match.
	 */
	private String replaceRankColor(int promotionId, String color) {
		if (desc != null && desc.size() > 0) {
			for (Promotion promotion : desc) {
				if (promotion.getPromotionId() == promotionId && promotion.getPromotionCnName().equals(color)) {
					return promotion.getPromotionColour();
				}
			}
		}
		return "";
	}

	public List<IntegralBean> replaceIntegralBean(List<ScoreBasketballData> scoreBasketballData, final int tabType) {
		List<IntegralBean> resBeanList = new ArrayList<>();
		// Null or empty input yields a new empty list, never null.
		if (scoreBasketballData == null || scoreBasketballData.size() == 0) return resBeanList;

		for (ScoreBasketballData bean : scoreBasketballData) {
			// A group with a null or empty stat list is skipped outright, so no header row is
			// emitted for it.
			if (bean.getStatList() != null && bean.getStatList().size() > 0) {
				//header
				IntegralBean resHeaderBean = new IntegralBean();
				// The header row reuses the content columns to hold column labels, with the group
				// name in the team-name slot, and leaves tabType and wRate at 0.
				resHeaderBean.setRank("#");
				resHeaderBean.setTeamName(bean.groupName);//name
				resHeaderBean.setMath("胜-负");//winNum loseNum
				resHeaderBean.setWRateString(AppConstants.WIN_RATE_HEADER);//wRate
				resHeaderBean.setGameBehind("胜差");//gameBehind
				resHeaderBean.setRecentTen("近10");//recentTenWin recentTenLose
				resHeaderBean.setWinType("状态");//streak
				resHeaderBean.setType(TYPE_HEADER);
				resBeanList.add(resHeaderBean);


				for (int i = 0; i < bean.getStatList().size(); i++) {
					ScoreDataBean item = bean.getStatList().get(i);
					IntegralBean integralBean = new IntegralBean();
					integralBean.setType(TYPE_CONTENT);
					integralBean.setTabType(tabType);
					integralBean.setTeamLogo(item.getTeamLogo());
					// Alternating row shading: even indices get the empty string and odd ones
					// #fbfbfb, so rows 0, 1, 2 come out plain, shaded, plain.
					integralBean.setBgColor(i % 2 == 0 ? "" : "#fbfbfb");
					integralBean.setRank("" + item.getRank());
					integralBean.setTeamName(item.getTeamName());
					// Win and loss counts join with a hyphen, so 30 wins and 12 losses give 30-12;
					// the last-ten column is built the same way.
					integralBean.setMath(item.getWinNum() + "-" + item.getLoseNum());
					integralBean.setWRate(item.getWRate());
					integralBean.setGameBehind(item.getGameBehind());
					integralBean.setRecentTen(item.getRecentTenWin() + "-" + item.getRecentTenLose());
					integralBean.setTeamId(String.valueOf(item.getTeamId()));

					//获取winTpye
					int score = 0;
					// A streak that is not a parseable integer, null included, logs the exception
					// and leaves score at 0, which falls through to the dash.
					try {
						score = Integer.parseInt(item.getStreak());
					} catch (Exception e) {
						e.printStackTrace();
					}
					// Positive streaks count wins and negative ones losses, with the sign dropped:
					// 3 becomes 3连胜 and -2 becomes 2连负, while 0 is shown as -.
					if (score > 0) {
						integralBean.setWinType(Math.abs(score) + "连胜");
					} else {
						if (score < 0) {
							integralBean.setWinType(Math.abs(score) + "连负");
						} else {
							if (score == 0) {
								integralBean.setWinType("-");
							}
						}
					}
					// The team's promotion name is passed as the color argument and matched
					// against desc, giving the colour string or empty.
					String rankColor = replaceRankColor(item.getPromotionId(), item.getPromotionCnName());
					integralBean.setRankColor(rankColor);
					resBeanList.add(integralBean);
				}
			}
		}
		return resBeanList;
	}


	public List<Promotion> getDesc() {
		return desc;
	}

	public List<IntegralBean> getIntegralList() {
		return integralList;
	}

	public void setDesc(final List<Promotion> desc) {
		this.desc = desc;
	}

	public void setIntegralList(final List<IntegralBean> integralList) {
		this.integralList = integralList;
	}

	/**
	 * One standings row, used both for header rows holding labels and for team rows; getItemType
	 * returns type, which replaceIntegralBean sets to TYPE_HEADER or TYPE_CONTENT.
	 */
	public static class IntegralBean implements MultiItemEntity {

		@SerializedName("bgColor")
		private String bgColor;
		@SerializedName("id")
		private String id;
		@SerializedName("type")
		private int type;//最外层类型
		@SerializedName("tabType")
		private int tabType;
		@SerializedName("title")
		private String title;//最外层title
		@SerializedName("gameBehind")
		private String gameBehind;
		@SerializedName("integral")
		private String integral;
		@SerializedName("lose")
		private String lose;
		@SerializedName("rank")
		private String rank;
		@SerializedName("recentTen")
		private String recentTen;
		@SerializedName("streak")
		private String streak;
		@SerializedName("teamId")
		private String teamId;
		@SerializedName("teamLogo")
		private String teamLogo;
		@SerializedName("teamName")
		private String teamName;
		@SerializedName("winNum")
		private String winNum;
		@SerializedName("winType")
		private String winType;//连胜描述
		/**
		 * wRate is numeric and stays 0 on header rows, whose label for this column goes in
		 * wRateString instead.
		 */
		@SerializedName("wRate")
		private double wRate;//胜率
		@SerializedName("math")
		private String math;
		@SerializedName("wRateString")
		private String wRateString;
		@SerializedName("rankColor")
		private String rankColor;//晋级颜色

		/**
		 * Unlike most getters here, getBgColor, getRecentTen, getTeamLogo and getWinNum return the
		 * raw field, which may be null; the others pass through ValueUtils.nonNullString.
		 */
		public String getBgColor() {
			return bgColor;
		}

		public String getGameBehind() {
			return ValueUtils.nonNullString(gameBehind);
		}

		public String getId() {
			return ValueUtils.nonNullString(id);
		}

		public String getIntegral() {
			return ValueUtils.nonNullString(integral);
		}

		@Override
		public int getItemType() {
			return type;
		}

		public String getLose() {
			return ValueUtils.nonNullString(lose);
		}

		public String getMath() {
			return ValueUtils.nonNullString(math);
		}

		public String getRank() {
			return ValueUtils.nonNullString(rank);
		}

		public String getRankColor() {
			return ValueUtils.nonNullString(rankColor);
		}

		public String getRecentTen() {
			return recentTen;
		}

		public String getStreak() {
			return ValueUtils.nonNullString(streak);
		}

		public int getTabType() {
			return tabType;
		}

		public String getTeamId() {
			return ValueUtils.nonNullString(teamId);
		}

		public String getTeamLogo() {
			return teamLogo;
		}

		public String getTeamName() {
			return ValueUtils.nonNullString(teamName);
		}

		public String getTitle() {
			return ValueUtils.nonNullString(title);
		}

		public int getType() {
			return type;
		}

		public double getWRate() {
			return wRate;
		}

		public String getWRateString() {
			return ValueUtils.nonNullString(wRateString);
		}

		public String getWinNum() {
			return winNum;
		}

		public String getWinType() {
			return ValueUtils.nonNullString(winType);
		}

		public void setBgColor(final String bgColor) {
			this.bgColor = bgColor;
		}

		public void setGameBehind(final String gameBehind) {
			this.gameBehind = gameBehind;
		}

		public void setId(final String id) {
			this.id = id;
		}

		public void setIntegral(final String integral) {
			this.integral = integral;
		}

		public void setLose(final String lose) {
			this.lose = lose;
		}

		public void setMath(final String math) {
			this.math = math;
		}

		public void setRank(final String rank) {
			this.rank = rank;
		}

		public void setRankColor(final String rankColor) {
			this.rankColor = rankColor;
		}

		public void setRecentTen(final String recentTen) {
			this.recentTen = recentTen;
		}

		public void setStreak(final String streak) {
			this.streak = streak;
		}

		public void setTabType(final int tabType) {
			this.tabType = tabType;
		}

		public void setTeamId(final String teamId) {
			this.teamId = teamId;
		}

		public void setTeamLogo(final String teamLogo) {
			this.teamLogo = teamLogo;
		}

		public void setTeamName(final String teamName) {
			this.teamName = teamName;
		}

		public void setTitle(final String title) {
			this.title = title;
		}

		public void setType(final int type) {
			this.type = type;
		}

		public void setWRate(final double wRate) {
			this.wRate = wRate;
		}

		public void setWRateString(final String wRateString) {
			this.wRateString = wRateString;
		}

		public void setWinNum(final String winNum) {
			this.winNum = winNum;
		}

		public void setWinType(final String winType) {
			this.winType = winType;
		}
	}
}
