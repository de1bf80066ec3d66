/*
 * Collects a feedback report, made of a type chosen from three tabs, a description, contact text
 * and any picked images, and sends it through FeedbackManager with this fragment as the
 * HttpCallback. Each image returned to onActivityResult is shrunk by comp and then
 * compressImageAndConvertString. The base64 result goes into the static drawableStrings list, and
 * the full bitmap goes into drawableList, which the grid adapter shows. submit joins the strings
 * with convertDrawableList and shows a loading dialog that onSuccess or onFailure hides again. The
 * static list is only created in initContentView, so addDrawable and removeDrawable need that to
 * have run first.
 */
package com.jaldara.sdk.business.feedback;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.business.feedback.adapter.FeedBackImageAdapter;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.general.BaseFragment;
import com.jaldara.sdk.general.view.viewparse.ViewInject;
import com.jaldara.sdk.general.view.views.ScrollViewChildGridView;
import com.jaldara.sdk.manager.feedback.FeedbackManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Page for sending new feedback. The user picks a type tab, writes 10 to 150 characters and may
 * attach images. Images are sent as base64 JPEG strings through FeedbackManager, and the result
 * comes back in onSuccess under the tag "FEEDBACK".
 */
@SuppressLint("SimpleDateFormat")
public class FeedBackQuestFragment extends BaseFragment implements OnClickListener,
		HttpCallback {

	public static final int IMAGE_OPEN = 1;
	private static final int FEED_RESPONSE = 1;

	@ViewInject(id = R.id.mzw_sdk_id_mypay_account_btn)
	private Button accountButton;
	@ViewInject(id = R.id.mzw_sdk_id_mypay_pay_btn)
	private Button payButton;
	@ViewInject(id = R.id.mzw_sdk_id_mypay_other_btn)
	private Button otherButton;
	@ViewInject(id = R.id.mzw_sdk_id_feedback_description_edit)
	EditText descEdit;
	@ViewInject(id = R.id.mzw_sdk_id_feedback_userinfo_edit)
	EditText userinfoEdit;
	@ViewInject(id = R.id.mzw_sdk_id_feedback_img_gridview)
	private ScrollViewChildGridView mzw_sdk_id_feedback_img_gridview;
	@ViewInject(id = R.id.mzw_sdk_id_feedback_upbtn)
	private Button upbtn;

	List<Drawable> drawableList;

	/**
	 * Static, so every instance of this fragment and the static addDrawable/removeDrawable share
	 * one list. onActivityResult appends here and to drawableList together, so index i in both
	 * lists is the same image as long as removals hit both.
	 */
	private static List<String> drawableStrings;

	/**
	 * Throws NullPointerException if called before initContentView has created the list.
	 */
	public static void addDrawable(String drawable) {
		drawableStrings.add(drawable);
	}
	

	FeedBackImageAdapter fbia;
	/**
	 * 反馈类型
	 */
	private String type = "1";
	/**
	 * 反馈内容
	 */
	private String content;
	/**
	 * 联系方式
	 */
	private String contact;

	/**
	 * Taken in initBeforeView and used as the context for the adapter, the request and the success
	 * broadcast.
	 */
	private Activity relyActivity;

	private Handler mHandler;

	public static FeedBackQuestFragment newInstance() {
		FeedBackQuestFragment fragment = new FeedBackQuestFragment();
		return fragment;
	}

	@Override
	public View setView(LayoutInflater inflater, ViewGroup container) {
		View view = inflater.inflate(R.layout.mzw_sdk_feedback_pager_00,
				container, false);
		return view;
	}

	@Override
	public void initBeforeView() {
		relyActivity = getActivity();
	}

	@Override
	public void initBusiness() {
		initContentView();
	}

	@Override
	public void onCancel(String tag) {

	}

	@Override
	public void onStart(String tag) {

	}

	@Override
	public void onFinish(String tag) {

	}

	@Override
	public void onFailure(String tag, String code, String msg) {
		// Hides the loading dialog that submit opened, then shows the generic error.
		hidenLoadingDialog();
		showToast(R.string.mzw_sdk_feedback_error);
	}

	@Override
	public void onSuccess(String tag, Bundle extra) {
		hidenLoadingDialog();
		// Only results tagged "FEEDBACK" are handled. A "code" of "0" means success, and any other
		// or missing code shows the error toast.
		if (tag.equals("FEEDBACK")) {// 问题反馈
			// 返回反馈结果
			if ("0".equals(extra.getString("code"))) {
				showFeedSuccessDialog(relyActivity);
			} else {
				showToast(R.string.mzw_sdk_feedback_error);
			}
		}
	}

	public void onClick(View v) {
		// The three type tabs map to 1, 2 and 3, which setButtonStyle stores as the type string
		// sent with the report.
		switch (v.getId()) {
		case R.id.mzw_sdk_id_mypay_account_btn:
			// 点击账号充值类型，修改显示样式
			setButtonStyle(1);
			break;

		case R.id.mzw_sdk_id_mypay_pay_btn:
			// 点击支付类型，修改显示样式
			setButtonStyle(2);
			break;

		case R.id.mzw_sdk_id_mypay_other_btn:
			// 点击其他类型，修改显示样式
			setButtonStyle(3);
			break;
		case R.id.mzw_sdk_id_feedback_upbtn:
			submit();
			break;
		default:
			break;
		}
	}

	@SuppressWarnings("deprecation")
	private void initContentView() {
		// Both lists are replaced here, so each time the view is built it starts with no attached
		// images. The adapter keeps a reference to this same drawableList.
		drawableList = new ArrayList<Drawable>();
		drawableStrings = new ArrayList<String>();
		fbia = new FeedBackImageAdapter(relyActivity, drawableList);
		mzw_sdk_id_feedback_img_gridview.setAdapter(fbia);
		accountButton.setOnClickListener(this);
		payButton.setOnClickListener(this);
		otherButton.setOnClickListener(this);
		upbtn.setOnClickListener(this);
	}

	/**
	 * 设置文字样式
	 */
	private void setButtonStyle(int btn) {
		// All three tabs are reset to the normal style first, so exactly one ends up highlighted.
		// type becomes the decimal text of btn, e.g. 2 gives "2".
		accountButton.setTextColor(getResources().getColor(
				R.color.mzw_sdk_fedback_button_textcolor));
		accountButton
				.setBackgroundResource(R.drawable.mzw_sdk_mypay_top_btn_nor);
		payButton.setTextColor(getResources().getColor(
				R.color.mzw_sdk_fedback_button_textcolor));
		payButton.setBackgroundResource(R.drawable.mzw_sdk_mypay_top_btn_nor);
		otherButton.setTextColor(getResources().getColor(
				R.color.mzw_sdk_fedback_button_textcolor));
		otherButton.setBackgroundResource(R.drawable.mzw_sdk_mypay_top_btn_nor);
		type = btn + "";
		switch (btn) {
		case 1:
			accountButton.setTextColor(getResources().getColor(
					R.color.mzw_sdk_mypay_top_text_stressed_color));
			accountButton
					.setBackgroundResource(R.drawable.mzw_sdk_mypay_top_btn_selected);
			break;
		case 2:
			payButton.setTextColor(getResources().getColor(
					R.color.mzw_sdk_mypay_top_text_stressed_color));
			payButton
					.setBackgroundResource(R.drawable.mzw_sdk_mypay_top_btn_selected);
			break;
		case 3:
			otherButton.setTextColor(getResources().getColor(
					R.color.mzw_sdk_mypay_top_text_stressed_color));
			otherButton
					.setBackgroundResource(R.drawable.mzw_sdk_mypay_top_btn_selected);
			break;

		}
	}

	private void submit() {
		content = descEdit.getText().toString();
		contact = userinfoEdit.getText().toString();
		// Length is counted with String.length(): 9 characters shows the 10-to-150 toast, 151
		// shows the too-long toast, and both 10 and 150 are accepted. The contact text is not
		// checked.
		if (content.length() < 10) {
			showToast(R.string.mzw_sdk_feedback_10to150);
		} else if (content.length() > 150) {
			showToast(R.string.mzw_sdk_feedback_toolong);
		} else {
			showLoadingDialog();
			// All images travel as one bracketed, comma-joined string, and the reply comes back
			// through this fragment's callback methods.
			FeedbackManager.submitFeedback(relyActivity, type, content, contact, convertDrawableList(drawableStrings), this);
		}
	}

	/**
	 * 展示反馈成功Dialog
	 */
	private void showFeedSuccessDialog(final Context context) {
		// show() runs before setContentView so that the custom layout placed on the window
		// replaces the default AlertDialog content instead of being overwritten by it.
		final AlertDialog dialog = new AlertDialog.Builder(context).create();
		dialog.show();
		Window view = dialog.getWindow();
		view.setContentView(R.layout.mzw_sdk_message_dialog);
		ImageView imageView = (ImageView) view
				.findViewById(R.id.mzw_sdk_id_msgdialog_left);
		imageView.setVisibility(View.GONE);
		TextView msgTextView = (TextView) view
				.findViewById(R.id.mzw_sdk_id_msgdialog_text);
		msgTextView.setText("提交成功！感谢您的反馈，我们会在24小时内给您回复。");
		// 返回游戏
		Button backButton = (Button) view
				.findViewById(R.id.mzw_sdk_id_msgdialog_btnleft);
		backButton.setText("返回游戏");
		// Both buttons only dismiss the dialog, and the form fields keep what the user typed.
		backButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		// 继续反馈
		Button continueButton = (Button) view
				.findViewById(R.id.mzw_sdk_id_msgdialog_btnright);
		continueButton.setText("继续反馈");
		continueButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		// Tells any receiver registered for this action that a submission succeeded.
		Intent intent = new Intent();
		intent.setAction("com.jaldara.feedback");
		relyActivity.sendBroadcast(intent);

	}

	/**
	 * 按比例缩小图片后再进行质量压缩
	 */
	private String comp(Bitmap bitmap) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		// Integer division means this fires at 1025 KB or more, i.e. at least 1,049,600 bytes of
		// JPEG at quality 100.
		if (baos.toByteArray().length / 1024 > 1024) {// 判断如果图片大于1M,进行压缩避免在生成图片（BitmapFactory.decodeStream）时溢出
			baos.reset();// 重置baos即清空baos
			bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);// 这里压缩50%，把压缩后的数据存放到baos中
		}
		ByteArrayInputStream isBm = new ByteArrayInputStream(
				baos.toByteArray());
		BitmapFactory.Options newOpts = new BitmapFactory.Options();
		// 只读入图片尺寸
		newOpts.inJustDecodeBounds = true;
		// Bounds-only decode: it fills outWidth and outHeight without allocating pixels.
		BitmapFactory.decodeStream(isBm, null, newOpts);
		newOpts.inJustDecodeBounds = false;
		int w = newOpts.outWidth;
		int h = newOpts.outHeight;
		// 图片规定最大尺寸
		float hh = 800f;
		float ww = 480f;

		// Sample size comes from the longer side. For 1920x1080, w >= h and 1920 > 480, so be =
		// 1920/480 = 4. For 1080x1920, h > 800, so be = 1920/800 = 2 after truncation. An image no
		// wider than 480 (landscape) or no taller than 800 (portrait) keeps be = 1.
		int be = 1;
		// 缩放比。用高或者宽其中较大的一个数据进行计算
		if (w >= h && w > ww) {
			be = (int) (newOpts.outWidth / ww);
		} else if (w < h && h > hh) {
			be = (int) (newOpts.outHeight / hh);
		}
		if (be <= 0)
			be = 1;
		newOpts.inSampleSize = be; // 设置缩放比例
		// RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha.
		newOpts.inPreferredConfig = Bitmap.Config.RGB_565;// 降低图片从ARGB888到RGB565
		// 重新读入图片，注意此时已经把options.inJustDecodeBounds 设回false了
		isBm = new ByteArrayInputStream(baos.toByteArray());
		Bitmap newBitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
		// 压缩好比例大小后再进行质量压缩
		return compressImageAndConvertString(newBitmap);

	}

	private String compressImageAndConvertString(Bitmap image) {
		// Starts at quality 100 and lowers it by 10 per pass until the JPEG is at most 40 KB by
		// integer division, i.e. under 41,984 bytes.
		int options = 100;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		image.compress(Bitmap.CompressFormat.JPEG, options, baos);// 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
		while (baos.toByteArray().length / 1024 > 40) { // 循环判断如果压缩后图片是否大于40kb,大于继续压缩
			options -= 10;// 每次都减少10
			baos.reset();// 重置baos即清空baos
			image.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
		}

		// Flag 0 is Base64.DEFAULT, which inserts line breaks into the output.
		return Base64.encodeToString(baos.toByteArray(), 0);

	}

	private String convertDrawableList(List<String> drawables) {
		if (drawables == null) {
			drawables = new ArrayList<String>();
		}
		// Elements are joined without quotes: ["a","b"] gives "[a,b]", and an empty list gives
		// "[]" because no comma was added and so none is trimmed.
		String jsonArray = "[";
		for (String str : drawables) {
			jsonArray += str + ",";
		}
		if (jsonArray.contains(",")) {
			jsonArray = jsonArray.substring(0, jsonArray.length() - 1);
		}
		jsonArray += "]";

		return jsonArray;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// 取消选择图片时没有返回数据
		if (data == null || data.getData() == null) {
			return;
		}
		Uri mImageCaptureUri = data.getData();
		// 从返回的Uri中查询图片路径
		if (!TextUtils.isEmpty(mImageCaptureUri.getAuthority())) {
			Cursor cursor = getContext().getContentResolver().query(
					mImageCaptureUri, new String[] { MediaStore.Images.Media.DATA },
					null, null, null);
			if (null == cursor) {
				return;
			}
			cursor.moveToFirst();
			String pathImage = cursor.getString(cursor
					.getColumnIndex(MediaStore.Images.Media.DATA));
			Bitmap bm = BitmapFactory.decodeFile(pathImage);

			// The full-size bitmap is shown in the grid, while only the compressed base64 copy is
			// uploaded. Adding to both lists here keeps their indices aligned.
			BitmapDrawable bitmapDrawable = new BitmapDrawable(bm);
			String imgBase64 = comp(bm);
			addDrawable(imgBase64);
			drawableList.add(bitmapDrawable);
			fbia.setmDrawableList(drawableList);
			fbia.notifyDataSetChanged();
		}
	}

	/**
	 * Removes only the string entry, and later entries shift down by one. The caller must remove
	 * the matching drawable so the two lists stay aligned.
	 */
	public static void removeDrawable(int index) {
		drawableStrings.remove(index);
	}

}
