// Stand-in for the SDK's own server (not rebuilt): /icon_config.php, the float menu's header icon and title.
package com.jaldara.stub.server;

import org.json.JSONObject;

public class FloatActs {

	/** the header the server hands out: icon_6 {img_url, name} */
	public volatile String imgUrl = "", title = "游戏助手";

	FloatActs(StubServer server) {
		server.acts.put("/icon_config.php", p -> new JSONObject().put("icon_6", new JSONObject().put("img_url", imgUrl).put("name", title)));
	}
}
