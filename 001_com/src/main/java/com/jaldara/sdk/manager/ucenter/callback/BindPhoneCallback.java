/*
 * A SimpleHttpCallback whose only added state is a reference to the BindPhoneHandler that created
 * it.
 */
package com.jaldara.sdk.manager.ucenter.callback;

import com.jaldara.sdk.core.http.SimpleHttpCallback;

class BindPhoneCallback extends SimpleHttpCallback
{
	final BindPhoneHandler	owner;

	BindPhoneCallback(BindPhoneHandler owner)
	{
		this.owner = owner;
	}
}
