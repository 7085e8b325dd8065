/*
 * Gathers the bind-identity-card layout into one object whose public final fields give typed
 * access to a LinearLayout root and its fifteen required children: a button, six LastInputEditText
 * fields, six image views and two linear layouts. inflate builds the tree from the layout and
 * hands it to bind, or a caller passes an existing root to bind directly. bind looks each child up
 * by resource id in declaration order and throws a NullPointerException naming the first missing
 * one, so a returned binding never holds a null field.
 */
package com.garmerex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garmerex.mine.R;
import com.lorvinix.library.view.LastInputEditText;

/**
 * Implements ViewBinding, whose getRoot contract this class narrows to return LinearLayout.
 */
public final class ActivityBindIdentityCardBinding implements ViewBinding {
    /**
     * Reached through getRoot. bind casts the root to LinearLayout only after every child lookup
     * has succeeded, so a root of another type passes all lookups and then throws
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnBind;

    /**
     * Typed as the library's LastInputEditText rather than EditText; if the view with this id has
     * another class, bind throws ClassCastException at the assignment instead of the
     * NullPointerException used for missing views.
     */
    @NonNull
    public final LastInputEditText etIdCardNo;

    @NonNull
    public final LastInputEditText etIdCardNoPass;

    @NonNull
    public final LastInputEditText etRealName;

    @NonNull
    public final LastInputEditText etRealNamePass;

    @NonNull
    public final LastInputEditText etValidDate;

    @NonNull
    public final LastInputEditText etValidDatePass;

    @NonNull
    public final ImageView imgBackImgUrl;

    @NonNull
    public final ImageView imgBackImgUrlPass;

    @NonNull
    public final ImageView imgDeleteBackImgUrl;

    @NonNull
    public final ImageView imgDeleteFaceImgUrl;

    @NonNull
    public final ImageView imgFaceImgUrl;

    @NonNull
    public final ImageView imgFaceImgUrlPass;

    @NonNull
    public final LinearLayout llBindId;

    @NonNull
    public final LinearLayout llBindIdPass;

    /**
     * Only bind calls this, after checking every reference for null; the constructor performs no
     * checks and just stores them.
     */
    private ActivityBindIdentityCardBinding(@NonNull LinearLayout rootView, @NonNull Button btnBind,
            @NonNull LastInputEditText etIdCardNo, @NonNull LastInputEditText etIdCardNoPass,
            @NonNull LastInputEditText etRealName, @NonNull LastInputEditText etRealNamePass,
            @NonNull LastInputEditText etValidDate, @NonNull LastInputEditText etValidDatePass,
            @NonNull ImageView imgBackImgUrl, @NonNull ImageView imgBackImgUrlPass,
            @NonNull ImageView imgDeleteBackImgUrl, @NonNull ImageView imgDeleteFaceImgUrl,
            @NonNull ImageView imgFaceImgUrl, @NonNull ImageView imgFaceImgUrlPass,
            @NonNull LinearLayout llBindId, @NonNull LinearLayout llBindIdPass) {
        this.rootView = rootView;
        this.btnBind = btnBind;
        this.etIdCardNo = etIdCardNo;
        this.etIdCardNoPass = etIdCardNoPass;
        this.etRealName = etRealName;
        this.etRealNamePass = etRealNamePass;
        this.etValidDate = etValidDate;
        this.etValidDatePass = etValidDatePass;
        this.imgBackImgUrl = imgBackImgUrl;
        this.imgBackImgUrlPass = imgBackImgUrlPass;
        this.imgDeleteBackImgUrl = imgDeleteBackImgUrl;
        this.imgDeleteFaceImgUrl = imgDeleteFaceImgUrl;
        this.imgFaceImgUrl = imgFaceImgUrl;
        this.imgFaceImgUrlPass = imgFaceImgUrlPass;
        this.llBindId = llBindId;
        this.llBindIdPass = llBindIdPass;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflate(inflater, null, false): the root is built with no parent and is
     * attached nowhere.
     */
    @NonNull
    public static ActivityBindIdentityCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToParent as true with a null parent fails with a NullPointerException at
     * addView.
     */
    @NonNull
    public static ActivityBindIdentityCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so the returned View is the layout's root, which bind
        // needs; parent, when given, only supplies layout params here.
        View root = inflater.inflate(R.layout.activity_bind_identity_card, parent, false);
        // Attaching happens before bind, so a layout missing a required child is still added to
        // parent before bind throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBindIdentityCardBinding bind(@NonNull View rootView) {
        // Holds the id of the most recent lookup; it is left at the failing id when the block is
        // exited early.
        int id;
        // Each null check breaks out of this labeled block, skipping the return and falling
        // through to the exception. Example: if every view through etValidDatePass is found but
        // imgBackImgUrl is not, the break leaves id at R.id.imgBackImgUrl and no later view is
        // looked up.
        missingId: {
            id = R.id.btnBind;
            Button btnBind = rootView.findViewById(id);
            if (btnBind == null) {
                break missingId;
            }
            id = R.id.etIdCardNo;
            LastInputEditText etIdCardNo = rootView.findViewById(id);
            if (etIdCardNo == null) {
                break missingId;
            }
            id = R.id.etIdCardNoPass;
            LastInputEditText etIdCardNoPass = rootView.findViewById(id);
            if (etIdCardNoPass == null) {
                break missingId;
            }
            id = R.id.etRealName;
            LastInputEditText etRealName = rootView.findViewById(id);
            if (etRealName == null) {
                break missingId;
            }
            id = R.id.etRealNamePass;
            LastInputEditText etRealNamePass = rootView.findViewById(id);
            if (etRealNamePass == null) {
                break missingId;
            }
            id = R.id.etValidDate;
            LastInputEditText etValidDate = rootView.findViewById(id);
            if (etValidDate == null) {
                break missingId;
            }
            id = R.id.etValidDatePass;
            LastInputEditText etValidDatePass = rootView.findViewById(id);
            if (etValidDatePass == null) {
                break missingId;
            }
            id = R.id.imgBackImgUrl;
            ImageView imgBackImgUrl = rootView.findViewById(id);
            if (imgBackImgUrl == null) {
                break missingId;
            }
            id = R.id.imgBackImgUrlPass;
            ImageView imgBackImgUrlPass = rootView.findViewById(id);
            if (imgBackImgUrlPass == null) {
                break missingId;
            }
            id = R.id.imgDeleteBackImgUrl;
            ImageView imgDeleteBackImgUrl = rootView.findViewById(id);
            if (imgDeleteBackImgUrl == null) {
                break missingId;
            }
            id = R.id.imgDeleteFaceImgUrl;
            ImageView imgDeleteFaceImgUrl = rootView.findViewById(id);
            if (imgDeleteFaceImgUrl == null) {
                break missingId;
            }
            id = R.id.imgFaceImgUrl;
            ImageView imgFaceImgUrl = rootView.findViewById(id);
            if (imgFaceImgUrl == null) {
                break missingId;
            }
            id = R.id.imgFaceImgUrlPass;
            ImageView imgFaceImgUrlPass = rootView.findViewById(id);
            if (imgFaceImgUrlPass == null) {
                break missingId;
            }
            id = R.id.llBindId;
            LinearLayout llBindId = rootView.findViewById(id);
            if (llBindId == null) {
                break missingId;
            }
            id = R.id.llBindIdPass;
            LinearLayout llBindIdPass = rootView.findViewById(id);
            if (llBindIdPass == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups returned views; arguments follow the
            // constructor's parameter order, which pairs each view with the field of the same
            // name.
            return new ActivityBindIdentityCardBinding((LinearLayout) rootView, btnBind, etIdCardNo,
                    etIdCardNoPass, etRealName, etRealNamePass, etValidDate, etValidDatePass,
                    imgBackImgUrl, imgBackImgUrlPass, imgDeleteBackImgUrl, imgDeleteFaceImgUrl,
                    imgFaceImgUrl, imgFaceImgUrlPass, llBindId, llBindIdPass);
        }
        // getResourceName maps the id to its package, type and entry name for the message; it
        // throws Resources.NotFoundException instead if the resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
