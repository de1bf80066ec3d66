package com.jaldara.libs.core.http;

/**
 * 请求的回调, 由BaseRequest保存并交给上传实体.
 */
public interface RequestCallback {
}
