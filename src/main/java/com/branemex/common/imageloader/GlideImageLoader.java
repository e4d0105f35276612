/*
 * Loads an image URL into an ImageView with Glide, center-cropping it and then rounding only the
 * chosen corners. The radius is converted from dp to pixels up front and handed to a
 * BitmapTransformation that redraws the cropped bitmap through a shader.
 */
package com.branemex.common.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * 图片加载
 */
public class GlideImageLoader {

    /**
     * 居中裁剪后按指定的角做圆角，radius 单位 dp
     */
    public static void loadImageCenterCrop(Context context, ImageView imageView, String url, float radius,
                                           boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        // dp to px, e.g. 8 dp at density 2.5 is 20 px.
        float px = radius * context.getResources().getDisplayMetrics().density;
        // Transforms run in order: crop to the target size first, then round the corners of the
        // cropped bitmap.
        Glide.with(context).load(url)
                .transform(new CenterCrop(context), new CornerTransform(context, px, leftTop, rightTop, leftBottom, rightBottom))
                .into(imageView);
    }

    /**
     * 只给选中的角做圆角
     */
    private static class CornerTransform extends BitmapTransformation {
        /**
         * Already in pixels.
         */
        private final float radius;
        private final boolean leftTop, rightTop, leftBottom, rightBottom;

        CornerTransform(Context context, float radius, boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
            super(context);
            this.radius = radius;
            this.leftTop = leftTop;
            this.rightTop = rightTop;
            this.leftBottom = leftBottom;
            this.rightBottom = rightBottom;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            int w = toTransform.getWidth();
            int h = toTransform.getHeight();
            // Uses a pooled bitmap of the same size when one is free, otherwise allocates one;
            // ARGB_8888 lets the cut corners stay transparent.
            Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            // The shader paints the source pixels wherever a shape is drawn, so each draw copies
            // that region of the image.
            paint.setShader(new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            // 先画整块圆角矩形，再把不要圆角的角补成直角
            canvas.drawRoundRect(new RectF(0, 0, w, h), radius, radius, paint);
            // Each unrounded corner is refilled as a radius-by-radius square of the image over the
            // rounded one; e.g. w 200, radius 20: the right-top square spans x 180 to 200, y 0 to
            // 20.
            if (!leftTop) canvas.drawRect(0, 0, radius, radius, paint);
            if (!rightTop) canvas.drawRect(w - radius, 0, w, radius, paint);
            if (!leftBottom) canvas.drawRect(0, h - radius, radius, h, paint);
            if (!rightBottom) canvas.drawRect(w - radius, h - radius, w, h, paint);
            return result;
        }

        @Override
        public String getId() {
            // Glide keys cached results by this id, so it must include every field that changes
            // the output.
            return "CornerTransform" + radius + leftTop + rightTop + leftBottom + rightBottom;
        }
    }
}
