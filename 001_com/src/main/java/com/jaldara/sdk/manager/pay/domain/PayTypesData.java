/*
 * Holds the data for a payment choice: the amount, a notice with its text and start and end times,
 * the weal figures, the available pay types, bonus rates, two coupon lists and a first pay
 * channel. It is a plain bean with no logic, so no field depends on another and nothing checks
 * that they agree. The list setters store the reference they are given, so later changes to that
 * list show through the getters.
 */
package com.jaldara.sdk.manager.pay.domain;

import com.jaldara.sdk.business.pay.domain.AdapterItemBonusRate;
import com.jaldara.sdk.business.pay.domain.AdapterItemPayType;
import com.jaldara.sdk.business.ucenter.domain.AdapterItemBonus;

import java.io.Serializable;
import java.util.List;

public class PayTypesData implements Serializable {
	
	
	
	
	/**
	 * Kept as a double, so amounts with fractions may not be exact; nothing here rounds the value.
	 */
	private double amount;

	
	private String noticeText ;
	
	/**
	 * The notice start and end are plain strings; no format is enforced or parsed here.
	 */
	private String noticeStime ;
	
	private String noticeEtime ;
	
	/**
	 * The weal values default to 0.0 until set, and nothing here ties the current value, next
	 * value and next bounds to each other.
	 */
	private String wealDesc ;
	private double wealNextBounds ;
	private double wealNextValue;
	private double wealCurrentValue;
	
	
	private List<AdapterItemPayType> paytypes ;
	
	
	private List<AdapterItemBonusRate> bonusRates ;
	
	
	
	/**
	 * The field and both of its accessors use the spelling bounsList, so anything that binds by
	 * name must use that spelling.
	 */
	private List<AdapterItemBonus> bounsList ;
	
	
	private List<AdapterItemBonus> ecardList ;



	private String firstPayChannel;


	
	
	public double getAmount() {
		return amount;
	}




	public List<AdapterItemBonusRate> getBonusRates() {
		return bonusRates;
	}

	public List<AdapterItemBonus> getBounsList() {
		return bounsList;
	}

	public List<AdapterItemBonus> getEcardList() {
		return ecardList;
	}

	public String getFirstPayChannel() {
		return firstPayChannel;
	}

	public String getNoticeEtime() {
		return noticeEtime;
	}

	public String getNoticeStime() {
		return noticeStime;
	}

	public String getNoticeText() {
		return noticeText;
	}

	public List<AdapterItemPayType> getPaytypes() {
		return paytypes;
	}

	
	
	public double getWealCurrentValue() {
		return wealCurrentValue;
	}

	
	public String getWealDesc() {
		return wealDesc;
	}




	public double getWealNextBounds() {
		return wealNextBounds;
	}

	
	public double getWealNextValue() {
		return wealNextValue;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	
	public void setBonusRates(List<AdapterItemBonusRate> bonusRates) {
		this.bonusRates = bonusRates;
	}

	public void setBounsList(List<AdapterItemBonus> bounsList) {
		this.bounsList = bounsList;
	}


	public void setEcardList(List<AdapterItemBonus> ecardList) {
		this.ecardList = ecardList;
	}

	public void setFirstPayChannel(String firstPayChannel) {
		this.firstPayChannel = firstPayChannel;
	}

	public void setNoticeEtime(String noticeEtime) {
		this.noticeEtime = noticeEtime;
	}

	public void setNoticeStime(String noticeStime) {
		this.noticeStime = noticeStime;
	}

	public void setNoticeText(String noticeText) {
		this.noticeText = noticeText;
	}

	public void setPaytypes(List<AdapterItemPayType> paytypes) {
		this.paytypes = paytypes;
	}



	public void setWealCurrentValue(double wealCurrentValue) {
		this.wealCurrentValue = wealCurrentValue;
	}

	public void setWealDesc(String wealDesc) {
		this.wealDesc = wealDesc;
	}



	public void setWealNextBounds(double wealNextBounds) {
		this.wealNextBounds = wealNextBounds;
	}

	public void setWealNextValue(double wealNextValue) {
		this.wealNextValue = wealNextValue;
	}
	
	

}
