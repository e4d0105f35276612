/*
 * Puts a divider drawable after each item. getItemOffsets and onDraw make the same orientation
 * test, so the divider is drawn exactly into the room reserved for it.
 */
package com.branemex.heyi.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 线性列表的分割线：orientation 为 LinearLayoutManager.VERTICAL 时画在条目下方，否则画在条目右侧
 */
public class ListItemDecoration extends RecyclerView.ItemDecoration {
    private int orientation;
    private Drawable divider;

    public ListItemDecoration(Context context, int orientation, Drawable divider) {
        this.orientation = orientation;
        this.divider = divider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            // The gap equals the divider's intrinsic height, so the drawable must report one.
            // Every item gets the gap, the last one included.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The item's bottom margin is added so the divider starts below it. The vertical
                // divider spans the parent's width minus its side padding, while the horizontal
                // one spans only the child's height.
                int top = child.getBottom() + params.bottomMargin;
                divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + divider.getIntrinsicHeight());
            } else {
                int left = child.getRight() + params.rightMargin;
                divider.setBounds(left, child.getTop(), left + divider.getIntrinsicWidth(), child.getBottom());
            }
            // A single drawable is reused for every child, with its bounds reset before each draw.
            divider.draw(c);
        }
    }
}
