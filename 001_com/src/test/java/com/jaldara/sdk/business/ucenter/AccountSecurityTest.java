package com.jaldara.sdk.business.ucenter;

import static com.jaldara.sdk.business.ucenter.UcenterTestSupport.await;
import static com.jaldara.sdk.business.ucenter.UcenterTestSupport.login;
import static com.jaldara.sdk.business.ucenter.UcenterTestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.general.view.views.BlockEditText;
import com.jaldara.sdk.manager.account.AccountManager;
import com.jaldara.stub.server.AccountActs;
import com.jaldara.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountSecurityTest {

	private AccountSecurityActivity open(int pageIndex) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountSecurityActivity.class).putExtra("pageIndex", pageIndex);
		return Robolectric.buildActivity(AccountSecurityActivity.class, intent).setup().get();
	}

	private static void type(AccountSecurityActivity a, int id, String text) {
		((BlockEditText) a.findViewById(id)).setText(text);
	}

	private static String text(AccountSecurityActivity a, int id) {
		View v = a.findViewById(id);
		return v instanceof BlockEditText ? ((BlockEditText) v).getText().toString() : ((TextView) v).getText().toString();
	}

	@Test
	public void pageIndexOpensSecurityQuestionsWhichBindAndUnbind() throws Exception {
		final StubServer server = server();
		final AccountActs.Account account = login("", false);
		final AccountSecurityActivity a = open(2);
		assertTrue(a.getFragmentManager().findFragmentById(R.id.mzw_sdk_id_accountsecurity_fl) instanceof BindSecurityFragment);
		assertEquals(0xffeb5f66, ((TextView) a.findViewById(R.id.mzw_sdk_id_tv_bind_secret)).getCurrentTextColor());
		await(() -> "您父亲的姓名是？".equals(text(a, R.id.mzw_sdk_question_2_selected)));

		for (int id : new int[] { R.id.mzw_sdk_answer_1_input, R.id.mzw_sdk_answer_2_input, R.id.mzw_sdk_answer_3_input })
			type(a, id, "answer" + id);
		a.findViewById(R.id.mzw_sdk_submit_bind).performClick();
		await(() -> "解除密保".equals(text(a, R.id.mzw_sdk_submit_bind)));
		assertEquals("2", server.ucenter.security.get(account.uid).get("code2"));
		assertFalse(a.findViewById(R.id.mzw_sdk_question_1_layout).isClickable());

		for (int id : new int[] { R.id.mzw_sdk_answer_1_input, R.id.mzw_sdk_answer_2_input, R.id.mzw_sdk_answer_3_input })
			type(a, id, "answer" + id);
		a.findViewById(R.id.mzw_sdk_submit_bind).performClick();
		await(() -> "绑定密保".equals(text(a, R.id.mzw_sdk_submit_bind)));
		assertFalse(server.ucenter.security.containsKey(account.uid));
	}

	@Test
	public void sameQuestionTwiceIsRefusedBeforeAnyRequest() throws Exception {
		final StubServer server = server();
		login("", false);
		final AccountSecurityActivity a = open(2);
		await(() -> "您父亲的姓名是？".equals(text(a, R.id.mzw_sdk_question_2_selected)));
		a.findViewById(R.id.mzw_sdk_question_2_layout).performClick();
		BindSecurityFragment f = (BindSecurityFragment) a.getFragmentManager().findFragmentById(R.id.mzw_sdk_id_accountsecurity_fl);
		ListView popup = (ListView) f.popupWindow.getContentView().findViewById(R.id.mzw_sdk_music_listview);
		popup.performItemClick(null, 0, 0);
		assertEquals("您母亲的姓名是？", text(a, R.id.mzw_sdk_question_2_selected));
		int sent = server.received.size();
		a.findViewById(R.id.mzw_sdk_submit_bind).performClick();
		assertEquals("密保问题不能重复", ShadowToast.getTextOfLatestToast());
		assertEquals(sent, server.received.size());
	}

	@Test
	public void bindPhoneWithCodeThenChangeToAnotherNumber() throws Exception {
		final StubServer server = server();
		final AccountActs.Account account = login("", true);
		final AccountSecurityActivity a = open(0);
		final String first = "139" + account.uid + "001", second = "137" + account.uid + "002";

		type(a, R.id.mzw_sdk_phone_input, first);
		a.findViewById(R.id.mzw_sdk_bind_phone).performClick();
		await(() -> a.findViewById(R.id.mzw_sdk_procode_input_layout).getVisibility() == View.VISIBLE);
		type(a, R.id.mzw_sdk_code_input, server.accounts.codes.get(first));
		a.findViewById(R.id.mzw_sdk_bind_phone).performClick();
		await(() -> first.equals(account.phone) && first.equals(AccountManager.getCurrentUser().getPhonenumber()));
		assertEquals(first.substring(0, 3) + "****" + first.substring(7), text(a, R.id.mzw_sdk_phone_input));
		assertFalse(AccountManager.getCurrentUser().isVisitor());

		// 换绑：先验证旧号码（解绑），再绑定新号码
		a.findViewById(R.id.mzw_sdk_bind_phone).performClick();
		await(() -> a.findViewById(R.id.mzw_sdk_procode_input_layout).getVisibility() == View.VISIBLE);
		type(a, R.id.mzw_sdk_code_input, server.accounts.codes.get(first));
		a.findViewById(R.id.mzw_sdk_bind_phone).performClick();
		await(() -> "".equals(account.phone) && "".equals(text(a, R.id.mzw_sdk_phone_input)));
		type(a, R.id.mzw_sdk_phone_input, second);
		a.findViewById(R.id.mzw_sdk_bind_phone).performClick();
		await(() -> a.findViewById(R.id.mzw_sdk_procode_input_layout).getVisibility() == View.VISIBLE);
		type(a, R.id.mzw_sdk_code_input, server.accounts.codes.get(second));
		a.findViewById(R.id.mzw_sdk_bind_phone).performClick();
		final String masked = second.substring(0, 3) + "****" + second.substring(7);
		await(() -> second.equals(account.phone) && masked.equals(text(a, R.id.mzw_sdk_phone_input)));
		assertEquals("updatebind", lastOf(server, "bind_new_phone").get("actfunction"));
	}

	@Test
	public void bindEmailWithCodeThenUnbind() throws Exception {
		final StubServer server = server();
		final AccountActs.Account account = login("", false);
		final AccountSecurityActivity a = open(1);
		final String mail = "player" + account.uid + "@example.com";

		type(a, R.id.mzw_sdk_email_input, mail);
		a.findViewById(R.id.mzw_sdk_phone_bind).performClick();
		await(() -> a.findViewById(R.id.mzw_sdk_sms_layout).getVisibility() == View.VISIBLE);
		type(a, R.id.mzw_sdk_sms_input, server.accounts.codes.get(mail));
		a.findViewById(R.id.mzw_sdk_phone_bind).performClick();
		await(() -> mail.equals(account.mail) && "解除绑定".equals(text(a, R.id.mzw_sdk_phone_bind)));
		String local = "player" + account.uid;
		assertEquals(local.substring(0, local.length() - 4) + "****@example.com", text(a, R.id.mzw_sdk_email_input));

		a.findViewById(R.id.mzw_sdk_phone_bind).performClick();
		await(() -> a.findViewById(R.id.mzw_sdk_sms_layout).getVisibility() == View.VISIBLE);
		type(a, R.id.mzw_sdk_sms_input, server.accounts.codes.get(mail));
		a.findViewById(R.id.mzw_sdk_phone_bind).performClick();
		await(() -> "".equals(account.mail) && "绑定".equals(text(a, R.id.mzw_sdk_phone_bind)));
		assertEquals("", text(a, R.id.mzw_sdk_email_input));
		assertEquals("", AccountManager.getInstance().loadUser().getMail());
	}

	@Test
	public void changePasswordThenLogInAgainWithIt() throws Exception {
		final StubServer server = server();
		final AccountActs.Account account = login("13500000000", false);
		final AccountSecurityActivity a = open(3);
		type(a, R.id.mzw_sdk_id_modifypwd_oldpwd, "oldpass1");
		type(a, R.id.mzw_sdk_id_modifypwd_newpwd, "newpass22");
		type(a, R.id.mzw_sdk_id_modifypwd_renewpwd, "newpass22");
		a.findViewById(R.id.mzw_sdk_id_modifypwd_modifybutton).performClick();
		await(() -> "newpass22".equals(account.pwd));
		// 用新密码重新登录，成功后关闭SDK界面
		await(() -> a.isFinishing());
		assertEquals("newpass22", lastOf(server, "login").get("pwd"));
	}

	@Test
	public void guestWithoutPhoneSetsPasswordAndIsSentToBindPhone() throws Exception {
		final StubServer server = server();
		final AccountActs.Account account = login("", true);
		final AccountSecurityActivity a = open(3);
		assertEquals(View.GONE, a.findViewById(R.id.mzw_sdk_id_modifypwd_oldpwd).getVisibility());
		type(a, R.id.mzw_sdk_id_modifypwd_newpwd, "short");
		type(a, R.id.mzw_sdk_id_modifypwd_renewpwd, "short");
		int sent = server.received.size();
		a.findViewById(R.id.mzw_sdk_id_modifypwd_modifybutton).performClick();
		assertEquals("密码长度须为7-20位", ShadowToast.getTextOfLatestToast());
		assertEquals(sent, server.received.size());

		type(a, R.id.mzw_sdk_id_modifypwd_newpwd, "guestpass7");
		type(a, R.id.mzw_sdk_id_modifypwd_renewpwd, "guestpass7");
		a.findViewById(R.id.mzw_sdk_id_modifypwd_modifybutton).performClick();
		await(() -> a.isFinishing());
		assertEquals("guestpass7", account.pwd);
		Intent sentIntent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(
				shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size() - 1);
		assertEquals("com.jaldara.startactivity", sentIntent.getAction());
		assertEquals("3", sentIntent.getStringExtra("startflag"));
		assertEquals(0, sentIntent.getIntExtra("pageIndex", -1));
	}

	static java.util.Map<String, String> lastOf(StubServer server, String act) {
		for (int i = server.received.size() - 1; i >= 0; i--)
			if (act.equals(server.received.get(i).get("act")))
				return server.received.get(i);
		return null;
	}
}
