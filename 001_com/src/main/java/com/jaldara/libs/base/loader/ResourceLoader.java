/*
 * Loads raw bytes by URL prefix: http and https go through the shared HttpExecutor, and file:
 * paths are read from disk with the bytes wrapped in an HttpResult. Errors are printed, and a null
 * return means nothing was loaded.
 */
package com.jaldara.libs.base.loader;

import com.jaldara.libs.core.http.HttpExecutor;
import com.jaldara.libs.core.http.HttpResult;
import com.jaldara.libs.core.http.request.ByteArrayRequest;
import com.jaldara.libs.core.http.request.HttpClientHolder;

import java.io.FileInputStream;
import java.io.IOException;

public class ResourceLoader {

    public static HttpResult<byte[]> load(String url) {

        HttpResult<byte[]> result = null;
        if (url.startsWith("http")) {
            HttpExecutor httpClient = HttpClientHolder.getInstance();
            ByteArrayRequest r = new ByteArrayRequest(1,
                    url, null, null);
            try {
                result = httpClient.execute(r);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else if (url.startsWith("file:")) {
            // replace removes every occurrence of file:, not just the prefix, so
            // file:/sdcard/a.png becomes /sdcard/a.png.
            url = url.replace("file:", "");
            FileInputStream in = null;
            try {
                in = new FileInputStream(url);
                // The whole file is read into one buffer sized by available().
                byte[] buffer = new byte[in.available()];
                in.read(buffer);
                result = new HttpResult<byte[]>();
                result.setData(buffer);
            } catch (Exception e1) {
                e1.printStackTrace();
            } finally {
                // Closing in finally releases the stream whether or not reading succeeded.
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (url.startsWith("assets:")) {
            // TODO 加载Assets资源
        } else if (url.startsWith("drawable")) {
            // TODO 加载Activity资源
        }
        return result;
    }
}
