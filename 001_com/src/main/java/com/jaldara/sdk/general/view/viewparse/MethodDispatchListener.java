/*
 * Forwards View clicks and AdapterView item clicks to methods of a target object that are found by
 * name through reflection. Each bind call must run before its matching event. It looks up the
 * method and makes it accessible, and the event handler then invokes the stored method with the
 * event's own arguments.
 */
package com.jaldara.sdk.general.view.viewparse;

import android.view.View;
import android.widget.AdapterView;

import java.lang.reflect.Method;

public class MethodDispatchListener implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	private Method clickMethod;
	private Method itemClickMethod;
	private Object target;

	public MethodDispatchListener(Object target) {
		this.target = target;
	}

	public void bindClickMethod(String name) {
		try {
			// getDeclaredMethod finds only methods declared on the target's runtime class, private
			// ones included but inherited ones not. The method must take exactly one View. If the
			// lookup fails, the error is printed and clickMethod keeps its earlier value.
			this.clickMethod = target.getClass().getDeclaredMethod(name,
					new Class<?>[] { View.class });
			this.clickMethod.setAccessible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void bindItemClickMethod(String name) {
		try {
			// The parameter list must match onItemClick exactly, with primitive int and long. A
			// handler declared with Integer or Long would not be found.
			this.itemClickMethod = target.getClass().getDeclaredMethod(name,
					new Class<?>[] { AdapterView.class, View.class, int.class,
							long.class });
			this.itemClickMethod.setAccessible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		try {
			clickMethod.invoke(target, new Object[] { v });
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		try {
			itemClickMethod.invoke(target, parent, view, position, id);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
