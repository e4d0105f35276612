/*
 * Fills a FlowLayout with one view per adapter item. setAdapter registers this layout as the
 * adapter's listener and builds the views. Each later notifyDataChanged removes all children and
 * builds them again from the current list.
 */
package com.branemex.common.commonwidget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 标签流式布局：由 TagAdapter 提供每个标签的 View
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {
    private TagAdapter mTagAdapter;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        // Registering before the build lets later data changes reach this layout; the adapter must
        // be non-null.
        mTagAdapter.setOnDataChangedListener(this);
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        // Full rebuild with no view reuse, so each change calls getView for every item.
        removeAllViews();
        // 5 dp in pixels, rounded; e.g. density 3 gives 15.5, cast to 15.
        int margin = (int) (5 * getResources().getDisplayMetrics().density + 0.5f);
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            View tagView = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
            MarginLayoutParams lp;
            if (tagView.getLayoutParams() != null) {
                // Existing params are converted so their margins survive; the cast holds because
                // the conversion always returns MarginLayoutParams.
                lp = (MarginLayoutParams) generateLayoutParams(tagView.getLayoutParams());
            } else {
                // 标签多用 inflate(layout, null) 生成，没有布局参数：包裹内容，四周留 5dp
                lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                lp.setMargins(margin, margin, margin, margin);
            }
            addView(tagView, lp);
        }
    }

    @Override
    public void onChanged() {
        changeAdapter();
    }
}
