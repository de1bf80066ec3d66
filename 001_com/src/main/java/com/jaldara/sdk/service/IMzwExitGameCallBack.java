package com.jaldara.sdk.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder callback that the game hands to doExitGame; the service only keeps it.
 */
public interface IMzwExitGameCallBack extends IInterface {

	public static abstract class Stub extends Binder implements IMzwExitGameCallBack {

		private static final String DESCRIPTOR = "com.jaldara.sdk.service.IMzwExitGameCallBack";

		public Stub() {
			this.attachInterface(this, DESCRIPTOR);
		}

		public static IMzwExitGameCallBack asInterface(IBinder obj) {
			if (obj == null) {
				return null;
			}
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if ((iin != null) && (iin instanceof IMzwExitGameCallBack)) {
				return ((IMzwExitGameCallBack) iin);
			}
			return new Proxy(obj);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		static class Proxy implements IMzwExitGameCallBack {

			private IBinder remoteBinder;

			Proxy(IBinder remote) {
				remoteBinder = remote;
			}

			@Override
			public IBinder asBinder() {
				return remoteBinder;
			}
		}
	}
}
