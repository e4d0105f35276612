/*
 * A GridLayoutManager whose only change is that canScrollVertically returns true, so the
 * RecyclerView it lays out always reports that it can scroll vertically.
 */
package com.branemex.common;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;

public class MyGridLayoutManager1 extends GridLayoutManager {


    public MyGridLayoutManager1(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public MyGridLayoutManager1(Context context, int spanCount) {
        super(context, spanCount);
    }

    public MyGridLayoutManager1(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
    /**
     * The orientation given to the constructor is ignored here, so even a horizontal grid reports
     * vertical scrolling.
     */
    @Override
    public boolean canScrollVertically() {
        return true;
    }
}
