/*
 * Collects the views of the bind-bank-card layout into one object whose public final fields hold
 * typed references to the layout's children. A caller either inflates the layout through one of
 * the two inflate methods, which end in bind, or passes an already-inflated root straight to bind.
 * bind looks up every required child by resource id in a fixed order and fails with a
 * NullPointerException naming the first one it cannot find, so a returned binding has every field
 * set. The fields never change after construction, so each binding stays tied to the one view tree
 * it was built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.garmerex.mine.R;

/**
 * Implements ViewBinding so generic code can get the root through getRoot without knowing this
 * concrete type.
 */
public final class ActivityBindBankCardBinding implements ViewBinding {
    /**
     * The view tree's top view, kept private and exposed only through getRoot; bind requires it to
     * be a NestedScrollView and casts it to that type.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final Button btnBind;

    @NonNull
    public final ConstraintLayout clBankAccount;

    @NonNull
    public final EditText edtPhone;

    @NonNull
    public final EditText etAccountNumber;

    @NonNull
    public final EditText etBankDetailName;

    @NonNull
    public final EditText etVerifyCode;

    @NonNull
    public final LinearLayout llBindBankCard;

    @NonNull
    public final LinearLayout llContractStatus;

    @NonNull
    public final LinearLayout llEmptyBankCard;

    @NonNull
    public final LinearLayout llPCAT;

    /**
     * Not found by id: bind sets it to the root view itself, so this field and getRoot return the
     * same object.
     */
    @NonNull
    public final NestedScrollView nslContent;

    @NonNull
    public final TextView tvAccountClass;

    @NonNull
    public final TextView tvAccountClass1;

    @NonNull
    public final TextView tvAccountNumber1;

    @NonNull
    public final TextView tvAcountStatus;

    @NonNull
    public final TextView tvCardholder;

    @NonNull
    public final TextView tvContractStatus;

    @NonNull
    public final TextView tvGetVerifyCode;

    @NonNull
    public final TextView tvIdCard;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPCAT;

    @NonNull
    public final TextView tvTrueName;

    /**
     * Private so instances come only from bind, which has already checked every argument for null;
     * the constructor itself only stores the references.
     */
    private ActivityBindBankCardBinding(@NonNull NestedScrollView rootView, @NonNull Button btnBind,
            @NonNull ConstraintLayout clBankAccount, @NonNull EditText edtPhone,
            @NonNull EditText etAccountNumber, @NonNull EditText etBankDetailName,
            @NonNull EditText etVerifyCode, @NonNull LinearLayout llBindBankCard,
            @NonNull LinearLayout llContractStatus, @NonNull LinearLayout llEmptyBankCard,
            @NonNull LinearLayout llPCAT, @NonNull NestedScrollView nslContent,
            @NonNull TextView tvAccountClass, @NonNull TextView tvAccountClass1,
            @NonNull TextView tvAccountNumber1, @NonNull TextView tvAcountStatus,
            @NonNull TextView tvCardholder, @NonNull TextView tvContractStatus,
            @NonNull TextView tvGetVerifyCode, @NonNull TextView tvIdCard, @NonNull TextView tvName,
            @NonNull TextView tvPCAT, @NonNull TextView tvTrueName) {
        this.rootView = rootView;
        this.btnBind = btnBind;
        this.clBankAccount = clBankAccount;
        this.edtPhone = edtPhone;
        this.etAccountNumber = etAccountNumber;
        this.etBankDetailName = etBankDetailName;
        this.etVerifyCode = etVerifyCode;
        this.llBindBankCard = llBindBankCard;
        this.llContractStatus = llContractStatus;
        this.llEmptyBankCard = llEmptyBankCard;
        this.llPCAT = llPCAT;
        this.nslContent = nslContent;
        this.tvAccountClass = tvAccountClass;
        this.tvAccountClass1 = tvAccountClass1;
        this.tvAccountNumber1 = tvAccountNumber1;
        this.tvAcountStatus = tvAcountStatus;
        this.tvCardholder = tvCardholder;
        this.tvContractStatus = tvContractStatus;
        this.tvGetVerifyCode = tvGetVerifyCode;
        this.tvIdCard = tvIdCard;
        this.tvName = tvName;
        this.tvPCAT = tvPCAT;
        this.tvTrueName = tvTrueName;
    }

    /**
     * Returns the root view that was handed to bind, already typed as NestedScrollView so callers
     * need no cast.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container; equivalent to
     * inflate(inflater, null, false).
     */
    @NonNull
    public static ActivityBindBankCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, because addView is then called on it
     * directly.
     */
    @NonNull
    public static ActivityBindBankCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot always false so that inflate returns the layout's own root
        // rather than the parent; a non-null parent still supplies layout params for that root,
        // and attaching is done separately below.
        View root = inflater.inflate(R.layout.activity_bind_bank_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each findViewById call is preceded by storing its id in id, and any null result breaks out
     * of the labeled block with id still holding that value. Example: if btnBind and clBankAccount
     * are found but edtPhone is not, id equals R.id.edtPhone at the break, the exception names
     * that id, and no later view is looked up.
     */
    @NonNull
    public static ActivityBindBankCardBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the code after the block can still read the id of
        // the view that was missing.
        int id;
        missingId: {
            id = R.id.btnBind;
            Button btnBind = rootView.findViewById(id);
            if (btnBind == null) {
                break missingId;
            }
            id = R.id.clBankAccount;
            ConstraintLayout clBankAccount = rootView.findViewById(id);
            if (clBankAccount == null) {
                break missingId;
            }
            id = R.id.edtPhone;
            EditText edtPhone = rootView.findViewById(id);
            if (edtPhone == null) {
                break missingId;
            }
            id = R.id.etAccountNumber;
            EditText etAccountNumber = rootView.findViewById(id);
            if (etAccountNumber == null) {
                break missingId;
            }
            id = R.id.etBankDetailName;
            EditText etBankDetailName = rootView.findViewById(id);
            if (etBankDetailName == null) {
                break missingId;
            }
            id = R.id.etVerifyCode;
            EditText etVerifyCode = rootView.findViewById(id);
            if (etVerifyCode == null) {
                break missingId;
            }
            id = R.id.llBindBankCard;
            LinearLayout llBindBankCard = rootView.findViewById(id);
            if (llBindBankCard == null) {
                break missingId;
            }
            id = R.id.llContractStatus;
            LinearLayout llContractStatus = rootView.findViewById(id);
            if (llContractStatus == null) {
                break missingId;
            }
            id = R.id.llEmptyBankCard;
            LinearLayout llEmptyBankCard = rootView.findViewById(id);
            if (llEmptyBankCard == null) {
                break missingId;
            }
            id = R.id.llPCAT;
            LinearLayout llPCAT = rootView.findViewById(id);
            if (llPCAT == null) {
                break missingId;
            }
            // Casts the root itself instead of searching by id; a root of any other type throws
            // ClassCastException here, before the remaining text views are looked up.
            NestedScrollView nslContent = (NestedScrollView) rootView;
            id = R.id.tvAccountClass;
            TextView tvAccountClass = rootView.findViewById(id);
            if (tvAccountClass == null) {
                break missingId;
            }
            id = R.id.tvAccountClass1;
            TextView tvAccountClass1 = rootView.findViewById(id);
            if (tvAccountClass1 == null) {
                break missingId;
            }
            id = R.id.tvAccountNumber1;
            TextView tvAccountNumber1 = rootView.findViewById(id);
            if (tvAccountNumber1 == null) {
                break missingId;
            }
            id = R.id.tvAcountStatus;
            TextView tvAcountStatus = rootView.findViewById(id);
            if (tvAcountStatus == null) {
                break missingId;
            }
            id = R.id.tvCardholder;
            TextView tvCardholder = rootView.findViewById(id);
            if (tvCardholder == null) {
                break missingId;
            }
            id = R.id.tvContractStatus;
            TextView tvContractStatus = rootView.findViewById(id);
            if (tvContractStatus == null) {
                break missingId;
            }
            id = R.id.tvGetVerifyCode;
            TextView tvGetVerifyCode = rootView.findViewById(id);
            if (tvGetVerifyCode == null) {
                break missingId;
            }
            id = R.id.tvIdCard;
            TextView tvIdCard = rootView.findViewById(id);
            if (tvIdCard == null) {
                break missingId;
            }
            id = R.id.tvName;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }
            id = R.id.tvPCAT;
            TextView tvPCAT = rootView.findViewById(id);
            if (tvPCAT == null) {
                break missingId;
            }
            id = R.id.tvTrueName;
            TextView tvTrueName = rootView.findViewById(id);
            if (tvTrueName == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the root is cast again for the private
            // rootView field.
            return new ActivityBindBankCardBinding((NestedScrollView) rootView, btnBind, clBankAccount,
                    edtPhone, etAccountNumber, etBankDetailName, etVerifyCode, llBindBankCard,
                    llContractStatus, llEmptyBankCard, llPCAT, nslContent, tvAccountClass,
                    tvAccountClass1, tvAccountNumber1, tvAcountStatus, tvCardholder, tvContractStatus,
                    tvGetVerifyCode, tvIdCard, tvName, tvPCAT, tvTrueName);
        }
        // Turns the numeric id into its full resource name for a readable message; getResourceName
        // throws Resources.NotFoundException instead if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException, so callers that bind a tree missing a required child
        // see the failure here rather than at a later null field access.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
