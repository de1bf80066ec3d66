/*
 * Wraps a list of AdapterItemPayRecord entries; the field is package-private, and the setter keeps
 * the caller's list reference rather than copying it.
 */
package com.jaldara.sdk.manager.pay.domain;

import com.jaldara.sdk.business.ucenter.domain.AdapterItemPayRecord;

import java.io.Serializable;
import java.util.List;

public class PayRecordsData implements Serializable {
	
	List<AdapterItemPayRecord > payRecords ;

	public List<AdapterItemPayRecord> getPayRecords() {
		return payRecords;
	}

	public void setPayRecords(List<AdapterItemPayRecord> payRecords) {
		this.payRecords = payRecords;
	}

}
