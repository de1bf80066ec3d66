/*
 * Exposes a Context and a lookup of views by integer id.
 */
package com.jaldara.sdk.utils.viewparse;

import android.content.Context;
import android.view.View;

public interface ViewInjectable {

	public Context getContext();

	public View findView(int id);

}
