/*
 * Binds the activity_edit_position layout, a LinearLayout root, to a Button, an EditText and a
 * TextView. Inflation hands the new tree to bind, which finds btnSave, edtPositionDesc and
 * tvLength by id in that order. bind either returns the binding or throws a NullPointerException
 * naming the first absent view.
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

public final class ActivityEditPositionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText edtPositionDesc;

  @NonNull
  public final TextView tvLength;

  private ActivityEditPositionBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull EditText edtPositionDesc, @NonNull TextView tvLength) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.edtPositionDesc = edtPositionDesc;
    this.tvLength = tvLength;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPositionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the returned root is not in any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only informs the layout params. With attach set to false the inflater returns
    // the layout root, which addView then attaches when requested. addView fails with
    // NullPointerException on a null parent.
    View root = inflater.inflate(R.layout.activity_edit_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPositionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // If btnSave is absent, no further lookups run, and the message names btnSave even when other
    // views are missing too.
    missingId: {
      id = R.id.btnSave;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edtPositionDesc;
      EditText edtPositionDesc = rootView.findViewById(id);
      if (edtPositionDesc == null) {
        break missingId;
      }

      id = R.id.tvLength;
      TextView tvLength = rootView.findViewById(id);
      if (tvLength == null) {
        break missingId;
      }

      return new ActivityEditPositionBinding((LinearLayout) rootView, btnSave, edtPositionDesc,
          tvLength);
    }
    // getResourceName gives the full package:type/entry name of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
