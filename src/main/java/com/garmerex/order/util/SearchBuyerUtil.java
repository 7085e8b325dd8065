/*
 * Turns an EditText into a live search box. It sends the trimmed text to the CallBack on every
 * edit and again when the keyboard's search action is pressed. After that action it hides the soft
 * keyboard. The listeners are attached in the constructor, so callbacks can start as soon as the
 * object exists.
 */
package com.garmerex.order.util;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class SearchBuyerUtil {
    private CallBack listener;
    private Context context;
    private EditText edt;
    /**
     * context must be an Activity. initSearchLayout casts it to one when the search action fires,
     * and any other Context throws ClassCastException there.
     */
    public SearchBuyerUtil(Context context, EditText edt, CallBack listener) {
        this.context = context;
        this.listener = listener;
        this.edt = edt;
        initSearchLayout();
    }

    public interface CallBack {
        void cancelSearch();
        void search(String keyword);
    }

    private void showAnimator() {
    }

    private void hideAnimator() {
    }

    private void initSearchLayout() {
        // Returning false leaves the action unconsumed, so the default editor handling still runs
        // after the search.
        edt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String str = "" + v.getText().toString().trim();
                listener.search(str);
                closeKeyboard((Activity) context);
            }
            return false;
        });
        edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs after every keystroke, so typing a query and then pressing search
                // sends the same keyword twice. Clearing the field sends an empty keyword and
                // keeps focus in the field.
                String str = "" + s.toString().trim();
                listener.search(str);

                if (s.toString().trim().length() == 0) {
                    edt.requestFocus();
                }
            }
        });
    }


    /**
     * peekDecorView returns null if the window's decor has not been created yet. In that case
     * there is no window token, so the method does nothing.
     */
    public void closeKeyboard(Activity activity) {
        View view = activity.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
