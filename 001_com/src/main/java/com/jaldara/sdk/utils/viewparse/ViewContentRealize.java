/*
 * Three no-argument callbacks that a view's content implements for its lifecycle and updates.
 */
package com.jaldara.sdk.utils.viewparse;

public interface ViewContentRealize {
  /**视图resume时候调用*/
  public abstract void resume();
  /**视图destory时候调用*/
  public abstract void release();
  /**更新视图内容*/
  public abstract void refresh();
}
