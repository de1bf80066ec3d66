package com.jaldara.sdk.business.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.jaldara.sdk.R;
import com.jaldara.sdk.general.view.views.BlockEditText;
import com.jaldara.stub.server.AccountActs;
import com.jaldara.stub.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FindPasswordTest {

	StubServer server;

	@Before
	public void setUp() throws Exception {
		server = LoginTestSupport.server();
	}

	private static void type(Activity a, int id, String text) {
		((BlockEditText) a.findViewById(id)).setText(text);
	}

	private static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private void resetTo(FindPwdResetPwdActivity reset, String code, String pwd) throws Exception {
		if (code != null)
			type(reset, R.id.mzw_sdk_id_findpwd_resetpwd_blockedit_code, code);
		type(reset, R.id.mzw_sdk_id_findpwd_resetpwd_blockedit_pwd, pwd);
		reset.findViewById(R.id.mzw_sdk_id_findpwd_resetpwd_button_reset).performClick();
		LoginTestSupport.await(() -> "密码重置成功，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void byPhoneWithSmsCode() throws Exception {
		AccountActs.Account account = server.accounts.add("player41", "oldpass1", "13800000041");
		FinidPwdByPhoneActivity a = Robolectric.buildActivity(FinidPwdByPhoneActivity.class).setup().get();
		type(a, R.id.mzw_sdk_id_findpwd_secret_phone, "13800000041");
		a.findViewById(R.id.mzw_sdk_id_findpwd_secret_phone_confirm_btn).performClick();
		LoginTestSupport.await(() -> shadowOf(a).peekNextStartedActivity() != null);

		resetTo(next(a, FindPwdResetPwdActivity.class), server.accounts.codes.get("13800000041"), "newpass1");
		assertEquals("newpass1", account.pwd);
		// 新密码与验证码放在请求体里，不进网址
		assertEquals("POST", LoginTestSupport.lastRequest("reset_pwd").get("_method"));
	}

	@Test
	public void byMailWithMailedCode() throws Exception {
		AccountActs.Account account = server.accounts.add("player42", "oldpass1", "");
		account.mail = "p42@mail.example";
		FindPwdByEmailActivity a = Robolectric.buildActivity(FindPwdByEmailActivity.class).setup().get();
		type(a, R.id.mzw_sdk_id_findpwd_secret_phone, "p42@mail.example");
		a.findViewById(R.id.mzw_sdk_id_findpwd_secret_phone_confirm_btn).performClick();
		LoginTestSupport.await(() -> shadowOf(a).peekNextStartedActivity() != null);

		resetTo(next(a, FindPwdResetPwdActivity.class), server.accounts.codes.get("p42@mail.example"), "newpass2");
		assertEquals("newpass2", account.pwd);
	}

	@Test
	public void bySecretQuestions() throws Exception {
		AccountActs.Account account = server.accounts.add("player43", "oldpass1", "");
		account.questions = new String[] { "小学校名？", "出生城市？", "宠物名？" };
		account.answers = new String[] { "一小", "北京", "旺财" };
		Intent answer = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), FindPwdBySecretConfirmAnswerActivity.class)
				.putExtra("uid", account.uid);
		FindPwdBySecretConfirmAnswerActivity a = Robolectric.buildActivity(FindPwdBySecretConfirmAnswerActivity.class, answer).setup().get();
		LoginTestSupport.await(() -> "出生城市？".equals(((android.widget.TextView) a.findViewById(R.id.mzw_sdk_id_findpwd_secret_question_2)).getText().toString()));
		type(a, R.id.mzw_sdk_id_findpwd_secret_answer_1, "一小");
		type(a, R.id.mzw_sdk_id_findpwd_secret_answer_2, "北京");
		type(a, R.id.mzw_sdk_id_findpwd_secret_answer_3, "旺财");
		a.findViewById(R.id.mzw_sdk_id_findpwd_reset_password_btn).performClick();
		LoginTestSupport.await(() -> shadowOf(a).peekNextStartedActivity() != null);

		resetTo(next(a, FindPwdResetPwdActivity.class), null, "newpass3");
		assertEquals("newpass3", account.pwd);
	}

	@Test
	public void shortNewPasswordIsRefused() throws Exception {
		FindPwdResetPwdActivity reset = Robolectric.buildActivity(FindPwdResetPwdActivity.class,
				new Intent().putExtra("uid", "-1").putExtra("userphone", "13800000049")).setup().get();
		int before = LoginTestSupport.count("reset_pwd");
		type(reset, R.id.mzw_sdk_id_findpwd_resetpwd_blockedit_code, "123456");
		type(reset, R.id.mzw_sdk_id_findpwd_resetpwd_blockedit_pwd, "short");
		reset.findViewById(R.id.mzw_sdk_id_findpwd_resetpwd_button_reset).performClick();
		assertEquals("密码须为7-20位", ShadowToast.getTextOfLatestToast());
		assertEquals(before, LoginTestSupport.count("reset_pwd"));
	}
}
