/*
 * A RecyclerView that, on every measure pass, swaps the given height spec for an AT_MOST spec with
 * a very large size. As a result it takes the full height of its children instead of the parent's
 * limit.
 */
package com.branemex.common.commonwidget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class MyRecyclerView extends RecyclerView {

    public MyRecyclerView(Context context) {
        super(context);
    }

    public MyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        /**
         * 高度不受限，展开全部子项
         */
        heightSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        // Integer.MAX_VALUE >> 2 fits in the 30 size bits of a MeasureSpec, leaving the top two
        // bits for the mode.
        super.onMeasure(widthSpec, heightSpec);
    }

}
