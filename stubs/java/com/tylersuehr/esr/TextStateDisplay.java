// Stand-in for EmptyStateRecyclerView's TextStateDisplay (com.tylersuehr.esr):
// draws a title and a subtitle centred in the list.
package com.tylersuehr.esr;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;

public class TextStateDisplay extends AbstractStateDisplay {
    private final TextPaint titlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint subtitlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final String title;
    private final String subtitle;

    public TextStateDisplay(Context context, String title, String subtitle) {
        float sp = context.getResources().getDisplayMetrics().scaledDensity;
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        this.title = title == null ? "" : title;
        this.subtitle = subtitle == null ? "" : subtitle;
        titlePaint.setTextAlign(Paint.Align.CENTER);
        titlePaint.setTextSize(16 * sp);
        titlePaint.setColor(Color.parseColor("#333333"));
        subtitlePaint.setTextAlign(Paint.Align.CENTER);
        subtitlePaint.setTextSize(14 * sp);
        subtitlePaint.setColor(Color.parseColor("#999999"));
    }

    public void setTitleTextColor(int color) {
        titlePaint.setColor(color);
    }

    public void setTitleTextSize(float size) {
        titlePaint.setTextSize(size);
    }

    @Override
    public void onDrawState(EmptyStateRecyclerView rv, Canvas canvas) {
        float x = getPaddingLeft() + (rv.getMeasuredWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float y = rv.getMeasuredHeight() / 2f;
        canvas.drawText(title, x, y, titlePaint);
        if (subtitle.length() > 0) {
            canvas.drawText(subtitle, x, y + subtitlePaint.getTextSize() * 1.5f, subtitlePaint);
        }
    }
}
