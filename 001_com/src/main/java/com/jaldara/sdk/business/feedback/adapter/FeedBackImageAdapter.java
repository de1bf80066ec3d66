/*
 * Shows feedback screenshot thumbnails with an "add" placeholder tile kept as the last item of the
 * drawable list. setmDrawableList appends the placeholder to the caller's list. getView hides the
 * delete badge on that tile, and tapping the tile opens the system image picker through the
 * hosting Activity. Deleting an entry removes it both here and through
 * FeedBackQuestFragment.removeDrawable with the same index, then redraws.
 */
package com.jaldara.sdk.business.feedback.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.business.feedback.FeedBackQuestFragment;
import com.jaldara.sdk.core.util.ToastUtils;
import com.jaldara.sdk.general.view.views.ViewCache;

import java.util.List;

@SuppressLint("NewApi")
public class FeedBackImageAdapter extends BaseAdapter {

	Context mContext;
	List<Drawable> mDrawableList;
	/** 添加图片资源 */
	Drawable addDrawable;

	public FeedBackImageAdapter(Context mContext, List<Drawable> mDrawableList) {
		super();
		this.mContext = mContext;
		// Kept as one object so that contains and remove find this same placeholder in the list.
		addDrawable = mContext.getResources().getDrawable(R.drawable.mzw_photo);
		setmDrawableList(mDrawableList);
	}

	@Override
	public int getCount() {
		return mDrawableList.size();
	}

	@Override
	public Object getItem(int arg0) {
		return mDrawableList.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.queue_item_images, parent, false);
		}

		ImageView mImageView = (ImageView) ViewCache.findCachedView(convertView, R.id.queue_image_item);
		ImageView mDeleteView = (ImageView) ViewCache.findCachedView(convertView, R.id.item_queue_delete);

		Drawable mDrawable = mDrawableList.get(position);
		mImageView.setBackground(mDrawable);

		// Only the trailing placeholder loses its delete badge; if the placeholder is missing, the
		// last real image keeps its badge.
		if (position == mDrawableList.size() - 1 && mDrawableList.contains(addDrawable)) {
			mDeleteView.setVisibility(View.GONE);
		} else {
			mDeleteView.setVisibility(View.VISIBLE);
		}

		mImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The count includes the placeholder, so five images plus the tile make 6, and
				// then any tap only shows the limit toast.
				if (mDrawableList.size() > 5) {
					ToastUtils.showToastResource(mContext, R.string.mzw_feedback_tip_imagecount);
				} else {
					if (position == mDrawableList.size() - 1) {
						// Only the last position, the placeholder, starts picking; mContext must
						// be an Activity for the cast, and the result comes back with request code
						// 1.
						Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

						((Activity) mContext).startActivityForResult(intent, 1);
					}
				}
			}
		});

		mDeleteView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// position is the index captured when this row was bound; the fragment's list
				// stays in step by removing the same index.
				mDrawableList.remove(position);
				FeedBackQuestFragment.removeDrawable(position);
				notifyDataSetChanged();
			}
		});

		return convertView;
	}

	public List<Drawable> getmDrawableList() {
		return mDrawableList;
	}

	public void setmDrawableList(List<Drawable> mDrawableList) {
		// Removing the placeholder first keeps a single one at the end even if a list is passed in
		// twice; the passed list itself is changed and kept, not copied.
		if (mDrawableList.contains(addDrawable))
			mDrawableList.remove(addDrawable);
		mDrawableList.add(addDrawable);
		this.mDrawableList = mDrawableList;
	}

}
