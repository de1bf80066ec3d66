/*
 * Orders pay types by level, highest first, counting null entries as level 0. compare casts both
 * arguments, so only AdapterItemPayType objects can be sorted with it.
 */
package com.jaldara.sdk.business.pay.util;

import com.jaldara.sdk.business.pay.domain.AdapterItemPayType;

import java.util.Comparator;

/**
 * 等级排序，数字越大的排在前面
 */
final class PayTypeLevelComparator implements Comparator {

    public int compareLevel(AdapterItemPayType left, AdapterItemPayType right) {
        int leftPriority = left == null ? 0 : left.getLevel();
        int rightPriority = right == null ? 0 : right.getLevel();

        if(leftPriority == rightPriority) {
            return 0;
        }
        // Example with levels 3 and 5: 5 - 3 > 0 gives 1, so the level 5 entry sorts first.
        if((rightPriority - leftPriority) > 0) {
            return 1;
        }
        return -1;
    }
    @Override
    public int compare(Object lhs, Object rhs) {
        return compareLevel((AdapterItemPayType) lhs, (AdapterItemPayType) rhs);
    }

}
