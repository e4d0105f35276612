// Stand-in for EmptyStateRecyclerView's AbstractStateDisplay (com.tylersuehr.esr): a state display with padding.
package com.tylersuehr.esr;

public abstract class AbstractStateDisplay implements StateDisplay {
    private int paddingLeft, paddingTop, paddingRight, paddingBottom;

    public AbstractStateDisplay() {
    }

    public void setPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public int getPaddingRight() {
        return paddingRight;
    }

    public int getPaddingBottom() {
        return paddingBottom;
    }
}
