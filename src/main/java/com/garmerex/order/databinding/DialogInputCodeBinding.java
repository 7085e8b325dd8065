/*
 * Binds the input-code dialog layout, whose LinearLayout root holds one required EditText. Inflate
 * builds the tree and bind looks the field up, throwing a NullPointerException with the resource
 * name if the view is absent.
 */
package com.garmerex.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garmerex.order.R;

public final class DialogInputCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText dialogInputCodeEditText;

  private DialogInputCodeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText dialogInputCodeEditText) {
    this.rootView = rootView;
    this.dialogInputCodeEditText = dialogInputCodeEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only shapes layout params; addView attaches
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_input_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID is stored before the lookup so the error path can name it.
      id = R.id.dialog_input_code_editText;
      EditText dialogInputCodeEditText = rootView.findViewById(id);
      if (dialogInputCodeEditText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogInputCodeBinding((LinearLayout) rootView, dialogInputCodeEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
