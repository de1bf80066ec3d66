/*
 * Reports whether this process, identified by its own pid and uid, holds the named permission, by
 * comparing checkPermission's result with PERMISSION_GRANTED.
 */
package com.jaldara.sdk.core.util;

import android.content.Context;

public class PermissionChecker {

	 public static boolean hasPermission(Context context, String permission) {
         return android.content.pm.PackageManager.PERMISSION_GRANTED ==
        		 context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
    }
     
}
