/*
 * Speeds up repeated child lookups by keeping a SparseArray of found views, keyed by id, in the
 * parent view's tag. The first lookup of an id calls findViewById and stores the result, and later
 * lookups read the array. The parent's tag must be unused or must already hold this array.
 */
package com.jaldara.sdk.general.view.views;

import android.util.SparseArray;
import android.view.View;

/**
 * 通过setTag解决getViewById方法慢的问题
 * 
 * 
 */
public class ViewCache {

 public static <T extends View> T findCachedView(final View parentView, final int id) {
  @SuppressWarnings("unchecked")
  SparseArray<T> array = (SparseArray<T>)parentView.getTag();
  if (array == null) {
   array = new SparseArray<T>();
   parentView.setTag(array);
  }
  // A null result is stored too, but it reads back as null, so an id that was not found is
  // searched again next time.
  T childView = array.get(id);
  if (childView == null) {
   childView = (T)parentView.findViewById(id);
   array.put(id, childView);
  }
  return childView;
 }
}
