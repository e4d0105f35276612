/*
 * Draws an image and a title, centred horizontally, on an EmptyStateRecyclerView when it shows
 * this state, with drawTextFirst choosing which comes on top. Setters that change the text, paint,
 * image, padding or text-image gap clear the configured flag. The next draw then calls configure
 * with the view's measured width, which lays the title out again and sets the flag so later draws
 * reuse that layout. The view width alone does not clear the flag, so the title is laid out again
 * only after one of those setters runs.
 */
package com.branemex.common.commonwidget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.DisplayMetrics;

import com.tylersuehr.esr.AbstractStateDisplay;
import com.tylersuehr.esr.EmptyStateRecyclerView;

/**
 * Custom implementation for AbstractStateDisplay.
 */
public class CustomImageTextStateDisplay extends AbstractStateDisplay {
    //配置标记，来控制动态绘制刷新
    private boolean configured = false;
    //文本画笔
    private final TextPaint titlePaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);

    //通过初始化控制先绘制图片还是文字
    private boolean drawTextFirst = false;

    //图片版设计图pading尺寸
    private final int sixteenDp;
    //文字和文字间距
    private int titleSpacing;

    //文字和图片间距
    private int textImageSpacing;
    //外部配置的文字
    private String title;
    //最终的文字layout
    private StaticLayout titleLayout;
    //内部图片
    private Bitmap image;

    /**
     * An empty title gives a layout of measured width 0.
     */
    public CustomImageTextStateDisplay(Context context, @DrawableRes int image) {
        this(context, image, "");
    }

    public CustomImageTextStateDisplay(Context context, @DrawableRes int image, @NonNull String title) {
        // The drawable resource is decoded to a Bitmap once, here, at its native size.
        this(context, BitmapFactory.decodeResource(context.getResources(), image), title);
    }

    public CustomImageTextStateDisplay(Context context, @NonNull Bitmap image, @NonNull String title) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();

        // Despite the name, this holds 33 dp in pixels, e.g. 66 px at density 2.0. It is used as
        // padding on all four sides, as the text-image gap and in the vertical centring.
        sixteenDp = (int) ((33) * dm.density);
        setPadding(sixteenDp, sixteenDp, sixteenDp, sixteenDp);


        // scaledDensity makes the spacing follow the user's font scale as well as screen density.
        this.titleSpacing = (int) ((4) * dm.scaledDensity);
        this.textImageSpacing = sixteenDp;

        titlePaint.setTextAlign(Paint.Align.CENTER);
        titlePaint.setTextSize((12) * dm.scaledDensity);
        titlePaint.setColor(Color.parseColor("#666666"));

        this.title = title;
        // Laid out at exactly the title's measured width, so it is a single line until configure
        // wraps it against a real view width.
        this.titleLayout = new StaticLayout(title, titlePaint, (int) titlePaint.measureText(title), Layout.Alignment.ALIGN_NORMAL, 1, 0, false);

        this.image = image;
    }


    @Override
    public void onDrawState(EmptyStateRecyclerView emptyStateRecyclerView, Canvas canvas) {

        if (drawTextFirst)
            drawTextFirst(emptyStateRecyclerView, canvas);
        else
            drawImageFirst(emptyStateRecyclerView, canvas);
    }


    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
        invalidateConfig();
    }

    public void setTitleSpacing(int titleSpacing) {
        this.titleSpacing = titleSpacing;
    }


    public void setTitleTextColor(@ColorInt int color) {
        titlePaint.setColor(color);
        invalidateConfig();
    }

    public void setTitleTextSize(float size) {
        titlePaint.setTextSize(size);
        invalidateConfig();
    }

    public void setTitleTextAlign(Paint.Align align) {
        titlePaint.setTextAlign(align);
        invalidateConfig();
    }

    public void setTitle(String title) {
        this.title = title;
        invalidateConfig();
    }

    public void setImage(Bitmap image) {
        this.image = image;
        invalidateConfig();
    }

    public void setImage(Context context, @DrawableRes int image) {
        this.image = BitmapFactory.decodeResource(context.getResources(), image);
        invalidateConfig();
    }

    public void setTextImageSpacing(int textImageSpacing) {
        this.textImageSpacing = textImageSpacing;
        invalidateConfig();
    }

    public void setDrawTextFirst(boolean drawTextFirst) {
        this.drawTextFirst = drawTextFirst;
    }


    private void drawImageFirst(EmptyStateRecyclerView view, Canvas canvas) {
        int w = view.getMeasuredWidth();
        int h = view.getMeasuredHeight();
        //按当前宽度重新配置文字布局和图片
        configure(w);


        // Centres the image plus one sixteenDp block vertically, e.g. h=1000, image height 200,
        // sixteenDp 66: 500 - (266 >> 1) = 367.
        float y = (h >> 1) - ((image.getHeight() + sixteenDp) >> 1);

        canvas.drawBitmap(image, (w >> 1) - (image.getWidth() >> 1), y, null);

        y += (image.getHeight() + textImageSpacing);

        canvas.save();
        {
            // With the default CENTER paint alignment each title line is centred on w/2; with
            // another alignment the lines start at the centre instead.
            canvas.translate((w >> 1), y);
            titleLayout.draw(canvas);
        }
        canvas.restore();

        y += (titleLayout.getHeight() + titleSpacing);

        canvas.save();
        {
            canvas.translate((w >> 1), y);
        }
        canvas.restore();


    }

    private void drawTextFirst(EmptyStateRecyclerView view, Canvas canvas) {
        int w = view.getMeasuredWidth();
        int h = view.getMeasuredHeight();
        configure(w);


        // The starting y is still computed from the image height, as in image-first order.
        float y = (h >> 1) - ((image.getHeight() + sixteenDp) >> 1);

        canvas.save();
        {
            canvas.translate((w >> 1), y);
            titleLayout.draw(canvas);
        }
        canvas.restore();

        y += (titleLayout.getHeight() + titleSpacing);

        canvas.save();
        {
            canvas.translate((w >> 1), y);
        }
        canvas.restore();

        // The image goes below the title, separated by titleSpacing; textImageSpacing is not used
        // in this order.
        canvas.drawBitmap(image, (w >> 1) - (image.getWidth() >> 1), y, null);
    }


    private void invalidateConfig() {
        configured = false;
    }


    /**
     * Called on every draw but does its work only once per invalidation.
     */
    private void configure(int w) {

        if (configured) {
            return;
        }

        //文字加内边距超出宽度时，按宽度重新换行
        int p = getPaddingLeft()+getPaddingRight();
        // The title is laid out again from its current text and paint. When it plus left and right
        // padding is wider than w, it wraps at the full width w with 1.15 line spacing.
        int tw = (int) titlePaint.measureText(title);
        // Example: w=720, padding 66+66=132, title width 650 gives 782 > 720, so the title wraps
        // at 720; a 500 px title gives 632 and stays one line.
        if ((tw + p) > w) {
            titleLayout = new StaticLayout(title, titlePaint, w, Layout.Alignment.ALIGN_NORMAL, 1.15f, 0, false);
        } else {
            titleLayout = new StaticLayout(title, titlePaint, tw, Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
        }

        //图片的配置
        image = Bitmap.createScaledBitmap(image, image.getWidth(), image.getHeight(), false);

        configured = true;
    }
}
