// Stand-in for EmptyStateRecyclerView (com.tylersuehr.esr), written from this app's calls: a support
// RecyclerView that keeps one display per state (the app uses 0 loading, 1 empty, 2 error) and, after
// invokeState(state), draws that state's display while its adapter has no items.
package com.tylersuehr.esr;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.SparseArray;

public class EmptyStateRecyclerView extends RecyclerView {
    private final SparseArray<StateDisplay> mDisplays = new SparseArray<>();
    /** -1 = 没有状态 */
    private int mState = -1;

    public EmptyStateRecyclerView(Context context) {
        this(context, null);
    }

    public EmptyStateRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyStateRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
    }

    public void setStateDisplay(byte state, StateDisplay display) {
        mDisplays.put(state, display);
        invalidate();
    }

    public void invokeState(byte state) {
        mState = state;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Adapter adapter = getAdapter();
        if (mState >= 0 && (adapter == null || adapter.getItemCount() == 0)) {
            StateDisplay display = mDisplays.get(mState);
            if (display != null) {
                display.onDrawState(this, canvas);
            }
        }
    }
}
