// Stand-in for EmptyStateRecyclerView's ContentItemLoadingStateFactory (com.tylersuehr.esr):
// a loading state that draws grey placeholder rows where list items will appear.
package com.tylersuehr.esr;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public final class ContentItemLoadingStateFactory {
    private ContentItemLoadingStateFactory() {
    }

    public static AbstractStateDisplay newListLoadingState(Context context) {
        final float dp = context.getResources().getDisplayMetrics().density;
        AbstractStateDisplay display = new AbstractStateDisplay() {
            private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            @Override
            public void onDrawState(EmptyStateRecyclerView rv, Canvas canvas) {
                paint.setColor(Color.parseColor("#EEEEEE"));
                float left = getPaddingLeft();
                float right = rv.getMeasuredWidth() - getPaddingRight();
                float top = getPaddingTop();
                // 三行占位：左边方块，右边两条
                for (int i = 0; i < 3; i++) {
                    float rowTop = top + i * 88 * dp;
                    canvas.drawRect(left, rowTop, left + 64 * dp, rowTop + 64 * dp, paint);
                    canvas.drawRect(left + 76 * dp, rowTop + 8 * dp, right, rowTop + 22 * dp, paint);
                    canvas.drawRect(left + 76 * dp, rowTop + 36 * dp, left + (right - left) * 0.6f, rowTop + 50 * dp, paint);
                }
            }
        };
        int padding = (int) (16 * dp);
        display.setPadding(padding, padding, padding, padding);
        return display;
    }
}
