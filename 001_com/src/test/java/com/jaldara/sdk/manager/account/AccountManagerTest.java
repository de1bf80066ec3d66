package com.jaldara.sdk.manager.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.jaldara.sdk.core.config.AppConfig;
import com.jaldara.sdk.manager.account.domain.User;
import com.jaldara.sdk.manager.account.domain.UserData;
import com.jaldara.sdk.service.IMzwLoginCallBack;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AccountManagerTest {

	AccountManager manager;

	@Before
	public void setUp() {
		manager = AccountManager.getInstance();
		for (UserData ud : manager.getAllUserData())
			manager.removeUserData(ud);
	}

	private void save(String name, String phone, long time) {
		UserData ud = new UserData();
		ud.setUserName(name);
		ud.setPhone(phone);
		ud.setTime(time);
		manager.saveUserData(ud);
	}

	@Test
	public void savedUsersComeNewestFirstAndAreFoundByPhone() {
		save("a1", "", 100L);
		save("a3", "13800000009", 300L);
		save("a2", "", 200L);
		List<String> names = new ArrayList<String>();
		for (UserData ud : manager.getAllUserData())
			names.add(ud.getUserName());
		assertEquals("[a3, a2, a1]", names.toString());
		assertEquals("a3", manager.findUserByPhone("13800000009").getUserName());
		assertNull(manager.getUserData("13800000009"));
	}

	@Test
	public void releaseClearsTheCurrentUserKeepsTheListAndReportsLogout() {
		final List<String> results = new ArrayList<String>();
		AppConfig.loginCallback = new IMzwLoginCallBack.Stub() {
			@Override
			public void onResult(int code, String text) {
				results.add(code + "|" + text);
			}
		};
		User user = new User();
		user.setUserid("77");
		user.setUsername("a7");
		AccountFacade.saveUser(user);

		AccountFacade.release(RuntimeEnvironment.getApplication());

		assertNull(AccountManager.getCurrentUser());
		assertEquals("a7", manager.getFirstUserData().getUserName());
		assertEquals("[6|注销登出]", results.toString());
	}
}
