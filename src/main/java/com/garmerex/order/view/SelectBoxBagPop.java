/*
 * A bottom popup that lets the user choose one BoxBagNum option from a NumberPickerView.
 * onDataChange fills the picker, keeps the current choice, and shows the popup. The select button
 * then compares the picked option with that choice. If they differ, it asks for confirmation
 * before passing the new option to Callback.back.
 */
package com.garmerex.order.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.garmerex.order.R;
import com.garmerex.order.bean.BoxBagNum;
import com.lorvinix.library.view.AppPopWindow;

import java.util.ArrayList;
import java.util.HashMap;

public class SelectBoxBagPop extends AppPopWindow implements View.OnClickListener {
    public Button selectBtn;
    private BoxBagNum bb;
    private Callback callback;
    private NumberPickerView picker;
    /**
     * Maps each picker label, taken from toString(), to its option. If two options share a label,
     * the later one replaces the earlier, so both rows resolve to the later option.
     */
    HashMap<String, BoxBagNum> maps = new HashMap<>();

    @Override
    public int setContentViewId() {
        return R.layout.pop_select_box_bag;
    }

    @Override
    public void findViewById(View view) {
        selectBtn = view.findViewById(R.id.select_btn);
        selectBtn.setOnClickListener(this);

        // picker is only assigned here, so this must run before onDataChange or getCurrentContent
        // uses it.
        picker = view.findViewById(R.id.picker);
    }

    @Override
    public void onClick(View v) {
        // bb comes from onDataChange. If a click arrives before that call, bb.equals throws
        // NullPointerException.
        BoxBagNum item = getCurrentContent();
        if (bb.equals(item)) {
            dismiss();
            return;
        }
        Dialog dialog = new AlertDialog.Builder(context)
                .setMessage("修改该配置，将会清空该产品已扫描的商品二维码，是否继续？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // item is null only if the label is missing from maps. In that case
                        // confirming sends nothing to the callback.
                        if (item != null) {
                            if (callback != null) {
                                callback.back(item);
                            }
                        }
                        cancel();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }
                ).create();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Makes the confirmation dialog's whole window partly transparent.
        params.alpha = 0.8f;
        window.setAttributes(params);
        dialog.show();
    }

    private BoxBagNum getCurrentContent() {
        String[] displayedValues = picker.getDisplayedValues();
        // The picker's value is offset by its minimum, so subtracting gives an array index. For
        // example, with min 1 and value 3, this reads displayedValues[2].
        return maps.get(displayedValues[picker.getValue()-picker.getMinValue()]);
    }

    public interface Callback {
        void back(BoxBagNum item);
    }

    public SelectBoxBagPop(Context context) {
        super(context);
    }

    public SelectBoxBagPop(Context context, int width, int height) {
        super(context, width, height);
    }

    /**
     * Rebuilds the labels and the lookup map on every call, so options from an earlier call cannot
     * be selected. The label order follows selectStanders.
     */
    public void onDataChange(View v, ArrayList<BoxBagNum> selectStanders, BoxBagNum bb) {
        maps.clear();
        this.bb = bb;
        String[] ss = new String[selectStanders.size()];
        for (int i = 0; i < selectStanders.size(); i++) {
            ss[i] = selectStanders.get(i).toString();
            maps.put(ss[i], selectStanders.get(i));
        }
        picker.refreshByNewDisplayedValues(ss);
        showAtScreenBottom(v);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
