/*
 * Runs in the background to list running app processes, kill those of non-system apps that are
 * marked visible, and report how much memory was freed. collectProcesses fills ProcessManager's
 * shared static list, publishing progress as (done, total). It then kills and removes the visible
 * entries and posts the formatted byte total to the handler. The remaining list goes to
 * onPostExecute, whose hook, like onProgress, is empty so subclasses can override it.
 */
package com.jaldara.sdk.core.process;

import android.app.ActivityManager;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.jaldara.sdk.core.listing.AppListItem;

import java.util.List;

class ProcessLoadTask extends AsyncTask<Void, Integer, List<AppListItem>> {
	private int progress = 0;
	private Handler handler = null;
	final ProcessManager manager;

	public ProcessLoadTask(ProcessManager manager, Handler h) {
		super();
		this.manager = manager;
		this.handler = h;
	}

	protected void onPreExecute()
	{
		
	}
	
	@Override
	protected List<AppListItem> doInBackground(Void... params) {
		List<AppListItem> procList = collectProcesses(params);
		return procList;
	}
	
	protected void onPostExecute(List<AppListItem> result)
	{
		onProcessesLoaded(result);
	}	

	protected void onProgressUpdate(Integer... progress)
	{
		onProgress(progress);
	}
	
	protected void onProgress(Integer... progress)
	{
		
	}

	protected void onProcessesLoaded(List<AppListItem> result)
	{
		
	}
	
	protected List<AppListItem> collectProcesses(Void... params) {
		// The list is static, so it is cleared first to drop entries left over from any earlier
		// run.
		ProcessManager.processInfos.clear();
		List<ActivityManager.RunningAppProcessInfo> procList = ProcessManager.activityManager
				.getRunningAppProcesses();
		publishProgress(0, procList.size());
		for (ActivityManager.RunningAppProcessInfo info : procList) {
			publishProgress(++progress, procList.size());
			AppListItem item = new AppListItem(info.processName, info.pid,
					info.uid);
			try {
				ApplicationInfo appInfo;
				appInfo = ProcessManager.packageManager.getApplicationInfo(
						info.processName, 0);
				// selected marks entries to leave alone. System apps and processes whose name
				// doesn't resolve to a package are never added to the list below.
				if ((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
					item.selected = true;
				} else {
					item.selected = false;
				}

				Drawable icon = appInfo
						.loadIcon(ProcessManager.packageManager);
				String pkgName = appInfo
						.loadLabel(ProcessManager.packageManager).toString();
				item.icon = icon;
				item.packageName = pkgName;
			} catch (PackageManager.NameNotFoundException e) {
				String appName = info.processName;
				// A name such as "com.example:remote" is cut to "com.example" to find the owning
				// app. The icon loaded here is not stored.
				if (appName.indexOf(":") != -1) {
					appName = appName.split(":")[0];
					ApplicationInfo appInfo = manager
							.findAppInfoByProcess(appName);
					if (appInfo != null) {
						appInfo.loadIcon(ProcessManager.packageManager);
					}
				}
				item.selected = true;
				item.packageName = info.processName;
			}
			// Private dirty memory is reported in kilobytes, so multiplying by 1024 gives bytes,
			// e.g. 2048 kB becomes 2,097,152. The result is kept in updateTime and summed below.
			item.updateTime = ProcessManager.activityManager
					.getProcessMemoryInfo(new int[] { info.pid })[0]
					.getTotalPrivateDirty() * 1024;
			// Skips the entry whose name equals this app's own package name.
			if (!item.selected)
				if (!item.name.equals(manager.context.getPackageName())) {
					ProcessManager.processInfos.add(item);
				}
		}

		long mem = 0;
		// Walks the list backwards so that removing an entry doesn't shift the indices still to be
		// visited.
		for (int i = ProcessManager.processInfos.size() - 1; i >= 0; i--) {

			if (ProcessManager.processInfos.get(i).visible) {
				mem += ProcessManager.processInfos.get(i).updateTime;
				manager.killProcess(ProcessManager.processInfos.get(i).name);
				ProcessManager.processInfos.remove(ProcessManager.processInfos
						.get(i));
			}
		}

		if (handler != null) {
			Message msg = new Message();
			// message id carrying the formatted size of the freed memory
			msg.what = 2457;
			Bundle data = new Bundle();
			data.putString("", ProcessManager.formatSize(mem));
			msg.setData(data);
			handler.sendMessage(msg);
		}

		return ProcessManager.processInfos;
	}	
}
