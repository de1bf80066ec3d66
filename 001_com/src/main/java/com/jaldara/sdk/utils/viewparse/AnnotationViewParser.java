package com.jaldara.sdk.utils.viewparse;

import android.view.View;

import com.jaldara.sdk.general.view.viewparse.MethodDispatchListener;

import java.lang.reflect.Field;

/**
 * 按 @ViewInject 的 id 从 ViewInjectable 宿主查找 View 写入字段，并绑定 clickMethod
 */
public class AnnotationViewParser implements AnnotationParser {

	public void parse(Object obj) {
		ViewInjectable host = (ViewInjectable) obj;
		for (Class<?> cls = obj.getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass()) {
			for (Field field : cls.getDeclaredFields()) {
				ViewInject inject = field.getAnnotation(ViewInject.class);
				if (inject == null || inject.id() == -1) {
					continue;
				}
				try {
					View view = host.findView(inject.id());
					field.setAccessible(true);
					field.set(obj, view);
					if (view != null && inject.clickMethod().length() > 0) {
						MethodDispatchListener listener = new MethodDispatchListener(obj);
						listener.bindClickMethod(inject.clickMethod());
						view.setOnClickListener(listener);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	public void parse(Object obj, String data) {
		parse(obj);
	}
}
