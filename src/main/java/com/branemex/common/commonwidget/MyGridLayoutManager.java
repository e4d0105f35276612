/*
 * A GridLayoutManager whose canScrollVertically always returns false, so a RecyclerView using it
 * does not scroll vertically by itself. The constructors pass their arguments straight to
 * GridLayoutManager.
 */
package com.branemex.common.commonwidget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;

public class MyGridLayoutManager extends GridLayoutManager {


    public MyGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public MyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public MyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    /**
     * Horizontal scrolling keeps the inherited GridLayoutManager rule.
     */
    @Override
    public boolean canScrollVertically() {
        //不可滚动返回false
        return false;
    }


}
