/*
 * Masks contact details for display; each method returns an empty string for empty input.
 */
package com.jaldara.sdk.business.ucenter.mask;

import com.jaldara.sdk.core.util.StringUtils;

public class MaskUtils {
    public static String maskPhone(String numberPhone) {
        String numberPhoneMask = "";
        if (!StringUtils.isEmpty(numberPhone)) {
            char[] num = numberPhone.toCharArray();
            // Replaces characters 3 to 6 (zero-based) with stars, so "12345678901" becomes
            // "123****8901"; input needs at least seven characters.
            for (int i = 3; i < 7; i++) {
                num[i] = '*';
            }
            numberPhoneMask = String.valueOf(num);
        }
        return numberPhoneMask;
    }

    public static String maskEmail(String email) {
        String mailMask = "";
        // Email input without an @ also yields an empty string.
        if (!StringUtils.isEmpty(email) && email.contains("@")) {
            String preAt = email.split("@")[0];
            String after = email.split("@")[1];
            char mail[] = preAt.toCharArray();
            // Local parts of four or fewer characters stay unmasked; longer ones lose their last
            // four, so "abcdefg" becomes "abc****".
            if (mail.length > 4) {
                for (int i = mail.length - 1; i > mail.length - 1 - 4; i--) {
                    mail[i] = '*';
                }
            }
            mailMask = String.valueOf(mail) + "@" + after;
        }
        return mailMask;

    }
}
