/*
 * Pairs a promotion entity with the start x and y at which it is placed; the three fields are
 * public and also have getters and setters, so either route reads or changes the same values.
 */
package com.talvitia.sports.baselib.api.data;

//晋级结构体
public class FootballPromotionNextNode {

	public FootballPromotionEntity promotionEntity;
	public int startX;
	public int startY;

	public FootballPromotionNextNode(FootballPromotionEntity promotionEntity, int startX, int startY) {
		this.promotionEntity = promotionEntity;
		this.startX = startX;
		this.startY = startY;
	}

	public FootballPromotionEntity getPromotionEntity() {
		return promotionEntity;
	}

	public int getStartX() {
		return startX;
	}

	public int getStartY() {
		return startY;
	}

	public void setPromotionEntity(FootballPromotionEntity promotionEntity) {
		this.promotionEntity = promotionEntity;
	}

	public void setStartX(int startX) {
		this.startX = startX;
	}

	public void setStartY(int startY) {
		this.startY = startY;
	}
}
