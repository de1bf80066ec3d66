/*
 * One-call entry that starts an image load into a view with no fallback resource.
 */
package com.jaldara.libs.base.datainterface.impl;

import android.widget.ImageView;

public class ImageLoader {
    public static void display(ImageView imageView, String url, boolean round) {
        new ImageDao(imageView, url, -1, round).execute();
    }
}
