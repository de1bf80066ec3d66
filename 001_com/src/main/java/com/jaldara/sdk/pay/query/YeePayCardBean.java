package com.jaldara.sdk.pay.query;

import java.io.Serializable;

/**
 * 易宝绑定的银行卡 (bind_list.php的一项): 卡名, 卡号后四位, 绑卡token
 */
public class YeePayCardBean implements Serializable {
	private String card_name;
	private String card_last;
	private String token;

	public String getCard_name() {
		return card_name;
	}

	public String getCard_last() {
		return card_last;
	}

	public String getToken() {
		return token;
	}
}
