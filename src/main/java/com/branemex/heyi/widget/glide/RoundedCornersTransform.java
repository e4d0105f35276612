/*
 * Center-crops a bitmap to the aspect ratio of Glide's target size and draws it into a pooled or
 * new ARGB_8888 bitmap with rounded corners. The constructor fixes the radius in pixels and
 * setNeedCorner chooses which corners stay round. transform reads both, and getId folds the same
 * settings into the cache key.
 */
package com.branemex.heyi.widget.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * 按容器宽高比居中裁剪图片，并绘制可选的圆角
 */

public class RoundedCornersTransform extends BitmapTransformation {
    private float radius; // 圆角半径
    /**
     * All flags start false, and transform squares off every corner whose flag is false, so
     * without setNeedCorner no corner ends up rounded.
     */
    private boolean isLeftTop, isRightTop, isLeftBottom, isRightBotoom;

    public RoundedCornersTransform(Context context, float radius) {
        super(context);
        // The argument is in dp, and the system density converts it to pixels: 8 at density 3.0
        // gives 24.
        this.radius = radius * Resources.getSystem().getDisplayMetrics().density;
    }


    /**
     * @param isLeftTop    左上角为true 需要圆角
     * @param isRightTop   右上角为true 需要圆角
     * @param isLeftBottom 左下角为true 需要圆角
     * @param isRightBotoom 右下角为true 需要圆角
     */
    public void setNeedCorner(boolean isLeftTop, boolean isRightTop, boolean isLeftBottom, boolean isRightBotoom) {
        this.isLeftTop = isLeftTop;
        this.isRightTop = isRightTop;
        this.isLeftBottom = isLeftBottom;
        this.isRightBotoom = isRightBotoom;
    }


    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap bitmap, int outWidth, int outHeight) {


        int targetWidth;
        int targetHeight;

        // Takes the largest crop that has the container's ratio. For a 200x100 container and a
        // 400x150 source, the height 400*0.5=200 exceeds 150, so the crop becomes 150 high and
        // 150*2=300 wide.
        if (outWidth > outHeight) { //容器宽比高大

            float proportion = (float) outHeight / outWidth;
            targetWidth = bitmap.getWidth();
            //高 = 原图宽 * 容器高 / 容器宽
            targetHeight = (int) (bitmap.getWidth() * proportion);

            if (targetHeight > bitmap.getHeight()) {
                targetHeight = bitmap.getHeight();
                targetWidth = (int) (bitmap.getHeight() * ((float) outWidth / outHeight));
            }
        } else if (outWidth < outHeight) {
            float proportion = (float) outWidth / outHeight;
            targetHeight = bitmap.getHeight();
            targetWidth = (int) (bitmap.getHeight() * proportion);

            if (targetWidth > bitmap.getWidth()) {
                targetWidth = bitmap.getWidth();
                targetHeight = (int) (bitmap.getWidth() * ((float) outHeight / outWidth));
            }

        } else {
            targetWidth = Math.min(bitmap.getWidth(), bitmap.getHeight());
            targetHeight = targetWidth;
        }

        //处理圆角比例  (圆角高度* 新高度)/原容器高度
        float radius = this.radius*((float)targetHeight/outHeight);


        // Reuses a pooled bitmap of the exact crop size when one is available, otherwise allocates
        // a new one.
        Bitmap result = pool.get(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(bitmap, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
        //计算偏移量
        int dx = (bitmap.getWidth() - targetWidth) / 2;
        int dy = (bitmap.getHeight() - targetHeight) / 2;

        // The offsets are half the trimmed size, and shifting the shader by their negatives
        // centers the crop: a 400x400 source cut to 400x200 moves up by 100.
        if (dx != 0 || dy != 0) {
            Matrix matrix = new Matrix();
            matrix.setTranslate(-dx, -dy);
            shader.setLocalMatrix(matrix);
        }

        paint.setShader(shader);
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0, 0, canvas.getWidth(), canvas.getHeight());
        // The radius was scaled by crop height over container height, so a 200-high crop for a
        // 100-high container gets twice the radius.
        canvas.drawRoundRect(rectF, radius, radius, paint);

        //左上角
        if (!isLeftTop) {
            // Each unflagged corner is refilled with a radius-sized square painted from the same
            // shader, which covers the rounded cut with image pixels. These squares must be drawn
            // after drawRoundRect.
            canvas.drawRect(0f, 0f, radius, radius, paint);

        }

        if (!isRightTop) {
            canvas.drawRect(canvas.getWidth() - radius, 0f, canvas.getWidth(), radius, paint);

        }

        if (!isLeftBottom) {
            canvas.drawRect(0, canvas.getHeight() - radius, radius, canvas.getHeight(), paint);


        }

        if (!isRightBotoom) {
            canvas.drawRect(canvas.getWidth() - radius, canvas.getHeight() - radius, canvas.getWidth(), canvas.getHeight(), paint);
        }


        return result;
    }

    @Override
    public String getId() {
        // Glide keys cached results on this string, so instances that differ in rounded radius or
        // in any flag are cached separately.
        return getClass().getName() + Math.round(radius) + isLeftTop + isRightTop + isLeftBottom + isRightBotoom;
    }
}
