/*
 * A SimpleHttpCallback whose only added state is a reference to the RemoveBindPhoneHandler that
 * created it.
 */
package com.jaldara.sdk.manager.ucenter.callback;

import com.jaldara.sdk.core.http.SimpleHttpCallback;

class RemoveBindPhoneCallback extends SimpleHttpCallback
{
	final RemoveBindPhoneHandler	owner;

	RemoveBindPhoneCallback(RemoveBindPhoneHandler owner)
	{
		this.owner = owner;
	}
}
