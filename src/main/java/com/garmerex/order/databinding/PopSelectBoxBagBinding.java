/*
 * Binds the pop_select_box_bag layout: a NumberPickerView and a confirm Button under a
 * LinearLayout root. inflate builds the layout and passes it to bind. bind finds the picker and
 * then the button. The first one missing causes a NullPointerException that names its ID.
 */
package com.garmerex.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garmerex.order.R;
import com.garmerex.order.view.NumberPickerView;

public final class PopSelectBoxBagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be a NumberPickerView in the layout. Otherwise the typed assignment in bind throws
   * ClassCastException instead of reporting a missing ID.
   */
  @NonNull
  public final NumberPickerView picker;

  @NonNull
  public final Button selectBtn;

  private PopSelectBoxBagBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPickerView picker, @NonNull Button selectBtn) {
    this.rootView = rootView;
    this.picker = picker;
    this.selectBtn = selectBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSelectBoxBagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSelectBoxBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root. Attaching below needs parent to be non-null.
    View root = inflater.inflate(R.layout.pop_select_box_bag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSelectBoxBagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.picker;
      NumberPickerView picker = rootView.findViewById(id);
      if (picker == null) {
        break missingId;
      }

      // The layout ID is select_btn while the field is selectBtn, so a missing button is reported
      // under the id/select_btn name.
      id = R.id.select_btn;
      Button selectBtn = rootView.findViewById(id);
      if (selectBtn == null) {
        break missingId;
      }

      return new PopSelectBoxBagBinding((LinearLayout) rootView, picker, selectBtn);
    }
    // Builds the message from the resource name of whichever of the two IDs was tried last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
