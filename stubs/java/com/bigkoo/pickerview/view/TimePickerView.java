// Stand-in for Android-PickerView 4.1 (com.bigkoo.pickerview, not served).
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A dialog with the options' layout. Its wheels (ids year, month, day, hour, min, second) offer
 * only values inside the range, each narrowed by the fields above it; returnData() hands the
 * chosen date to the listener.
 */
public class TimePickerView {
    private static final String[] IDS = {"year", "month", "day", "hour", "min", "second"};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final PickerOptions options;
    private final Dialog dialog;
    private final WheelView[] wheels = new WheelView[6];
    private final int[] values = new int[6];
    private final int[] lows = new int[6];
    private final Calendar start;
    private final Calendar end;
    private View clickView;

    public TimePickerView(PickerOptions options) {
        this.options = options;
        Context context = options.context;
        start = options.startDate != null ? options.startDate : calendar(1900, 0, 1, 0, 0, 0);
        end = options.endDate != null ? options.endDate : calendar(2100, 11, 31, 23, 59, 59);
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        if (date.before(start)) {
            date = start;
        } else if (date.after(end)) {
            date = end;
        }
        for (int i = 0; i < 6; i++) {
            values[i] = date.get(FIELDS[i]);
        }
        // options.layoutRes is inflated in every case, so a builder without setLayoutRes gets no
        // fallback here; the library inflates its own picker layout when no custom layout is
        // given.
        View root = LayoutInflater.from(context).inflate(options.layoutRes, new FrameLayout(context), false);
        for (int i = 0; i < 6; i++) {
            int id = context.getResources().getIdentifier(IDS[i], "id", context.getPackageName());
            WheelView wheel = id == 0 ? null : root.findViewById(id);
            if (wheel == null) {
                continue;
            }
            wheels[i] = wheel;
            wheel.setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            wheel.setTextSize(options.textSizeContent);
            wheel.setDividerColor(options.dividerColor);
            final int field = i;
            wheel.setOnItemSelectedListener(index -> {
                values[field] = lows[field] + index;
                refresh(field + 1);
            });
        }
        refresh(0);
        if (options.customListener != null) {
            options.customListener.customLayout(root);
        }
        // The picker always opens in a Dialog at the bottom of the screen; the library by default
        // adds it as an overlay to the activity's view instead.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(options.cancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** v is handed back to the listener by returnData(). */
    public void show(View v) {
        clickView = v;
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void returnData() {
        if (options.timeSelectListener != null) {
            Calendar c = calendar(values[0], values[1], values[2], values[3], values[4], values[5]);
            options.timeSelectListener.onTimeSelect(c.getTime(), clickView);
        }
    }

    /** Clamps fields from..5 into their range and refills their wheels. */
    private void refresh(int from) {
        for (int i = from; i < 6; i++) {
            int low = i == 0 ? start.get(Calendar.YEAR) : i == 2 ? 1 : 0;
            int high = i == 0 ? end.get(Calendar.YEAR) : i == 1 ? 11 : i == 2
                    ? calendar(values[0], values[1], 1, 0, 0, 0).getActualMaximum(Calendar.DAY_OF_MONTH)
                    : i == 3 ? 23 : 59;
            if (samePrefix(start, i)) {
                low = Math.max(low, start.get(FIELDS[i]));
            }
            if (samePrefix(end, i)) {
                high = Math.min(high, end.get(FIELDS[i]));
            }
            values[i] = Math.max(low, Math.min(high, values[i]));
            lows[i] = low;
            if (wheels[i] != null) {
                List<String> items = new ArrayList<>();
                for (int v = low; v <= high; v++) {
                    items.add((i == 1 ? v + 1 : v) + options.labels[i]);
                }
                wheels[i].setItems(items);
                wheels[i].setCurrentItem(values[i] - low);
            }
        }
    }

    /** Whether the chosen fields above i equal those of bound. */
    private boolean samePrefix(Calendar bound, int i) {
        for (int j = 0; j < i; j++) {
            if (values[j] != bound.get(FIELDS[j])) {
                return false;
            }
        }
        return true;
    }

    private static Calendar calendar(int year, int month, int day, int hour, int minute, int second) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, day, hour, minute, second);
        return c;
    }
}
