// Stand-in for PopMenu (cn.hl.popmenu), written from this app's calls: shows its items in a PopupWindow
// under the anchor and reports the chosen one to the listener, then closes.
package cn.hl.popmenu;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class PopMenu {
    private final PopupWindow mPopupWindow;
    private OnItemClickListener mListener;

    private PopMenu(Builder builder) {
        Activity activity = builder.activity;
        float density = activity.getResources().getDisplayMetrics().density;
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setStroke(1, Color.parseColor("#DDDDDD"));
        background.setCornerRadius(builder.cornerRadius * density);
        list.setBackground(background);
        int padH = (int) (16 * density);
        int padV = (int) (10 * density);
        for (int i = 0; i < builder.items.size(); i++) {
            final ActionItem item = builder.items.get(i);
            final int position = i;
            TextView tv = new TextView(activity);
            tv.setText(item.title);
            tv.setTextColor(Color.parseColor("#333333"));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.lineSize);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setPadding(padH, padV, padH, padV);
            if (builder.showImage && item.icon != 0) {
                tv.setCompoundDrawablesWithIntrinsicBounds(item.icon, 0, 0, 0);
                tv.setCompoundDrawablePadding(padV);
            }
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (mListener != null) {
                        mListener.onItemClickListener(item, position);
                    }
                }
            });
            list.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mPopupWindow = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setOutsideTouchable(true);
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    public void show(View anchor) {
        mPopupWindow.showAsDropDown(anchor);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClickListener(ActionItem item, int position);
    }

    public static class Builder {
        private final Activity activity;
        private final List<ActionItem> items = new ArrayList<>();
        private boolean showImage = true;
        /** 每行文字大小 (sp) */
        private float lineSize = 14;
        /** 圆角 (dp) */
        private float cornerRadius;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder addData(List<ActionItem> data) {
            items.addAll(data);
            return this;
        }

        public Builder setShowImage(boolean showImage) {
            this.showImage = showImage;
            return this;
        }

        public Builder setLineSize(float lineSize) {
            this.lineSize = lineSize;
            return this;
        }

        public Builder setCornerRadius(float cornerRadius) {
            this.cornerRadius = cornerRadius;
            return this;
        }

        public PopMenu build() {
            return new PopMenu(this);
        }
    }
}
