package com.jaldara.sdk.business.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.manager.account.AccountManager;
import com.jaldara.sdk.business.gift.MiscTestSupport;
import com.jaldara.stub.server.MiscActs;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {

	@After
	public void logOut() {
		AccountManager.setCurrentUser(null);
	}

	private FeedBackActivity open(int page) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedBackActivity.class).putExtra("pageIndex", page);
		return Robolectric.buildActivity(FeedBackActivity.class, intent).setup().get();
	}

	@Test
	public void askingSendsTypeTextAndContact() throws Exception {
		final MiscActs server = MiscTestSupport.server();
		MiscTestSupport.login("7401", "13800000005");
		FeedBackActivity activity = open(1);
		activity.findViewById(R.id.mzw_sdk_id_mypay_pay_btn).performClick();
		((EditText) activity.findViewById(R.id.mzw_sdk_id_feedback_description_edit)).setText("充值之后元宝没有到账，请帮忙查一下");
		((EditText) activity.findViewById(R.id.mzw_sdk_id_feedback_userinfo_edit)).setText("QQ 12345");
		activity.findViewById(R.id.mzw_sdk_id_feedback_upbtn).performClick();
		MiscTestSupport.await(new Callable<Boolean>() {
			public Boolean call() {
				return server.feedbacks.containsKey("7401");
			}
		});
		JSONObject asked = server.feedbacks.get("7401").getJSONObject(0);
		assertEquals("2", asked.getString("type"));
		assertEquals("充值之后元宝没有到账，请帮忙查一下", asked.getString("content"));
		assertEquals("QQ 12345", asked.getString("contact"));
		assertEquals("[]", asked.getString("images"));
		MiscTestSupport.await(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowDialog.getLatestDialog() != null
						&& ShadowDialog.getLatestDialog().findViewById(R.id.mzw_sdk_id_msgdialog_text) != null;
			}
		});
		assertEquals("提交成功！感谢您的反馈，我们会在24小时内给您回复。",
				((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.mzw_sdk_id_msgdialog_text)).getText().toString());
	}

	/** the gallery as the picker's answer names it: one row with the picture's file path */
	public static class Gallery extends ContentProvider {
		static String path;
		public boolean onCreate() { return true; }
		public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.Images.Media.DATA });
			cursor.addRow(new Object[] { path });
			return cursor;
		}
		public String getType(Uri uri) { return "image/png"; }
		public Uri insert(Uri uri, ContentValues values) { return null; }
		public int delete(Uri uri, String selection, String[] args) { return 0; }
		public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
	}

	@Test
	public void aPickedImageIsSentWithTheQuestion() throws Exception {
		final MiscActs server = MiscTestSupport.server();
		MiscTestSupport.login("7405", "13800000010");
		FeedBackActivity activity = open(1);
		File picture = new File(activity.getCacheDir(), "shot.png");
		FileOutputStream out = new FileOutputStream(picture);
		Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		Gallery.path = picture.getPath();
		Robolectric.buildContentProvider(Gallery.class).create("media.test");

		GridView grid = (GridView) activity.findViewById(R.id.mzw_sdk_id_feedback_img_gridview);
		grid.getAdapter().getView(0, null, grid).findViewById(R.id.queue_image_item).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media.test/images/1")));
		assertEquals(2, grid.getAdapter().getCount());

		((EditText) activity.findViewById(R.id.mzw_sdk_id_feedback_description_edit)).setText("截图里是充值失败的提示页面");
		activity.findViewById(R.id.mzw_sdk_id_feedback_upbtn).performClick();
		MiscTestSupport.await(new Callable<Boolean>() {
			public Boolean call() {
				return server.feedbacks.containsKey("7405");
			}
		});
		String images = server.feedbacks.get("7405").getJSONObject(0).getString("images");
		assertTrue(images.length() > 2 && !images.contains(","));
	}

	@Test
	public void textOutside10To150CharactersIsNotSent() throws Exception {
		MiscActs server = MiscTestSupport.server();
		MiscTestSupport.login("7402", "13800000006");
		FeedBackActivity activity = open(1);
		((EditText) activity.findViewById(R.id.mzw_sdk_id_feedback_description_edit)).setText("没到账");
		activity.findViewById(R.id.mzw_sdk_id_feedback_upbtn).performClick();
		assertEquals(activity.getString(R.string.mzw_sdk_feedback_10to150), ShadowToast.getTextOfLatestToast());
		StringBuilder tooLong = new StringBuilder();
		for (int i = 0; i < 151; i++)
			tooLong.append("字");
		((EditText) activity.findViewById(R.id.mzw_sdk_id_feedback_description_edit)).setText(tooLong);
		activity.findViewById(R.id.mzw_sdk_id_feedback_upbtn).performClick();
		assertEquals(activity.getString(R.string.mzw_sdk_feedback_toolong), ShadowToast.getTextOfLatestToast());
		Thread.sleep(300);
		assertNull(server.feedbacks.get("7402"));
	}

	@Test
	public void myFeedbackShowsUnreadRepliesAndSendsAReply() throws Exception {
		final MiscActs server = MiscTestSupport.server();
		MiscTestSupport.login("7403", "13800000007");
		server.feedbacks.put("7403", new JSONArray().put(new JSONObject().put("id", "7403-1").put("type", "1")
				.put("content", "账号登录不上").put("date", "2026-12-14").put("reply", new JSONArray())));
		server.adminReply("7403", 0, "请重新设置密码后登录");
		final FeedBackActivity activity = open(2);
		final ListView list = (ListView) activity.findViewById(R.id.mzw_sdk_id_myquestion_listview);
		MiscTestSupport.await(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter().getCount() == 1;
			}
		});
		assertEquals("1", ((TextView) activity.findViewById(R.id.mzw_sdk_id_tv_feedback_mynumber)).getText().toString());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("已回复", ((TextView) row.findViewById(R.id.feedback_state)).getText().toString());


		ViewGroup replies = (ViewGroup) row.findViewById(R.id.mzw_sdk_id_feedback_reply_content);
		replies.getChildAt(0).findViewById(R.id.queue_item_reply).performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		((EditText) popup.getContentView().findViewById(R.id.mzw_sdk_id_popupwindow_editText)).setText("已经可以登录了，谢谢客服");
		((Button) popup.getContentView().findViewById(R.id.mzw_sdk_id_popupwindow_btn)).performClick();
		MiscTestSupport.await(new Callable<Boolean>() {
			public Boolean call() throws Exception {
				return server.feedbacks.get("7403").getJSONObject(0).getJSONArray("reply").length() == 2;
			}
		});
		JSONObject mine = server.feedbacks.get("7403").getJSONObject(0).getJSONArray("reply").getJSONObject(1);
		assertEquals("已经可以登录了，谢谢客服", mine.getString("reply_content"));
		assertEquals("0", mine.getString("adminid"));
		MiscTestSupport.await(new Callable<Boolean>() {
			public Boolean call() {
				return activity.getString(R.string.mzw_sdk_feedback_reply_success).equals(ShadowToast.getTextOfLatestToast());
			}
		});
	}

	@Test
	public void normalQuestionsFillTheThreeTypeTabs() throws Exception {
		MiscTestSupport.server();
		MiscTestSupport.login("7404", "13800000008");
		final FeedBackActivity activity = open(0);
		MiscTestSupport.await(new Callable<Boolean>() {
			public Boolean call() {
				return "其他问题".equals(((Button) activity.findViewById(R.id.mzw_sdk_id_mynormalquestion_other_btn)).getText().toString());
			}
		});
		assertEquals("账号问题", ((Button) activity.findViewById(R.id.mzw_sdk_id_mynormalquestion_account_btn)).getText().toString());
		ListView list = (ListView) activity.findViewById(R.id.mzw_sdk_id_mynormalquestion_listview);
		assertEquals(1, list.getAdapter().getCount());
	}
}
