package com.jaldara.sdk.general.view.viewparse;

import android.view.View;
import android.widget.AdapterView;

import java.lang.reflect.Field;

/**
 * 注入View: 按@ViewInject的id从宿主查找View写入字段, 并绑定clickMethod/onItemClickMethod.
 */
public class ViewInjector {

	public void inject(ViewFinder host) {
		for (Class<?> cls = host.getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass()) {
			for (Field field : cls.getDeclaredFields()) {
				ViewInject inject = field.getAnnotation(ViewInject.class);
				if (inject == null || inject.id() == -1) {
					continue;
				}
				try {
					View view = host.findView(inject.id());
					field.setAccessible(true);
					field.set(host, view);
					if (view == null) {
						continue;
					}
					if (inject.clickMethod().length() > 0) {
						MethodDispatchListener listener = new MethodDispatchListener(host);
						listener.bindClickMethod(inject.clickMethod());
						view.setOnClickListener(listener);
					}
					if (inject.onItemClickMethod().length() > 0 && view instanceof AdapterView) {
						MethodDispatchListener listener = new MethodDispatchListener(host);
						listener.bindItemClickMethod(inject.onItemClickMethod());
						((AdapterView<?>) view).setOnItemClickListener(listener);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}
