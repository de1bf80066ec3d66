/*
 * Bonus notice dialog: shows the intent's "notice" text, or the layout's own text when that is
 * empty, appends a fixed call-to-action suffix, and turns the end of it into a link that opens the
 * bonus list through BonusLinkSpan and BonusUcenterListener; the close image finishes the dialog.
 */
package com.jaldara.sdk.business.notice;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.core.util.StringUtils;
import com.jaldara.sdk.general.base.DialogActivity;
import com.jaldara.sdk.general.view.viewparse.ViewInject;

public class NoticeBonusActivity extends DialogActivity{
    @ViewInject(id=R.id.mzw_sdk_id_noticebonus_msg)
    private TextView mzw_sdk_id_noticebonus_msg;
    @ViewInject(id=R.id.mzw_sdk_id_noticebonus_titleclose_image)
    private ImageView mzw_sdk_id_noticebonus_titleclose_image;
    private String noticeStr;
    
    @Override
    public void initBeforeView() {
        noticeStr=getIntent().getStringExtra("notice");
    }
    
    // Makes the last four characters of the notice a link to the bonus list
    private SpannableString linkifyNotice(String notice){
        View.OnClickListener l=new BonusUcenterListener(this);
        SpannableString content = new SpannableString(notice);
        BonusLinkSpan span=new BonusLinkSpan(this, l);
        // The appended suffix is five characters, so the string here is always at least four long
        // and the span covers only the suffix after its leading punctuation mark.
        content.setSpan(span, notice.length()-4,notice.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return content;
    }
    
    @Override
    public void initView() {
        if(StringUtils.isEmpty(noticeStr)){
            noticeStr=mzw_sdk_id_noticebonus_msg.getText().toString().trim();
        }
        noticeStr+="！立即查看";
        mzw_sdk_id_noticebonus_msg.setText(linkifyNotice(noticeStr));
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpan.
        mzw_sdk_id_noticebonus_msg.setMovementMethod(LinkMovementMethod.getInstance());
        mzw_sdk_id_noticebonus_titleclose_image.setOnClickListener(new BonusCloseListener(this));
    }

    @Override
    public void setView() {
        TAG=NoticeBonusActivity.class.getSimpleName();
        setContentView(R.layout.mzw_sdk_activity_noticebonus);
        super.setView();
    }
}
