/*
 * Wraps the bind-phone layout, a LinearLayout root with a submit button, two edit texts and a
 * send-code text view, in a single object with typed final fields. inflate builds the tree and
 * calls bind; bind finds each child by its underscore-style resource id, such as R.id.bt_submit
 * for btSubmit, and throws a NullPointerException naming the first id it cannot find.
 */
package com.garmerex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garmerex.mine.R;

public final class ActivityBindPhoneBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btSubmit;

    @NonNull
    public final EditText etCode;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final TextView tvSendCode;

    /**
     * Only reached from bind once all four children are known to be non-null.
     */
    private ActivityBindPhoneBinding(@NonNull LinearLayout rootView, @NonNull Button btSubmit,
            @NonNull EditText etCode, @NonNull EditText etPhone, @NonNull TextView tvSendCode) {
        this.rootView = rootView;
        this.btSubmit = btSubmit;
        this.etCode = etCode;
        this.etPhone = etPhone;
        this.tvSendCode = tvSendCode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, since addView is called on it
     * otherwise.
     */
    @NonNull
    public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the call returns the layout's root; attaching, if asked for,
        // follows as a separate step.
        View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup writes id first, so a break leaves it naming the missing view; for example,
        // a layout without et_phone ends here with id equal to R.id.et_phone, and tv_send_code is
        // never searched.
        missingId: {
            id = R.id.bt_submit;
            Button btSubmit = rootView.findViewById(id);
            if (btSubmit == null) {
                break missingId;
            }
            id = R.id.et_code;
            EditText etCode = rootView.findViewById(id);
            if (etCode == null) {
                break missingId;
            }
            id = R.id.et_phone;
            EditText etPhone = rootView.findViewById(id);
            if (etPhone == null) {
                break missingId;
            }
            id = R.id.tv_send_code;
            TextView tvSendCode = rootView.findViewById(id);
            if (tvSendCode == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only now, after all lookups; any other root type
            // throws ClassCastException here.
            return new ActivityBindPhoneBinding((LinearLayout) rootView, btSubmit, etCode, etPhone,
                    tvSendCode);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
