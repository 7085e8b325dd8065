/*
 * Wraps a LinearLayout root holding a Button, an EditText and a TextView, and exposes each as a
 * final field. Callers either use inflate, which builds the view tree from the layout and hands
 * its root to bind, or call bind on a root they already have. bind looks up every child by id and
 * either returns a complete binding or throws.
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

public final class ActivityEditWechatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText edtWechat;

  @NonNull
  public final TextView tvLength;

  private ActivityEditWechatBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull EditText edtWechat, @NonNull TextView tvLength) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.edtWechat = edtWechat;
    this.tvLength = tvLength;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditWechatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot false lets the inflater resolve the root's layout
    // params against parent without adding it. Attachment happens just below, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_wechat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditWechatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last id tried, so a break makes the exception name the first view
    // missing in lookup order. For example, a layout lacking tvLength yields a message ending in
    // id/tvLength.
    missingId: {
      id = R.id.btnSave;
      Button btnSave = (Button) rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edtWechat;
      EditText edtWechat = (EditText) rootView.findViewById(id);
      if (edtWechat == null) {
        break missingId;
      }

      id = R.id.tvLength;
      TextView tvLength = (TextView) rootView.findViewById(id);
      if (tvLength == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type makes bind throw
      // ClassCastException instead of the missing-view exception.
      return new ActivityEditWechatBinding((LinearLayout) rootView, btnSave, edtWechat, tvLength);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
