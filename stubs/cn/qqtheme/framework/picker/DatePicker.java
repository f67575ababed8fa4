// Small replacement for AndroidPicker's DatePicker: a bottom dialog with year / month / day wheels
// (NumberPickers) limited to the range set, and 取消 / 确定; 确定 hands the date to the
// OnYearMonthDayPickListener as zero-padded strings ("2001", "03", "09"), as AndroidPicker does.
// The listener is read when 确定 is pressed, so it may be set after show().
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

public class DatePicker {
    public static final int YEAR_MONTH_DAY = 0;

    private final Activity activity;
    private int startYear = 1900, startMonth = 1, startDay = 1;
    private int endYear, endMonth, endDay;
    private int textColor = Color.BLACK;
    private int textSize = 16;
    private OnYearMonthDayPickListener listener;
    private NumberPicker yearView, monthView, dayView;

    public DatePicker(Activity activity, int mode) {
        this.activity = activity;
        Calendar now = Calendar.getInstance();
        endYear = now.get(Calendar.YEAR);
        endMonth = now.get(Calendar.MONTH) + 1;
        endDay = now.get(Calendar.DAY_OF_MONTH);
    }

    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.listener = listener;
    }

    public void show() {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(activity);
        TextView cancel = button("取消");
        TextView ok = button("确定");
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(ok, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        ok.setGravity(Gravity.END);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(activity);
        wheels.setGravity(Gravity.CENTER);
        yearView = wheel(wheels);
        monthView = wheel(wheels);
        dayView = wheel(wheels);
        root.addView(wheels);

        Calendar now = Calendar.getInstance();
        yearView.setMinValue(startYear);
        yearView.setMaxValue(endYear);
        yearView.setValue(Math.max(startYear, Math.min(endYear, now.get(Calendar.YEAR))));
        NumberPicker.OnValueChangeListener relimit = (picker, oldVal, newVal) -> limit();
        yearView.setOnValueChangedListener(relimit);
        monthView.setOnValueChangedListener(relimit);
        limit();
        monthView.setValue(Math.max(monthView.getMinValue(), Math.min(monthView.getMaxValue(), now.get(Calendar.MONTH) + 1)));
        limit();
        dayView.setValue(Math.max(dayView.getMinValue(), Math.min(dayView.getMaxValue(), now.get(Calendar.DAY_OF_MONTH))));

        cancel.setOnClickListener(v -> dialog.dismiss());
        ok.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onDatePicked(String.format(Locale.US, "%04d", yearView.getValue()),
                        String.format(Locale.US, "%02d", monthView.getValue()),
                        String.format(Locale.US, "%02d", dayView.getValue()));
            }
        });

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    /** Keeps month and day inside the range for the chosen year and month. */
    private void limit() {
        int year = yearView.getValue();
        monthView.setMinValue(year == startYear ? startMonth : 1);
        monthView.setMaxValue(year == endYear ? endMonth : 12);
        int month = monthView.getValue();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        dayView.setMinValue(year == startYear && month == startMonth ? startDay : 1);
        dayView.setMaxValue(year == endYear && month == endMonth ? Math.min(endDay, days) : days);
    }

    private NumberPicker wheel(LinearLayout parent) {
        NumberPicker picker = new NumberPicker(activity);
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            picker.setTextColor(textColor);
            picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, activity.getResources().getDisplayMetrics()));
        }
        parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private TextView button(String text) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextSize(16);
        view.setTextColor(Color.parseColor("#0288CE"));
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }
}
