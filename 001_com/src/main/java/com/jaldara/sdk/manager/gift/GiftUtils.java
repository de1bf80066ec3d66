/*
 * Finds the highest gift id in a parsed gift list, returning zero when the data or its list is
 * null or empty.
 */
package com.jaldara.sdk.manager.gift;

import com.jaldara.sdk.manager.gift.domain.GiftInfo;
import com.jaldara.sdk.manager.gift.domain.GiftItemData;

import java.util.List;

public class GiftUtils {
	/**
	 * 获取礼包最大id
	 */
	public static int getMaxGiftId(GiftItemData giftData) {
		int maxGiftId = 0;
		if (giftData != null) {
			List<GiftInfo> list = giftData.getGift();
			if (list != null && list.size() > 0) {
				// Starting from zero means zero or negative ids never win: ids 3, 9, 5 give 9,
				// while only -2 gives 0.
				int temp = 0;
				for (GiftInfo giftInfo : list) {
					if (giftInfo.getId() > temp) {
						temp = giftInfo.getId();
					}
				}
				maxGiftId = temp;
			}

		}
		return maxGiftId;

	}
}
