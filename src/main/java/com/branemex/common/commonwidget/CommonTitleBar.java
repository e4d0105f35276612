/*
 * Builds a title bar in code from XML attributes. It can hold a left image button; a right text,
 * image button or inflated layout; a center title, search box or inflated layout; and a bottom
 * line. The right side is built before the center, so the search box and full-width center layouts
 * can be placed with LEFT_OF against the leftmost right-side view. Taps on the left button, right
 * text and right image buttons, and the keyboard search action, all reach one OnTitleBarListener
 * as an action code. Getters return null for any part the attributes did not create.
 */
package com.branemex.common.commonwidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branemex.common.R;

/**
 * 通用标题栏：左边返回按钮，中间标题/搜索框/自定义布局，右边文字/图片按钮/自定义布局。
 * 点击通过 OnTitleBarListener.onClicked(v, action, extra) 回调。
 */
public class CommonTitleBar extends RelativeLayout {
    /**
     * Action codes passed to onClicked, which tell the listener the source; for example, a tap on
     * the back button arrives as 2 with a null extra.
     */
    public static final int ACTION_LEFT_BUTTON = 2;     // 左边按钮
    public static final int ACTION_RIGHT_TEXT = 3;      // 右边文字
    public static final int ACTION_RIGHT_BUTTON = 4;    // 右边图片按钮
    public static final int ACTION_SEARCH_SUBMIT = 6;   // 搜索框键盘搜索，extra 为输入内容

    /**
     * Values of the leftType, centerType and rightType attributes. Each is compared only within
     * its own attribute, so 1 means the image button for leftType but the search box for
     * centerType.
     */
    private static final int TYPE_LEFT_IMAGE_BUTTON = 1;
    private static final int TYPE_CENTER_TITLE = 0;
    private static final int TYPE_CENTER_SEARCH_VIEW = 1;
    private static final int TYPE_CENTER_CUSTOM_VIEW = 2;
    private static final int TYPE_RIGHT_TEXT_VIEW = 1;
    private static final int TYPE_RIGHT_IMAGE_BUTTON = 2;
    private static final int TYPE_RIGHT_CUSTOM_VIEW = 3;

    private ImageButton leftImageButton;
    private TextView centerTextView;
    private EditText centerSearchEditText;
    private View centerCustomView;
    private TextView rightTextView;
    private ImageButton rightImageButton;
    private View rightCustomView;
    private OnTitleBarListener listener;

    public CommonTitleBar(Context context) {
        this(context, null);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Each read below falls back to its default when the attribute is absent: a back button, a
        // plain title, and nothing on the right.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar);
        // 44dp sets the minimum bar height and the size of each square image button; at density 3
        // that is 132px.
        int barHeight = dp(44);
        setMinimumHeight(barHeight);
        setBackgroundColor(array.getColor(R.styleable.CommonTitleBar_titleBarColor, Color.WHITE));

        // 左边
        if (array.getInt(R.styleable.CommonTitleBar_leftType, TYPE_LEFT_IMAGE_BUTTON) == TYPE_LEFT_IMAGE_BUTTON) {
            leftImageButton = new ImageButton(context);
            // The generated id lets the search box and a full-width center layout be placed
            // RIGHT_OF this button.
            leftImageButton.setId(View.generateViewId());
            leftImageButton.setBackgroundColor(Color.TRANSPARENT);
            leftImageButton.setImageResource(array.getResourceId(R.styleable.CommonTitleBar_leftImageResource, R.drawable.common_titlebar_back));
            leftImageButton.setOnClickListener(clickListener(ACTION_LEFT_BUTTON));
            LayoutParams lp = new LayoutParams(barHeight, barHeight);
            lp.addRule(ALIGN_PARENT_LEFT);
            lp.addRule(CENTER_VERTICAL);
            addView(leftImageButton, lp);
        }

        // 右边（先加，中间的搜索框要排在它左边）
        int rightType = array.getInt(R.styleable.CommonTitleBar_rightType, 0);
        View rightView = null;
        if (rightType == TYPE_RIGHT_TEXT_VIEW) {
            rightTextView = new TextView(context);
            rightTextView.setGravity(Gravity.CENTER);
            rightTextView.setPadding(dp(12), 0, dp(12), 0);
            rightTextView.setText(array.getString(R.styleable.CommonTitleBar_rightText));
            rightTextView.setTextColor(array.getColor(R.styleable.CommonTitleBar_rightTextColor, Color.parseColor("#333333")));
            rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            rightTextView.setOnClickListener(clickListener(ACTION_RIGHT_TEXT));
            rightView = rightTextView;
        } else if (rightType == TYPE_RIGHT_IMAGE_BUTTON) {
            rightImageButton = new ImageButton(context);
            rightImageButton.setBackgroundColor(Color.TRANSPARENT);
            int res = array.getResourceId(R.styleable.CommonTitleBar_rightImageResource, 0);
            // 0 means no image was given; the button still takes a square slot and reports action
            // 4.
            if (res != 0) {
                rightImageButton.setImageResource(res);
            }
            rightImageButton.setOnClickListener(clickListener(ACTION_RIGHT_BUTTON));
            rightView = rightImageButton;
        } else if (rightType == TYPE_RIGHT_CUSTOM_VIEW) {
            int layout = array.getResourceId(R.styleable.CommonTitleBar_rightCustomView, 0);
            // With no layout given, rightView stays null and the right side is left empty.
            if (layout != 0) {
                rightCustomView = LayoutInflater.from(context).inflate(layout, this, false);
                rightView = rightCustomView;
            }
        }
        if (rightView != null) {
            rightView.setId(View.generateViewId());
            // The custom layout keeps the size from its XML; its params are RelativeLayout params
            // because it was inflated against this bar. The image button is barHeight square, and
            // the text wraps its width at full bar height.
            LayoutParams lp = rightView == rightCustomView
                    ? (LayoutParams) rightCustomView.getLayoutParams()
                    : new LayoutParams(rightView == rightImageButton ? barHeight : LayoutParams.WRAP_CONTENT, barHeight);
            lp.addRule(ALIGN_PARENT_RIGHT);
            lp.addRule(CENTER_VERTICAL);
            addView(rightView, lp);
        }
        // A custom right view may also have the image button (action 4) beside it.
        int rightImage = array.getResourceId(R.styleable.CommonTitleBar_rightImageResource, 0);
        // rightCustomView is non-null only after a custom layout was inflated, so this runs only
        // then. It uses the same rightImageResource attribute that the image-button type reads,
        // and places the button left of the custom layout.
        if (rightView == rightCustomView && rightView != null && rightImage != 0) {
            rightImageButton = new ImageButton(context);
            rightImageButton.setId(View.generateViewId());
            rightImageButton.setBackgroundColor(Color.TRANSPARENT);
            rightImageButton.setImageResource(rightImage);
            rightImageButton.setOnClickListener(clickListener(ACTION_RIGHT_BUTTON));
            LayoutParams lp = new LayoutParams(barHeight, barHeight);
            lp.addRule(LEFT_OF, rightView.getId());
            lp.addRule(CENTER_VERTICAL);
            addView(rightImageButton, lp);
        }

        // 中间
        int centerType = array.getInt(R.styleable.CommonTitleBar_centerType, TYPE_CENTER_TITLE);
        if (centerType == TYPE_CENTER_TITLE) {
            centerTextView = new TextView(context);
            centerTextView.setGravity(Gravity.CENTER);
            centerTextView.setSingleLine(true);
            centerTextView.setEllipsize(TextUtils.TruncateAt.END);
            // Caps the width at the screen width less 88dp on each side, keeping a long centered
            // title clear of the side buttons. At 1080px and density 3 that is 1080 - 2*264 =
            // 552px; longer text ends in an ellipsis.
            centerTextView.setMaxWidth(context.getResources().getDisplayMetrics().widthPixels - 2 * dp(88));
            centerTextView.setText(array.getString(R.styleable.CommonTitleBar_centerText));
            centerTextView.setTextColor(array.getColor(R.styleable.CommonTitleBar_centerTextColor, Color.parseColor("#333333")));
            centerTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Centered in the whole bar, not between the side views, so the title stays at screen
            // center even with only a back button.
            lp.addRule(CENTER_IN_PARENT);
            addView(centerTextView, lp);
        } else if (centerType == TYPE_CENTER_SEARCH_VIEW) {
            centerSearchEditText = new EditText(context);
            centerSearchEditText.setBackgroundResource(R.drawable.common_titlebar_search_bg);
            centerSearchEditText.setPadding(dp(12), 0, dp(12), 0);
            centerSearchEditText.setSingleLine(true);
            centerSearchEditText.setGravity(Gravity.CENTER_VERTICAL);
            centerSearchEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            centerSearchEditText.setHint(array.getString(R.styleable.CommonTitleBar_centerSearchHint));
            centerSearchEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
            centerSearchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Only the keyboard search key is handled, and only with a listener set;
                    // returning false otherwise leaves the key to the editor's default handling.
                    // The extra is the current text, which may be empty.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH && listener != null) {
                        listener.onClicked(v, ACTION_SEARCH_SUBMIT, v.getText().toString());
                        return true;
                    }
                    return false;
                }
            });
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, dp(32));
            lp.addRule(CENTER_VERTICAL);
            // Without a left button, the box starts 12dp from the left edge instead.
            if (leftImageButton != null) {
                lp.addRule(RIGHT_OF, leftImageButton.getId());
            } else {
                lp.leftMargin = dp(12);
            }
            if (rightView != null) {
                // Anchors to the leftmost right-side view: the extra image button when a custom
                // right layout has one, otherwise the right view itself. For an image-button right
                // type, both are the same view.
                lp.addRule(LEFT_OF, (rightImageButton != null ? rightImageButton : rightView).getId());
            } else {
                lp.rightMargin = dp(12);
            }
            addView(centerSearchEditText, lp);
        } else if (centerType == TYPE_CENTER_CUSTOM_VIEW) {
            int layout = array.getResourceId(R.styleable.CommonTitleBar_centerCustomView, 0);
            if (layout != 0) {
                centerCustomView = LayoutInflater.from(context).inflate(layout, this, false);
                LayoutParams lp = (LayoutParams) centerCustomView.getLayoutParams();
                // Only a match_parent width is squeezed between the side views. Unlike the search
                // box, it gets no 12dp margins when a side is empty. Any other width is centered
                // in the bar.
                if (lp.width == LayoutParams.MATCH_PARENT) {
                    // 占满时放在左右按钮之间，不盖住它们
                    lp.addRule(CENTER_VERTICAL);
                    if (leftImageButton != null) lp.addRule(RIGHT_OF, leftImageButton.getId());
                    if (rightView != null) lp.addRule(LEFT_OF, (rightImageButton != null ? rightImageButton : rightView).getId());
                } else {
                    lp.addRule(CENTER_IN_PARENT);
                }
                addView(centerCustomView, lp);
            }
        }

        // 底部分割线
        if (array.getBoolean(R.styleable.CommonTitleBar_showBottomLine, false)) {
            View line = new View(context);
            line.setBackgroundColor(Color.parseColor("#E5E5E5"));
            // Half a dp, rounded, but never under 1px. At density 1 it is (int)(0.5 + 0.5) = 1; at
            // density 0.75 it would round to 0, so max lifts it to 1.
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, dp(0.5f)));
            lp.addRule(ALIGN_PARENT_BOTTOM);
            addView(line, lp);
        }
        // Recycled only after the last attribute read, since the array cannot be read after
        // recycle.
        array.recycle();
    }

    /**
     * Each view gets its own listener bound to its action code. The field listener is read at
     * click time, so setListener can come after construction.
     */
    private OnClickListener clickListener(final int action) {
        return new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClicked(v, action, null);
                }
            }
        };
    }

    /**
     * Rounds to nearest with this view's own display density, as DensityUtil does; dp(12) at
     * density 3 is 36px.
     */
    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setListener(OnTitleBarListener listener) {
        this.listener = listener;
    }

    /**
     * 本标题栏不含状态栏占位，状态栏颜色由页面的 ImmersionBar 设置，这里不做处理
     */
    public void setStatusBarColor(int color) {
    }

    /**
     * The getters return the live views, so pages can change text, images or visibility after
     * inflation.
     */
    public ImageButton getLeftImageButton() {
        return leftImageButton;
    }

    public TextView getCenterTextView() {
        return centerTextView;
    }

    public EditText getCenterSearchEditText() {
        return centerSearchEditText;
    }

    public View getCenterCustomView() {
        return centerCustomView;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    public ImageButton getRightImageButton() {
        return rightImageButton;
    }

    public View getRightCustomView() {
        return rightCustomView;
    }

    public interface OnTitleBarListener {
        /**
         * extra is null for button taps and holds the typed text for ACTION_SEARCH_SUBMIT.
         */
        void onClicked(View v, int action, String extra);
    }
}
