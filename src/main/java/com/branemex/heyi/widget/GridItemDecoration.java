/*
 * Reserves a gap of space pixels on every side of each RecyclerView item and paints that gap in
 * one solid color. getItemOffsets makes the room and onDraw fills it beneath the items, so the
 * color shows only in the gaps.
 */
package com.branemex.heyi.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格列表的间隔：每个条目四周留出 space 像素，并用 colorRes 的颜色填充
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private int space;
    private Paint paint;

    public GridItemDecoration(Context context, int space, int colorRes) {
        this.space = space;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ContextCompat.getColor(context, colorRes));
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Neighbouring items each add their own space, so the gap between two items is twice space
        // (8 px for a space of 4), while the outer edge gets space once.
        outRect.set(space, space, space, space);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int left = child.getLeft() - space;
            int top = child.getTop() - space;
            int right = child.getRight() + space;
            int bottom = child.getBottom() + space;
            // The top and bottom strips span the full width, corners included; the left and right
            // strips cover only the item's height, so no area is painted twice.
            c.drawRect(left, top, right, child.getTop(), paint);
            c.drawRect(left, child.getBottom(), right, bottom, paint);
            c.drawRect(left, child.getTop(), child.getLeft(), child.getBottom(), paint);
            c.drawRect(child.getRight(), child.getTop(), right, child.getBottom(), paint);
        }
    }
}
