// Stand-in for the Sina Weibo Android SDK 2.x: OAuth2 access token.
package com.weibo.sdk.android;

public class Oauth2AccessToken {

	public Oauth2AccessToken(String token, String expiresIn) {
	}
}
