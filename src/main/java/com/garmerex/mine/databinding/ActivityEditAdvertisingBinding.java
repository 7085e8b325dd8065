/*
 * Binds the activity_edit_advertising layout, a LinearLayout root, to a Button, an EditText and a
 * TextView. inflate produces the tree, and bind checks the ids btnSave, edtAdvertisingDesc and
 * tvLength in that order. bind returns the binding or throws NullPointerException for the first
 * absent view.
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

public final class ActivityEditAdvertisingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText edtAdvertisingDesc;

  @NonNull
  public final TextView tvLength;

  private ActivityEditAdvertisingBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull EditText edtAdvertisingDesc, @NonNull TextView tvLength) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.edtAdvertisingDesc = edtAdvertisingDesc;
    this.tvLength = tvLength;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditAdvertisingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditAdvertisingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is the layout's own root. Attaching happens
    // through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_advertising, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditAdvertisingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // If only edtAdvertisingDesc is missing, btnSave is found first. The break then skips tvLength
    // and the constructor, and the message names edtAdvertisingDesc.
    missingId: {
      id = R.id.btnSave;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edtAdvertisingDesc;
      EditText edtAdvertisingDesc = rootView.findViewById(id);
      if (edtAdvertisingDesc == null) {
        break missingId;
      }

      id = R.id.tvLength;
      TextView tvLength = rootView.findViewById(id);
      if (tvLength == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityEditAdvertisingBinding((LinearLayout) rootView, btnSave, edtAdvertisingDesc,
          tvLength);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
