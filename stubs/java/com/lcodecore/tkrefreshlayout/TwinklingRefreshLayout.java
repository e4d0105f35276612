// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout), written from this app's calls:
// a FrameLayout around one content child. Pulling down at the top (or startRefresh()) calls the listener's
// onRefresh, pulling up at the bottom (or startLoadMore()) calls onLoadMore; finishRefreshing() and
// finishLoadmore() end those states. A header view shows while refreshing, a small spinner while loading more.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class TwinklingRefreshLayout extends FrameLayout {
    private View mHeaderView;
    private ProgressBar mFooterView;
    private RefreshListenerAdapter mListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadmore = true;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    private final int mTouchSlop;
    private final int mTriggerDistance;
    private float mDownY;
    private boolean mDragging;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout's own XML attributes are only passed on to FrameLayout and are not read here; in
     * TwinklingRefreshLayout they set values such as the header height and whether refresh and
     * load-more are enabled.
     */
    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
        mFooterView = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
    }

    public void setHeaderView(View headerView) {
        if (mHeaderView != null && mHeaderView.getParent() == this) {
            removeView(mHeaderView);
        }
        mHeaderView = headerView;
        if (mRefreshing) {
            show(mHeaderView, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        }
    }

    public void setEnableRefresh(boolean enableRefresh) {
        mEnableRefresh = enableRefresh;
    }

    public void setEnableLoadmore(boolean enableLoadmore) {
        mEnableLoadmore = enableLoadmore;
    }

    /** 这里没有越界回弹，设置无效果 */
    public void setOverScrollRefreshShow(boolean show) {
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        mListener = listener;
    }

    /** 开始刷新：显示头部，随后调用 onRefresh */
    public void startRefresh() {
        if (!mEnableRefresh) {
            return;
        }
        mRefreshing = true;
        show(mHeaderView, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        post(new Runnable() {
            @Override
            public void run() {
                if (mRefreshing && mListener != null) {
                    mListener.onRefresh(TwinklingRefreshLayout.this);
                }
            }
        });
    }

    /** 开始加载更多（上拉到底时也走这里）：显示底部进度，随后调用 onLoadMore */
    public void startLoadMore() {
        if (!mEnableLoadmore) {
            return;
        }
        mLoadingMore = true;
        show(mFooterView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        post(new Runnable() {
            @Override
            public void run() {
                if (mLoadingMore && mListener != null) {
                    mListener.onLoadMore(TwinklingRefreshLayout.this);
                }
            }
        });
    }

    /**
     * The header is hidden at once here; TwinklingRefreshLayout animates it back out of view when
     * a refresh finishes.
     */
    public void finishRefreshing() {
        mRefreshing = false;
        hide(mHeaderView);
    }

    public void finishLoadmore() {
        mLoadingMore = false;
        hide(mFooterView);
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public boolean isLoadingMore() {
        return mLoadingMore;
    }

    private void show(View view, int gravity) {
        if (view == null) {
            return;
        }
        if (view.getParent() != this) {
            addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        }
        view.bringToFront();
        view.setVisibility(VISIBLE);
    }

    private void hide(View view) {
        if (view != null) {
            view.setVisibility(GONE);
        }
    }

    /** 布局里的内容子 View（不是头部或底部进度） */
    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeaderView && child != mFooterView) {
                return child;
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                mDragging = canStartDrag(ev.getY() - mDownY);
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        View content = getContentView();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return mEnableRefresh || mEnableLoadmore;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    mDragging = canStartDrag(dy);
                }
                if (mDragging && content != null) {
                    content.setTranslationY(dy / 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (content != null) {
                    content.setTranslationY(0);
                }
                if (mDragging && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (dy > mTriggerDistance) {
                        startRefresh();
                    } else if (dy < -mTriggerDistance) {
                        startLoadMore();
                    }
                }
                mDragging = false;
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /** 内容到顶还往下拉 = 刷新；到底还往上拉 = 加载更多 */
    private boolean canStartDrag(float dy) {
        View content = getContentView();
        if (mRefreshing || mLoadingMore || content == null) {
            return false;
        }
        if (dy > mTouchSlop) {
            return mEnableRefresh && !content.canScrollVertically(-1);
        }
        if (dy < -mTouchSlop) {
            return mEnableLoadmore && !content.canScrollVertically(1);
        }
        return false;
    }
}
