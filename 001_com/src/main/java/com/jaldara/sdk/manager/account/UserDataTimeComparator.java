/*
 * Comparator that orders UserData by getTime, newest first.
 */
package com.jaldara.sdk.manager.account;

import com.jaldara.sdk.manager.account.domain.UserData;

import java.util.Comparator;

class UserDataTimeComparator implements Comparator<UserData>{
    
    final AccountManager manager ;
    
    UserDataTimeComparator(AccountManager manager) {
        super();
        this.manager = manager;
    }

    // newest first
    public int compare(UserData lhs, UserData rhs) {
        long lhsTime = lhs.getTime();
        long rhsTime = rhs.getTime();
        // Compares rather than casting the long difference to int, which could change the sign.
        // For example, times 5 and 9 give 1, so the entry with time 5 sorts later.
        int result = lhsTime == rhsTime ? 0 : (rhsTime - lhsTime > 0 ? 1 : -1);
        return result ;
    }
}
