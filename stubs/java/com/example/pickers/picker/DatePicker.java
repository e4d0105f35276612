// Stand-in for the pickers module's DatePicker (com.example.pickers.picker), written from this app's calls:
// a dialog with year, month and day wheels limited to the range; OK reports "yyyy", "MM", "dd" to the listener.
package com.example.pickers.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

public class DatePicker {
    private final Activity mActivity;
    private boolean mCanLoop = true;
    private int mTopPadding;
    private int mStartYear = 1900, mStartMonth = 1, mStartDay = 1;
    private int mEndYear = 2100, mEndMonth = 12, mEndDay = 31;
    private int mYear = -1, mMonth = 1, mDay = 1;
    private OnYearMonthDayPickListener mListener;
    private NumberPicker mYearPicker, mMonthPicker, mDayPicker;

    public DatePicker(Activity activity) {
        mActivity = activity;
    }

    public void setCanLoop(boolean canLoop) {
        mCanLoop = canLoop;
    }

    /** 外观设置，这里的简单对话框不用 */
    public void setWheelModeEnable(boolean enable) {
    }

    /** dp */
    public void setTopPadding(int topPadding) {
        mTopPadding = topPadding;
    }

    public void setRangeStart(int year, int month, int day) {
        mStartYear = year;
        mStartMonth = month;
        mStartDay = day;
    }

    public void setRangeEnd(int year, int month, int day) {
        mEndYear = year;
        mEndMonth = month;
        mEndDay = day;
    }

    public void setSelectedItem(int year, int month, int day) {
        mYear = year;
        mMonth = month;
        mDay = day;
    }

    /** 外观设置，这里的简单对话框不用 */
    public void setSelectedTextColor(int color) {
    }

    /** 外观设置，这里的简单对话框不用 */
    public void setWeightEnable(boolean enable) {
    }

    /** 外观设置，这里的简单对话框不用 */
    public void setLineColor(int color) {
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        mListener = listener;
    }

    public void show() {
        if (mYear < 0) {
            mYear = mStartYear;
            mMonth = mStartMonth;
            mDay = mStartDay;
        }
        LinearLayout wheels = new LinearLayout(mActivity);
        wheels.setGravity(Gravity.CENTER);
        wheels.setPadding(0, (int) (mTopPadding * mActivity.getResources().getDisplayMetrics().density), 0, 0);
        mYearPicker = addWheel(wheels);
        mMonthPicker = addWheel(wheels);
        mDayPicker = addWheel(wheels);
        mYearPicker.setMinValue(mStartYear);
        mYearPicker.setMaxValue(mEndYear);
        mYearPicker.setValue(clamp(mYear, mStartYear, mEndYear));
        updateRanges();
        mMonthPicker.setValue(clamp(mMonth, mMonthPicker.getMinValue(), mMonthPicker.getMaxValue()));
        updateRanges();
        mDayPicker.setValue(clamp(mDay, mDayPicker.getMinValue(), mDayPicker.getMaxValue()));
        NumberPicker.OnValueChangeListener onChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateRanges();
            }
        };
        mYearPicker.setOnValueChangedListener(onChange);
        mMonthPicker.setOnValueChangedListener(onChange);

        new AlertDialog.Builder(mActivity)
                .setView(wheels)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mListener != null) {
                            mListener.onDatePicked(String.valueOf(mYearPicker.getValue()),
                                    String.format(Locale.US, "%02d", mMonthPicker.getValue()),
                                    String.format(Locale.US, "%02d", mDayPicker.getValue()));
                        }
                    }
                })
                .show();
    }

    private NumberPicker addWheel(LinearLayout wheels) {
        NumberPicker picker = new NumberPicker(mActivity);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheels.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    /** 按年份、月份收紧月和日的可选范围，使选择不超出 start..end */
    private void updateRanges() {
        int year = mYearPicker.getValue();
        int minMonth = year == mStartYear ? mStartMonth : 1;
        int maxMonth = year == mEndYear ? mEndMonth : 12;
        setRange(mMonthPicker, minMonth, maxMonth);
        int month = mMonthPicker.getValue();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int minDay = year == mStartYear && month == mStartMonth ? mStartDay : 1;
        int maxDay = year == mEndYear && month == mEndMonth
                ? Math.min(mEndDay, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
                : calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        setRange(mDayPicker, minDay, maxDay);
    }

    private void setRange(NumberPicker picker, int min, int max) {
        int value = picker.getValue();
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(clamp(value, min, max));
        picker.setWrapSelectorWheel(mCanLoop);
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }
}
