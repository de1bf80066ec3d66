/*
 * Base result object holding a url and a map of extra parameters. It is Serializable, so
 * subclasses such as AccountInfo are too.
 */
package com.jaldara.sdk.manager.account.listener.info;

import java.io.Serializable;
import java.util.Map;

/**
 * 通用的返回回调对象 拥有一个附加的url和参数映射
 * 
 *
 */
public class UrlInfo implements Serializable {

    /**
     * 带有附加参数的映射
     */
    private Map<String, String> params;
    private String url;

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Returns the stored map itself, not a copy.
     */
    public Map<String, String> getParams() {
        return params;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
