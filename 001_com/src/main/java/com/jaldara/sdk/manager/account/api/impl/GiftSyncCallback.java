/*
 * Callback for the post-login gift list fetch, adding no handling beyond SimpleHttpCallback.
 */
package com.jaldara.sdk.manager.account.api.impl;

import com.jaldara.sdk.core.http.SimpleHttpCallback;

class GiftSyncCallback extends SimpleHttpCallback {
   final LoginCallback owner;

   GiftSyncCallback(final LoginCallback owner) {
      super();
      this.owner = owner;
   }
}
