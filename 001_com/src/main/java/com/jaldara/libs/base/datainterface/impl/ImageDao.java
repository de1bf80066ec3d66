/*
 * Loads an image from a URL into an ImageView. The request runs through ImageTask, onResponse
 * decodes the returned bytes into a Bitmap, optionally cropped to a circle, and onComplete puts it
 * on the view before notifying the listener. On failure the base class reports the error, and then
 * a fallback resource or bitmap is shown. The constructor tags the view with the URL under the
 * view's own id.
 */
package com.jaldara.libs.base.datainterface.impl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.widget.ImageView;

import com.jaldara.libs.core.thread.Task;
import com.jaldara.libs.core.thread.impl.ImageTask;
import com.jaldara.libs.core.thread.impl.TaskRequest;

import java.util.HashMap;

public class ImageDao extends BaseDao<Bitmap> {
    private ImageView imageView;
    private int fallbackResId = -1;
    private Bitmap fallbackBitmap;
    private boolean roundCorners;
    private Bitmap bitmap;

    public ImageDao(ImageView imageView, String url, int fallback, boolean roundCorners) {
        super(url);
        this.imageView = imageView;
        this.fallbackResId = fallback;
        this.roundCorners = roundCorners;
        this.imageView.setTag(imageView.getId(), url);
    }

    /**
     * Crops a square whose side equals the shorter edge and masks it to a circle; wide images take
     * the horizontal centre and tall ones the top. For 200x100 the radius is 50, the source rect
     * spans 50 to 150 across, and the output is 100x100.
     */
    public static Bitmap toRoundBitmap(Bitmap source) {
        final int width = source.getWidth();
        final int height = source.getHeight();
        final float roundPx;
        final float left, top, right, bottom;
        final float dst_left = 0, dst_top = 0, dst_right, dst_bottom;

        if (width <= height) {
            // The division is done on ints before the float conversion, so an odd side of 101
            // gives radius 50.
            roundPx = width / 2;
            top = 0;
            bottom = width;
            left = 0;
            right = width;
            dst_right = width;
            dst_bottom = width;
        } else {
            roundPx = height / 2;
            left = (width - height) / 2;
            right = width - left;
            top = 0;
            bottom = height;
            dst_right = height;
            dst_bottom = height;
        }
        Bitmap output = Bitmap.createBitmap((int) dst_right,
                (int) dst_bottom, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        final Rect src = new Rect((int) left, (int) top, (int) right,
                (int) bottom);
        final Rect dst = new Rect((int) dst_left, (int) dst_top,
                (int) dst_right, (int) dst_bottom);
        final RectF rectF = new RectF(dst);
        paint.setAntiAlias(true);
        // The canvas starts fully transparent and the opaque rounded rectangle acts as the mask;
        // SRC_IN then keeps source pixels only where that mask was drawn.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, src, dst, paint);
        return output;
    }

    @Override
    public void execute() {
        super.execute();
    }


    @Override
    public void onFailed(Task.TaskFailed failed) {
        super.onFailed(failed);
        // A resource id other than -1 wins over fallbackBitmap; with neither set, the view keeps
        // its current image.
        if (this.fallbackResId != -1) {
            imageView.setImageResource(fallbackResId);
        } else {
            if (this.fallbackBitmap != null) {
                imageView.setImageBitmap(fallbackBitmap);
            }
        }
    }

    @Override
    public void onResponse(
            TaskRequest request, HashMap<String, String> headers) {
        byte[] temp = request.getResponseBytes();
        bitmap = BitmapFactory.decodeByteArray(temp, 0, temp.length);
        if (roundCorners) {
            bitmap = toRoundBitmap(bitmap);
        }
    }

    @Override
    protected Task<TaskRequest, Long, Void> createTask() {
        return new ImageTask();
    }

    @Override
    protected void onComplete() {
        // The view is updated before the listener runs, so callbacks see the new image.
        imageView.setImageBitmap(bitmap);
        super.onComplete();
    }
}
