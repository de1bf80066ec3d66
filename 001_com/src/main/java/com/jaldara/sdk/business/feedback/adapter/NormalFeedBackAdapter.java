/*
 * Binds common questions to rows that show the question and a collapsible answer. Each question's
 * answer strings are joined into one text, and the answer starts hidden on every bind. Tapping the
 * row toggles the answer and flips the arrow between arr_down and arr_up. The arrow is shown only
 * when the question has at least one answer.
 */
package com.jaldara.sdk.business.feedback.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.business.feedback.domain.AdapterItemNormalQuest;
import com.jaldara.sdk.general.view.views.ViewCache;

import java.util.ArrayList;
import java.util.List;

public class NormalFeedBackAdapter extends BaseAdapter {
	private List<AdapterItemNormalQuest> mNormalQuestBeans;
	private Context mContext;

	/**
	 * 构造方法
	 * 
	 * @param mContext
	 * @param mNormalQuestBeans
	 */
	public NormalFeedBackAdapter(Context mContext, List<AdapterItemNormalQuest> mNormalQuestBeans) {
		super();
		this.mContext = mContext;
		this.mNormalQuestBeans = mNormalQuestBeans;
	}

	@Override
	public int getCount() {
		return mNormalQuestBeans == null ? 0 : mNormalQuestBeans.size();
	}

	@Override
	public Object getItem(int position) {
		return mNormalQuestBeans == null ? null : mNormalQuestBeans.get(position);
	}

	@Override
	public long getItemId(int position) {
		return mNormalQuestBeans == null ? 0 : position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final AdapterItemNormalQuest data = mNormalQuestBeans.get(position);
		// A null answer list is treated as empty below; the arrow is then hidden, but a tap still
		// toggles an empty answer view.
		List<String> answers = data.getAnswer();
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.queue_normal_item, parent, false);
		}

		final ImageView mAnswerSwitch = (ImageView) ViewCache.findCachedView(convertView, R.id.reply_switch);
		TextView question = (TextView) ViewCache.findCachedView(convertView, R.id.feedback_content);
		final TextView answer = (TextView) ViewCache.findCachedView(convertView, R.id.item_reply_content);

		// 填充数据
		question.setText(data.getAsk());

		if (answers == null)
			answers = new ArrayList<String>();

		if (answers.size() > 0)
			mAnswerSwitch.setVisibility(View.VISIBLE);
		else
			mAnswerSwitch.setVisibility(View.GONE);

		String answerContent = "";
		// Strings are joined with no separator, so ["Yes.", "Restart."] becomes "Yes.Restart.".
		for (int i = 0; i < answers.size(); i++) {
			answerContent += answers.get(i);
		}
		answer.setText(answerContent);
		// A recycled row may still be expanded from its previous item, so it is collapsed here;
		// the arrow only needs resetting in that case because the toggle always changes both
		// together.
		if (answer.getVisibility() == View.VISIBLE) {
			answer.setVisibility(View.GONE);
			mAnswerSwitch.setImageResource(R.drawable.arr_down);
		}
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Expanded state lives only on the view, so it is lost when the row scrolls off
				// and is rebound.
				if (answer.getVisibility() == View.GONE) {
					answer.setVisibility(View.VISIBLE);
					mAnswerSwitch.setImageResource(R.drawable.arr_up);
				} else {
					answer.setVisibility(View.GONE);
					mAnswerSwitch.setImageResource(R.drawable.arr_down);
				}
			}
		});

		return convertView;
	}

	@Override
	public void notifyDataSetChanged() {
		// Only delegates to the base class.
		super.notifyDataSetChanged();
	}

	public void setmNormalQuestBeans(List<AdapterItemNormalQuest> mNormalQuestBeans) {
		// As with the other adapters' setters, the list is shown only after notifyDataSetChanged.
		this.mNormalQuestBeans = mNormalQuestBeans;
	}

}
