/*
 * Compound view that inflates layout_my_item into itself and exposes its value and title text
 * views through null-checked setters. The title can also come from the first MyItemView styleable
 * attribute in XML, which is read once during construction.
 */
package com.branemex.heyi.widget.my;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.branemex.heyi.R;

public class MyItemView extends FrameLayout {
    private TextView tv_value, tv_title;

    public MyItemView(@NonNull Context context) {
        this(context, null);
    }

    public MyItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs,defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // Passing attachToRoot as true makes this FrameLayout the parent, so the findViewById
        // lookups below find the inflated views.
        LayoutInflater.from(context).inflate(R.layout.layout_my_item, this, true);
        tv_value =  findViewById(R.id.tv_value);
        tv_title = findViewById(R.id.tv_title);

        TypedArray typedArray =  context.obtainStyledAttributes(attrs, R.styleable.MyItemView);
        if (typedArray!=null){
            // Index 0 is the first attribute of the MyItemView styleable. recycle hands the array
            // back once it has been read.
            setTitle(typedArray.getString(0));
            typedArray.recycle();
        }


    }
    public void setValue(String value){
        // The null check skips the update when the inflated layout has no view with that id.
        if (tv_value !=null){
            tv_value.setText(value);

        }
    }

    public void setTitle(String value){
        if (tv_title !=null){
            tv_title.setText(value);

        }

    }
}
