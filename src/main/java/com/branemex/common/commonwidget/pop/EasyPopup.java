/*
 * Builds a PopupWindow through chained setters that only record settings. apply() inflates the
 * layout and creates the window, so it must run after the setters and before findViewById or any
 * show method. The show methods can darken the activity by adding a black drawable to the root
 * view's overlay, and the window's dismiss callback removes it again. The dim drawable field is
 * both the sign that dimming is on and the handle used to undo it.
 */
package com.branemex.common.commonwidget.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;
import android.widget.PopupWindow;

/**
 * PopupWindow 的封装：链式设置内容、外部点击、背景变暗，再 apply() 生成窗口。
 * showAtAnchorView 的方向码：垂直 1 在上方、2 在下方、其他居中；水平 4 与锚点右对齐、其他居中。
 */
public class EasyPopup implements PopupWindow.OnDismissListener {
    private PopupWindow mPopupWindow;
    private Context mContext;
    private View mContentView;
    private int mLayoutId;
    /**
     * Defaults to true: the window takes focus and closes on outside touches.
     */
    private boolean mFocusAndOutsideEnable = true;
    private boolean isBackgroundDim;
    /**
     * Alpha fraction for the dim layer, 0 to 1; 0.7 gives alpha 178.
     */
    private float mDimValue = 0.7f;
    /**
     * Non-null only while the dim layer sits on the overlay.
     */
    private ColorDrawable mDimDrawable;

    public static EasyPopup create() {
        return new EasyPopup();
    }

    public EasyPopup setContext(Context context) {
        this.mContext = context;
        return this;
    }

    public EasyPopup setContentView(Context context, int layoutId) {
        this.mContext = context;
        this.mLayoutId = layoutId;
        return this;
    }

    public EasyPopup setContentView(int layoutId) {
        this.mLayoutId = layoutId;
        return this;
    }

    public EasyPopup setFocusAndOutsideEnable(boolean focusAndOutsideEnable) {
        this.mFocusAndOutsideEnable = focusAndOutsideEnable;
        return this;
    }

    public EasyPopup setBackgroundDimEnable(boolean isDim) {
        this.isBackgroundDim = isDim;
        return this;
    }

    public EasyPopup setDimValue(float dimValue) {
        this.mDimValue = dimValue;
        return this;
    }

    public EasyPopup apply() {
        // Inflated with no parent, so the XML root's layout params are dropped and the window
        // wraps the content size.
        mContentView = LayoutInflater.from(mContext).inflate(mLayoutId, null);
        mPopupWindow = new PopupWindow(mContentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(mFocusAndOutsideEnable);
        mPopupWindow.setOutsideTouchable(mFocusAndOutsideEnable);
        // A background drawable is set so outside touches and Back can dismiss the popup.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // This object receives the dismiss callback, so the dim layer is removed however the
        // window closes.
        mPopupWindow.setOnDismissListener(this);
        return this;
    }

    public View findViewById(int id) {
        return mContentView.findViewById(id);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        applyDim();
        mPopupWindow.showAtLocation(parent, gravity, x, y);
    }

    public void showAtAnchorView(View anchor, int vertGravity, int horizGravity) {
        showAtAnchorView(anchor, vertGravity, horizGravity, 0, 0);
    }

    public void showAtAnchorView(View anchor, int vertGravity, int horizGravity, int x, int y) {
        // Measured unconstrained because the content is not laid out yet; the measured size drives
        // the offsets below.
        mContentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = mContentView.getMeasuredWidth();
        int height = mContentView.getMeasuredHeight();
        // showAsDropDown 的基准是锚点左下角
        int yOff;
        // Offsets are from the anchor's bottom-left. Above: move up by anchor height plus popup
        // height; e.g. anchor 40, popup 100 gives -140.
        if (vertGravity == 1) {
            yOff = -(anchor.getHeight() + height);       // 在锚点上方
        } else if (vertGravity == 2) {
            yOff = 0;                                     // 在锚点下方
        } else {
            // E.g. anchor 40, popup 100 gives -70, which puts the popup's centre on the anchor's
            // centre.
            yOff = -(anchor.getHeight() + height) / 2;   // 垂直居中
        }
        int xOff;
        if (horizGravity == 4) {
            // Right edges line up: anchor 200 wide, popup 120 gives 80; the centred case gives 40.
            xOff = anchor.getWidth() - width;             // 右边对齐
        } else {
            xOff = (anchor.getWidth() - width) / 2;       // 水平居中
        }
        // Runs on every show; the null check inside keeps it to a single layer.
        applyDim();
        mPopupWindow.showAsDropDown(anchor, xOff + x, yOff + y);
    }

    public boolean isShowing() {
        return mPopupWindow != null && mPopupWindow.isShowing();
    }

    public void dismiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * 背景变暗：在 Activity 的根视图上盖一层半透明黑色
     */
    private void applyDim() {
        // Only an Activity context has a window to dim, and the null check stops a second layer
        // when shown again while dimmed.
        if (isBackgroundDim && mContext instanceof Activity && mDimDrawable == null) {
            ViewGroup parent = (ViewGroup) ((Activity) mContext).getWindow().getDecorView().getRootView();
            mDimDrawable = new ColorDrawable(Color.BLACK);
            // Bounds come from the root view's current size, and a later size change is not
            // followed.
            mDimDrawable.setBounds(0, 0, parent.getWidth(), parent.getHeight());
            mDimDrawable.setAlpha((int) (255 * mDimValue));
            ViewGroupOverlay overlay = parent.getOverlay();
            overlay.add(mDimDrawable);
        }
    }

    @Override
    public void onDismiss() {
        // Runs on every dismiss and does nothing when no layer was added; clearing the field lets
        // the next show dim again.
        if (mDimDrawable != null && mContext instanceof Activity) {
            ViewGroup parent = (ViewGroup) ((Activity) mContext).getWindow().getDecorView().getRootView();
            parent.getOverlay().remove(mDimDrawable);
            mDimDrawable = null;
        }
    }
}
