/*
 * A plain ImageView subclass that adds no behaviour; its three constructors pass straight through
 * so it can be made in code or inflated from XML with or without a default style.
 */
package com.branemex.common.commonwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 图片控件（圆角由加载时的变换处理，这里只作类型使用）
 */
public class RCImageView extends ImageView {

    public RCImageView(Context context) {
        super(context);
    }

    public RCImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RCImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
