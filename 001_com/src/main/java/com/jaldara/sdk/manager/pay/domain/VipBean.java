/*
 * Holds a list of AdapterItemBonus cards with a hash string, and is the type of PayBonusData's vip
 * field; the fields are declared after the accessors, which has no effect.
 */
package com.jaldara.sdk.manager.pay.domain;

import com.jaldara.sdk.business.ucenter.domain.AdapterItemBonus;

import java.io.Serializable;
import java.util.List;

public class VipBean implements Serializable {
	
	
	public List<AdapterItemBonus> getCard() {
		return card;
	}

	public String getHash() {
		return hash;
	}


	public void setCard(List<AdapterItemBonus> card) {
		this.card = card;
	}

	public void setHash(String hash) {
		this.hash = hash;
	}



	private List<AdapterItemBonus> card ;
	private String hash ;	

}
