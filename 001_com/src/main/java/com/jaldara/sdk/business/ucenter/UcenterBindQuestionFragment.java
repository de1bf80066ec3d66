/*
 * Lets the current user choose three security questions, type an answer for each and submit them,
 * and shows an existing binding as locked rows. When the fragment becomes visible,
 * setUserVisibleHint loads the current user and issues two facade requests. Their results come
 * back through the HttpCallback methods, which route on the type string. The question list and the
 * three chosen entries sit in two static lists shared by every instance, where index 0, 1 and 2
 * map to rows 1, 2 and 3. onClick toggles one shared popup under the tapped row, and the submit
 * branch validates the selection and the answers before sending them through one of two facade
 * calls, chosen by isBinded.
 */
package com.jaldara.sdk.business.ucenter;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldara.sdk.general.base.BaseFragment;
import com.jaldara.sdk.general.view.viewparse.ViewInject;
import com.jaldara.sdk.general.view.views.BlockEditText;
import com.jaldara.sdk.manager.account.AccountManager;
import com.jaldara.sdk.manager.account.domain.User;
import com.jaldara.sdk.manager.ucenter.domain.BindPqAnswerData;
import com.jaldara.sdk.manager.ucenter.domain.BindPqListItemData;
import com.jaldara.sdk.manager.ucenter.domain.Parmers;

import java.util.ArrayList;
import java.util.List;
import com.jaldara.sdk.R;

/**
 * 密保信息关联界面
 *
 */
public class UcenterBindQuestionFragment extends BaseFragment implements View.OnClickListener,
        com.jaldara.sdk.core.http.HttpCallback {

    /**
     * Question labels; initSpinner fills label i from selected[i], or from mQuestion[i] while
     * selected is empty.
     */
    @ViewInject(id = 2131296556)
    TextView mzw_sdk_id_findpwd_secret_question_1;
    @ViewInject(id = 2131296560)
    TextView mzw_sdk_id_findpwd_secret_question_2;
    @ViewInject(id = 2131296564)
    TextView mzw_sdk_id_findpwd_secret_question_3;

    Activity relyActivity;
    /**
     * Answer fields read by the submit branch and emptied whenever a bind is fetched or removed.
     */
    @ViewInject(id = 2131296557)
    private BlockEditText mzw_sdk_id_findpwd_secret_answer_1;
    @ViewInject(id = 2131296561)
    private BlockEditText mzw_sdk_id_findpwd_secret_answer_2;
    @ViewInject(id = 2131296565)
    private BlockEditText mzw_sdk_id_findpwd_secret_answer_3;

    /**
     * Submit button; initView gives it its first label, and the GETBIND and REMOVEBIND results
     * relabel it.
     */
    @ViewInject(clickMethod = "onClick", id = 2131296566)
    private Button mzw_sdk_id_findpwd_reset_password_btn;

    /**
     * Tappable rows that open the popup; they are made unclickable while a bind is shown and
     * clickable again once it is removed.
     */
    @ViewInject(clickMethod = "onClick", id = 2131296554)
    private RelativeLayout mzw_sdk_id_findpwd_secret_relativelayout_1;
    @ViewInject(clickMethod = "onClick", id = 2131296558)
    private RelativeLayout mzw_sdk_id_findpwd_secret_relativelayout_2;
    @ViewInject(clickMethod = "onClick", id = 2131296562)
    private RelativeLayout mzw_sdk_id_findpwd_secret_relativelayout_3;

    /**
     * Arrow images that onClick swaps between two drawables as the popup opens and closes under
     * the matching row.
     */
    @ViewInject(id = 2131296555)
    ImageView mzw_sdk_id_findpwd_secret_spinner_1;
    @ViewInject(id = 2131296559)
    ImageView mzw_sdk_id_findpwd_secret_spinner_2;
    @ViewInject(id = 2131296563)
    ImageView mzw_sdk_id_findpwd_secret_spinner_3;

    /**
     * 下拉菜单
     */
    private View spinnerView;
    /**
     * A single popup built in initPup and reused for all three rows, so initView must run before
     * any row is tapped.
     */
    PopupWindow spinnerPop;
    /**
     * 下列选择框适配器
     */
    private SecretQuestionAdapter adapter = null;
    /**
     * Static, so the list outlives this fragment and is shared with any other instance; onSuccess
     * replaces the reference when a new list arrives.
     */
    static List<BindPqListItemData> mQuestion = new ArrayList<BindPqListItemData>();
    /**
     * Holds the chosen entry for rows 1 to 3 at indexes 0 to 2; submit needs all three slots
     * filled.
     */
    static List<BindPqListItemData> selected = new ArrayList<BindPqListItemData>();
    /**
     * Decides whether the submit button calls changePassword (unbind) or fetchUserInfoByParams (add); set when a bind is fetched, cleared
     * when one is removed.
     */
    private boolean isBinded = false;
    /**
     * Set only in setUserVisibleHint; submit and onSuccess read its token and id, so the fragment
     * must have become visible first.
     */
    private User user;

    /**
     * INIT POPWINDOW
     */
    private void initPup() {

        // The list layout is inflated without a parent; the ListView inside it gets an adapter and
        // an item listener, both built over this fragment.
        spinnerView = LayoutInflater.from(relyActivity).inflate(R.layout.olsdk_activity_base_pager, null);


        ListView spinnerListView = (ListView) spinnerView.findViewById(2131296717);
        adapter = new SecretQuestionAdapter(this);
        spinnerListView.setAdapter(adapter);
        spinnerListView.setOnItemClickListener(new SecretQuestionItemClickListener(this));

        // The popup wraps its content. Being focusable and touchable outside, with a non-null
        // background drawable, lets a touch outside it dismiss it, including on older platform
        // versions that need the background for this.
        spinnerPop = new PopupWindow(spinnerView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        spinnerPop.setFocusable(true);
        spinnerPop.setOutsideTouchable(true);
        spinnerPop.setBackgroundDrawable(new BitmapDrawable());
        spinnerPop.setOnDismissListener(new SecretQuestionSpinnerDismissListener(this));
    }

    /**
     * Sets the labels from mQuestion first, then overwrites them from selected, so the chosen
     * entries win. Either list, when non-empty, must hold at least three entries, because indexes
     * 0 to 2 are read unconditionally.
     */
    private void initSpinner() {
        if (mQuestion.size() > 0) {
            mzw_sdk_id_findpwd_secret_question_1.setText(mQuestion.get(0).getValue());
            mzw_sdk_id_findpwd_secret_question_2.setText(mQuestion.get(1).getValue());
            mzw_sdk_id_findpwd_secret_question_3.setText(mQuestion.get(2).getValue());
        }
        if (selected.size() > 0) {
            mzw_sdk_id_findpwd_secret_question_1.setText(selected.get(0).getValue());
            mzw_sdk_id_findpwd_secret_question_2.setText(selected.get(1).getValue());
            mzw_sdk_id_findpwd_secret_question_3.setText(selected.get(2).getValue());
        }
    }

    /**
     * Takes no arguments; the state comes from the static lists and from the current user.
     */
    public static UcenterBindQuestionFragment newInstance() {
        UcenterBindQuestionFragment f = new UcenterBindQuestionFragment();
        return f;
    }

    @Override
    public void initBeforeView() {
        // The activity cached here is the context for the popup inflation and for every facade
        // call.
        relyActivity = getActivity();
    }

    @Override
    public void initBusiness() {
        // Only refreshes the three labels; the GETBIND and REMOVEBIND handlers call it again after
        // changing selected.
        initSpinner();
    }

    @Override
    public void initView() {
        // Initial label set from a literal string; it is later replaced with string resources once
        // the bind state is known.
        mzw_sdk_id_findpwd_reset_password_btn.setText("\u7ed1\u5b9a\u5bc6\u4fdd");
        initPup();
    }

    /**
     * No action on cancel.
     */
    @Override
    public void onCancel(String type) {

    }

    /**
     * 0 until a row is tapped, then 1, 2 or 3 for the last row tapped; this is kept on the
     * fragment that the popup's listeners are built with.
     */
    int whichClick = 0;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Row 1, for example: with the popup closed, a tap sets whichClick to 1, drops the
            // popup below row 1 and shows the open arrow; a second tap dismisses it and restores
            // the first image.
            case 2131296554:
                whichClick = 1;
                if (spinnerPop.isShowing()) {
                    spinnerPop.dismiss();
                    mzw_sdk_id_findpwd_secret_spinner_1.setImageResource(R.drawable.olsdk_login_qq_small_icon);
                } else {
                    spinnerPop.showAsDropDown(mzw_sdk_id_findpwd_secret_relativelayout_1);
                    mzw_sdk_id_findpwd_secret_spinner_1.setImageResource(R.drawable.mzw_sdk_drawable_paytype_deploy);
                }
                break;
            case 2131296558:
                whichClick = 2;
                if (spinnerPop.isShowing()) {
                    spinnerPop.dismiss();
                    mzw_sdk_id_findpwd_secret_spinner_2.setImageResource(R.drawable.olsdk_login_qq_small_icon);
                } else {
                    spinnerPop.showAsDropDown(mzw_sdk_id_findpwd_secret_relativelayout_2);
                    mzw_sdk_id_findpwd_secret_spinner_2.setImageResource(R.drawable.mzw_sdk_drawable_paytype_deploy);
                }
                break;
            case 2131296562:
                whichClick = 3;
                if (spinnerPop.isShowing()) {
                    spinnerPop.dismiss();
                    mzw_sdk_id_findpwd_secret_spinner_3.setImageResource(R.drawable.olsdk_login_qq_small_icon);
                } else {
                    spinnerPop.showAsDropDown(mzw_sdk_id_findpwd_secret_relativelayout_3);
                    mzw_sdk_id_findpwd_secret_spinner_3.setImageResource(R.drawable.mzw_sdk_drawable_paytype_deploy);
                }
                break;

            case 2131296566:


                // With fewer than three entries chosen, the click is ignored without a toast.
                if (selected.size() < 3) {
                    return;
                }
                // All three entries must differ pairwise; if rows 1 and 3 hold entries that
                // compare equal, for example, a toast is shown and nothing is sent.
                if (!selected.get(0).equals(selected.get(1)) &&
                        !selected.get(0).equals(selected.get(2)) &&
                        !selected.get(1).equals(selected.get(2))) {
                } else {
                    showToast(R.string.mzw_sdk_findpwd_email_option);
                    return;
                }


                // Each answer must pass the StringUtils.isEmpty check before sending; one failing answer stops the
                // request.
                if (!com.jaldara.sdk.core.util.StringUtils.isEmpty(mzw_sdk_id_findpwd_secret_answer_1.getText().toString()) &&
                        !com.jaldara.sdk.core.util.StringUtils.isEmpty(mzw_sdk_id_findpwd_secret_answer_2.getText().toString()) &&
                        !com.jaldara.sdk.core.util.StringUtils.isEmpty(mzw_sdk_id_findpwd_secret_answer_3.getText().toString())) {
                } else {
                    showToast(R.string.mzw_sdk_findpwd_phone_option);
                    return;
                }


                // Request fields are the user's token and id, the key of each chosen entry as
                // code1 to code3 in row order, and the raw answer text under the code_anwer1 to
                // code_anwer3 names exactly as spelled.
                Parmers parmers = new Parmers();
                parmers.put("accesstoken", user.getAccesstoken());
                parmers.put("uid", user.getUserid());

                parmers.put("code1", selected.get(0).getKey());
                parmers.put("code2", selected.get(1).getKey());
                parmers.put("code3", selected.get(2).getKey());

                parmers.put("code_anwer1", mzw_sdk_id_findpwd_secret_answer_1.getText().toString());
                parmers.put("code_anwer2", mzw_sdk_id_findpwd_secret_answer_2.getText().toString());
                parmers.put("code_anwer3", mzw_sdk_id_findpwd_secret_answer_3.getText().toString());

                if (isBinded) {
                    com.jaldara.sdk.manager.ucenter.UcenterFacade.changePassword(relyActivity, parmers, this);
                } else {
                    com.jaldara.sdk.manager.ucenter.UcenterFacade.fetchUserInfoByParams(relyActivity, parmers, this);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onFailure(String type, String errorCode, String msg) {
        // Logs every failure with its type and message under a fixed tag before any toast.
        Log.e("MZW_SDK_LOG_TAG", "type=" + type + ";msg=" + msg);
        if (!com.jaldara.sdk.core.util.StringUtils.isEmpty(msg)) {
            showToast(msg);
        }
        // These three codes call AccountFacade.release with the activity and stop here; CODE_113 only gets its own
        // toast.
        if (errorCode.equals(com.jaldara.sdk.core.http.ErrorCodes.CODE_NEG_1000) ||
                errorCode.equals(com.jaldara.sdk.core.http.ErrorCodes.CODE_2011) ||
                errorCode.equals(com.jaldara.sdk.core.http.ErrorCodes.CODE_NEG_1001)) {
            com.jaldara.sdk.manager.account.AccountFacade.release(relyActivity);
            return;
        }

        // The server message toast above may already have shown, so this code can produce two
        // toasts in a row; any other code ends after the message toast.
        if (errorCode.equals(com.jaldara.sdk.core.http.ErrorCodes.CODE_113)) {
            showToast(R.string.mzw_sdk_id_tip_title);
            return;
        }
    }

    @Override
    public void onFinish(String type) {

        // The loading dialog is hidden only for the question-list request, matching onStart.
        if ("UCENTER_GETQUESTIONS".equals(type)) {
            hidenLoadingDialog();
        }
    }

    @Override
    public void onStart(String type) {

        // Only the question-list request shows a loading dialog; the other requests run without
        // one.
        if ("UCENTER_GETQUESTIONS".equals(type)) {
            showLoadingDialog();
        }
    }

    @Override
    public void onSuccess(String type, Bundle data) {
        if ("UCENTER_GETQUESTIONS".equals(type)) {
            // The list stored under security_list carries the question list itself as its first
            // element.
            ArrayList<?> array = data.getParcelableArrayList("security_list");
            // A missing list or a null first element skips the update, but initSpinner still runs
            // below with the current lists.
            if (null != array && null != array.get(0)) {
                // The shared list is replaced, and selected is reset to the first three questions
                // in order, so the new list needs at least three entries.
                mQuestion.clear();
                mQuestion = (List<BindPqListItemData>) array.get(0);
                selected.clear();
                selected.add(0, mQuestion.get(0));
                selected.add(1, mQuestion.get(1));
                selected.add(2, mQuestion.get(2));
                if (isBinded) {
                    // The bound codes were read before this list arrived, so they are fetched again.
                    com.jaldara.sdk.manager.ucenter.UcenterFacade.verifyCode(relyActivity, user.getAccesstoken(), user.getUserid(), this);
                }
            }
            // Runs on every question-list result, whether or not the list was replaced.
            initSpinner();

        } else if ("UCENTER_ADDBIND".equals(type)) {
            // After a successful add, a toast shows and verifyCode is called again, just as in
            // setUserVisibleHint.
            showToast(R.string.mzw_sdk_login_tab_account);
            com.jaldara.sdk.manager.ucenter.UcenterFacade.verifyCode(relyActivity, user.getAccesstoken(), user.getUserid(), this);
        } else if ("UCENTER_GETBIND".equals(type)) {
            if (null != data) {
                // Each question whose key equals code1, code2 or code3 fills slot 0, 1 or 2. For
                // example, if code2 equals the key of item k, selected[1] becomes item k. Because
                // of the else-if chain, each item fills at most one slot, and a slot whose code
                // matches no key keeps its old entry.
                BindPqAnswerData answer = (BindPqAnswerData) data.getSerializable("get_answer");
                for (BindPqListItemData item : mQuestion) {
                    if (answer.getCode1().equals(item.getKey())) {
                        selected.set(0, item);
                    } else if (answer.getCode2().equals(item.getKey())) {
                        selected.set(1, item);
                    } else if (answer.getCode3().equals(item.getKey())) {
                        selected.set(2, item);
                    }
                }

                // Bound state: the button is relabelled, the answers are cleared so they must be
                // typed again to submit, and the rows are locked so the bound questions cannot be
                // changed.
                mzw_sdk_id_findpwd_reset_password_btn.setText(R.string.mzw_download_size);
                isBinded = true;

                mzw_sdk_id_findpwd_secret_answer_1.setText("");
                mzw_sdk_id_findpwd_secret_answer_2.setText("");
                mzw_sdk_id_findpwd_secret_answer_3.setText("");
                mzw_sdk_id_findpwd_secret_relativelayout_1.setClickable(false);
                mzw_sdk_id_findpwd_secret_relativelayout_2.setClickable(false);
                mzw_sdk_id_findpwd_secret_relativelayout_3.setClickable(false);

                // Redraws the labels from the selected entries just matched.
                initBusiness();
            }
        } else if ("UCENTER_REMOVEBIND".equals(type)) {
            // After removal, the form returns to the unbound state: the first three questions are
            // selected again, the answers are cleared, the rows are unlocked and the labels are
            // redrawn. This needs mQuestion to hold at least three entries.
            showToast(R.string.mzw_download_tv_waiting);
            isBinded = false;
            mzw_sdk_id_findpwd_reset_password_btn.setText(R.string.mzw_sdk_feedback_reply);
            selected.set(0, mQuestion.get(0));
            selected.set(1, mQuestion.get(1));
            selected.set(2, mQuestion.get(2));

            mzw_sdk_id_findpwd_secret_answer_1.setText("");
            mzw_sdk_id_findpwd_secret_answer_2.setText("");
            mzw_sdk_id_findpwd_secret_answer_3.setText("");

            mzw_sdk_id_findpwd_secret_relativelayout_1.setClickable(true);
            mzw_sdk_id_findpwd_secret_relativelayout_2.setClickable(true);
            mzw_sdk_id_findpwd_secret_relativelayout_3.setClickable(true);

            initBusiness();
        }
    }

    @Override
    public View setView(LayoutInflater inflater, ViewGroup container) {
        // Supplies the root view that holds the views referenced by the annotated fields.
        return inflater.inflate(R.layout.mzw_sdk_frgament_pay_charge_forgold, container, false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Each time the fragment becomes visible, it re-reads the current user and sends both
            // requests again, using the activity cached in initBeforeView.
            user = AccountManager.getCurrentUser();
            com.jaldara.sdk.manager.ucenter.UcenterFacade.checkAccount(relyActivity, user.getAccesstoken(), user.getUserid(), this);
            com.jaldara.sdk.manager.ucenter.UcenterFacade.verifyCode(relyActivity, user.getAccesstoken(), user.getUserid(), this);
        }
    }

}
