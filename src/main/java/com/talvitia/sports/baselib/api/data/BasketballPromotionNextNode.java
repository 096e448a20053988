/*
 * Pairs a BasketballPromotionEntity with a starting x and y position, all set together in the
 * constructor. The fields are public and also have setters, so either path may change them.
 * Nothing checks the entity for null or keeps it in step with the coordinates.
 */
package com.talvitia.sports.baselib.api.data;

public class BasketballPromotionNextNode {

	public BasketballPromotionEntity  promotionEntity;
	public int startX;
	public int startY;
	
	public BasketballPromotionNextNode(BasketballPromotionEntity entity,int x,int y){
		promotionEntity = entity;
		startX = x;
		startY = y;
	}
	
	public BasketballPromotionEntity getPromotionEntity() {
		return promotionEntity;
	}

	public int getStartX() {
		return startX;
	}

	public int getStartY() {
		return startY;
	}

	public void setPromotionEntity(BasketballPromotionEntity promotionEntity) {
		this.promotionEntity = promotionEntity;
	}

	public void setStartX(int startX) {
		this.startX = startX;
	}

	public void setStartY(int startY) {
		this.startY = startY;
	}
}
