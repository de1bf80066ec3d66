package com.jaldara.sdk.business.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.jaldara.sdk.R;
import com.jaldara.sdk.core.http.SimpleHttpCallback;
import com.jaldara.sdk.core.util.PostLoginRouter;
import com.jaldara.sdk.manager.account.AccountManager;
import com.jaldara.sdk.general.view.views.BlockEditText;
import com.jaldara.sdk.manager.account.domain.User;
import com.jaldara.stub.server.AccountActs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PostLoginRoutingTest {

	Activity activity;

	@Before
	public void setUp() throws Exception {
		LoginTestSupport.server();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	private static User user(String rUsername, String rPhone) {
		User user = new User();
		user.setUserid("501");
		user.setUsername("player31");
		user.setGametoken("gt501");
		user.setR_username(rUsername);
		user.setR_phone(rPhone);
		return user;
	}

	private Intent route(User user) {
		PostLoginRouter.routeAfterLogin(activity, user, new SimpleHttpCallback());
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void forcedRenameComesBeforeForcedRebind() {
		Intent next = route(user("1", "1"));
		assertEquals(TipDialogActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("0", next.getStringExtra("flag"));
		assertEquals("501", next.getStringExtra("uid"));
		assertTrue(LoginTestSupport.results.isEmpty());
	}

	@Test
	public void forcedRebindPhone() {
		assertEquals("1", route(user("0", "1")).getStringExtra("flag"));
	}

	@Test
	public void plainLoginGivesTheGameItsToken() {
		route(user("0", "0"));
		assertEquals("0|gt501", LoginTestSupport.results.get(0));
	}

	@Test
	public void renameTipRewritesTheSavedUser() throws Exception {
		User user = user("1", "0");
		AccountManager.setCurrentUser(user);
		AccountManager.getInstance().saveUser(user);
		LoginTestSupport.saveUserData("player31", "x", "", 1L);
		Robolectric.buildActivity(TipDialogActivity.class,
				new Intent().putExtra("flag", "2").putExtra("username", "player32")).setup();
		assertEquals("player32", AccountManager.getInstance().getFirstUserData().getUserName());
		assertEquals(null, AccountManager.getInstance().getUserData("player31"));
	}
	@Test
	public void renameScreenSendsTheNewNameAndOpensTheDoneTip() throws Exception {
		AccountActs.Account account = LoginTestSupport.server().accounts.add("player33", "secret77", "");
		ModifyUserNameActivity m = Robolectric.buildActivity(ModifyUserNameActivity.class,
				new Intent().putExtra("uid", account.uid)).setup().get();
		((BlockEditText) m.findViewById(R.id.mzw_sdk_id_rename_newname_bet)).setText("player34");
		m.findViewById(R.id.mzw_sdk_id_rename_btn).performClick();
		LoginTestSupport.await(() -> shadowOf(m).peekNextStartedActivity() != null);

		Intent next = shadowOf(m).getNextStartedActivity();
		assertEquals(TipDialogActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("2", next.getStringExtra("flag"));
		assertEquals("player34", account.name);
	}
}
