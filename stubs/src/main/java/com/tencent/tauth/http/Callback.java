// Stand-in for the Tencent Open API (old "tauth" QQ sign-in SDK): request callback.
package com.tencent.tauth.http;

public interface Callback {

	void onSuccess(Object response);

	void onFail(int code, String msg);
}
