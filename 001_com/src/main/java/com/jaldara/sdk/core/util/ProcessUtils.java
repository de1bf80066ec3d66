/*
 * Reports which process and activity are in the foreground, and which process the caller runs in,
 * using ActivityManager. The top-package and top-activity lookups first use hasPermission to check
 * that GET_TASKS is declared in the manifest, then read the top running task. On API levels above
 * Lollipop they replace that task's package with the foreground process name, found by reflecting
 * on RunningAppProcessInfo's processState field. Lookups that find nothing return an empty string,
 * except where the reflective path yields null.
 */
package com.jaldara.sdk.core.util;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * 进程（进程名，栈顶包名等）工具类
 */
public class ProcessUtils {
    /**
     * 获取栈顶Activity的类名
     * @param context
     * @return
     */
    public static String getTopActivityClassName(Context context){
        // Stays empty unless GET_TASKS is declared and the foreground package equals this app's
        // own package.
        String topActivityClassName = "";
        if(hasPermission(context,"android.permission.GET_TASKS")){
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<RunningTaskInfo> runningTaskInfos = am.getRunningTasks(1);
            // Both null and an empty list are skipped before get(0).
            if(runningTaskInfos !=null && runningTaskInfos.size() > 0){
                ComponentName componentName = runningTaskInfos.get(0).topActivity;
                String packageName = componentName.getPackageName();
                String packageName2 = packageName;
                // Above API 21 the task's package is replaced by the foreground process name,
                // which may be null; a null then fails the comparison below, so the result stays
                // empty.
                if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.LOLLIPOP) {
                    packageName2 = getForegroundProcessName(context);
                }
                String hostPackageName = context.getPackageName();
                // Calling equals on the host name means a null packageName2 cannot throw here.
                if (hostPackageName.equals(packageName2)) {
                    topActivityClassName = componentName.getClassName();
                }
            }
        }
        return topActivityClassName;
    }
    

	/**
	 * 判断权限
	 * @param context
	 * @param permissionName
	 * @return
	 */
	public static boolean hasPermission(Context context,String permissionName){
		// Checks only the permissions requested in the manifest, not whether they were granted;
		// for example, a declared GET_TASKS gives true.
		boolean hasPermission = false;
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
			String[] permissions = packageInfo.requestedPermissions;
			if(permissions!=null){
				for(String permission : permissions){
					if(permission.equals(permissionName)){
						hasPermission = true;//获取到权限名称
						break;
					}
				}
			}
		} catch (Throwable e) {
			// Any failure, including an unknown package, is logged and treated as the permission
			// not being declared.
			e.printStackTrace();
		}
		
		return hasPermission;
	}
    /**
     * 获取前台顶部应用的包名，需权限{@code android.permission.GET_TASKS}
     * @param context
     * @return
     */
    public static String getTopPackageName(Context context){
        String topPackageName = "";
        if(hasPermission(context,"android.permission.GET_TASKS")){
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<RunningTaskInfo> runningAppProcessInfos = am.getRunningTasks(1);
            if(runningAppProcessInfos != null && runningAppProcessInfos.size() > 0){
                String packageName = runningAppProcessInfos.get(0).topActivity.getPackageName();
                String packageName2 = packageName;
                // On API levels above 21 this can assign null, so callers may get null as well as
                // an empty string.
                if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.LOLLIPOP) {
                    packageName2 = getForegroundProcessName(context);
                }
                topPackageName = packageName2;
            }
        }
        return topPackageName;
    }
    
    /**
     * 获取当前进程名称
     * @param context Context
     * @return 进程名
     */
    public static String getCurrentProcessName(Context context) {
        // Matches this process's pid against the running processes and returns an empty string if
        // none match.
        int pid = android.os.Process.myPid(); 
        String processName = "";
        ActivityManager manager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        for (RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == pid) {
              processName = process.processName;
              break;
            }
        }
        return processName;
    }
    
    /**
     * 获取前台进程的名称
     * @param context
     * @return
     */
    @SuppressWarnings("unchecked")
	private static String getForegroundProcessName(Context context) {
      // The processState field is looked up by reflection; if it cannot be found the field stays
      // null, and each later read fails and is caught.
      Field processStateField = null;
      Class runningAppProcessInfoClass = RunningAppProcessInfo.class;
      try {
        processStateField = runningAppProcessInfoClass.getDeclaredField("processState");
      } catch (Exception e) {
        e.printStackTrace();
      }
      ListIterator lsIterator = null;
      ActivityManager activityManager =(ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
      List<RunningAppProcessInfo> appProcessInfoList = activityManager.getRunningAppProcesses();
      // A null process list is treated as empty, in which case the method returns null.
      if (appProcessInfoList == null){
          appProcessInfoList = new ArrayList<RunningAppProcessInfo>();
      }
      lsIterator = appProcessInfoList.listIterator();
      RunningAppProcessInfo foregroundProcess = null;
      while (lsIterator.hasNext()) {
          RunningAppProcessInfo processInfo = (RunningAppProcessInfo) lsIterator.next();
          // Only processes marked IMPORTANCE_FOREGROUND are considered.
          if (processInfo.importance != RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
              continue;
          Integer processState = null;
          try {
              processState = processStateField.getInt(processInfo);
          } catch (Exception e) {
              e.printStackTrace();
          }
          // A failed read leaves processState null and the process is skipped; only a value of
          // exactly 2 is accepted, and the first such process wins.
          if ((processState == null)
                  || (processState != 2)){
        	  continue;
          }
          foregroundProcess = processInfo;
          break;
      }
      // Returns null when no process passes both checks.
      if (foregroundProcess != null){
    	  return foregroundProcess.processName;
      }else{
    	  return null;
      }
    }
}
