// Stand-in for MagicIndicator's LinePagerIndicator (net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators):
// a line along the bottom under the selected title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class LinePagerIndicator extends View implements IPagerIndicator {
    /** 线宽 = 标题宽度减去两边的 xOffset */
    public static final int MODE_MATCH_EDGE = 0;
    /** 线宽 = 标题内容（文字）宽度，不用 xOffset */
    public static final int MODE_WRAP_CONTENT = 1;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mMode = MODE_MATCH_EDGE;
    private float mLineHeight;
    private float mXOffset;
    private float mLeft, mRight, mContentLeft, mContentRight;

    public LinePagerIndicator(Context context) {
        super(context);
        mLineHeight = UIUtil.dip2px(context, 3);
        mPaint.setColor(Color.RED);
    }

    public void setMode(int mode) {
        mMode = mode;
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
        invalidate();
    }

    public void setXOffset(float xOffset) {
        mXOffset = xOffset;
        invalidate();
    }

    /** 只用第一个颜色 */
    public void setColors(Integer... colors) {
        if (colors != null && colors.length > 0) {
            mPaint.setColor(colors[0]);
            invalidate();
        }
    }

    @Override
    public void onPositionChanged(float left, float right, float contentLeft, float contentRight) {
        mLeft = left;
        mRight = right;
        mContentLeft = contentLeft;
        mContentRight = contentRight;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = mMode == MODE_WRAP_CONTENT ? mContentLeft : mLeft + mXOffset;
        float right = mMode == MODE_WRAP_CONTENT ? mContentRight : mRight - mXOffset;
        if (right > left) {
            canvas.drawRect(left, getHeight() - mLineHeight, right, getHeight(), mPaint);
        }
    }
}
