/*
 * Shows toasts through the application context: short or long ones from text or a string resource,
 * and a centered card with an icon above a line of text.
 */
package com.branemex.common.commonutils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.branemex.common.baseapp.BaseApplication;

/**
 * 吐司，使用应用 Context
 */
public class ToastUitl {

    public static void showShort(String message) {
        Toast.makeText(BaseApplication.getAppContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(int strResId) {
        Toast.makeText(BaseApplication.getAppContext(), strResId, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(String message) {
        Toast.makeText(BaseApplication.getAppContext(), message, Toast.LENGTH_LONG).show();
    }

    public static void showLong(int strResId) {
        Toast.makeText(BaseApplication.getAppContext(), strResId, Toast.LENGTH_LONG).show();
    }

    /**
     * 居中显示带图片的吐司
     */
    public static void showToastWithImg(String text, int res) {
        Context context = BaseApplication.getAppContext();
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // Sizes are dp scaled by density: at density 3 the padding is 48px, the icon is 108px
        // square and the corners are 24px.
        int padding = (int) (16 * density);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable bg = new GradientDrawable();
        // Dark grey with alpha CC, so slightly see-through.
        bg.setColor(Color.parseColor("#CC333333"));
        bg.setCornerRadius(8 * density);
        layout.setBackground(bg);
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(res);
        layout.addView(imageView, new LinearLayout.LayoutParams((int) (36 * density), (int) (36 * density)));
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // The 8dp top padding separates the text from the icon above it.
        textView.setPadding(0, (int) (8 * density), 0, 0);
        layout.addView(textView);
        // A toast built from a custom view has no default layout, so view, gravity and duration
        // are all set by hand before show.
        Toast toast = new Toast(context);
        toast.setView(layout);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
