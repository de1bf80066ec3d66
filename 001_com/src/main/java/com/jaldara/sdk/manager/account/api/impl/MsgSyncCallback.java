/*
 * Callback for the post-login message list fetch, adding no handling beyond SimpleHttpCallback.
 */
package com.jaldara.sdk.manager.account.api.impl;

import com.jaldara.sdk.core.http.SimpleHttpCallback;

class MsgSyncCallback extends SimpleHttpCallback {
   final LoginCallback owner;

   MsgSyncCallback(final LoginCallback owner) {
      super();
      this.owner = owner;
   }
}
