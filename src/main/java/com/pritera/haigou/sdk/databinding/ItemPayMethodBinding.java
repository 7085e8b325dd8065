/*
 * Binds a list item layout whose root is a ConstraintLayout, holding an icon, a nested
 * LinearLayout, a CheckedTextView and a name TextView. inflate with a parent and false lets the
 * item take layout params from that container without being attached, the form a RecyclerView
 * adapter needs since the RecyclerView attaches rows itself. bind then finds the four children or
 * throws naming the first absent id.
 */
package com.pritera.haigou.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pritera.haigou.sdk.R;

public final class ItemPayMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgPayIcon;

  @NonNull
  public final LinearLayout llPay;

  @NonNull
  public final CheckedTextView tvCheckPay;

  @NonNull
  public final TextView tvPayName;

  private ItemPayMethodBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgPayIcon,
      @NonNull LinearLayout llPay, @NonNull CheckedTextView tvCheckPay,
      @NonNull TextView tvPayName) {
    this.rootView = rootView;
    this.imgPayIcon = imgPayIcon;
    this.llPay = llPay;
    this.tvCheckPay = tvCheckPay;
    this.tvPayName = tvPayName;
  }

  /**
   * Returns the ConstraintLayout root, so callers get that type without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the item takes parent's layout params but stays detached. Passing
    // true adds it at once and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pay_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayMethodBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    // Lookups follow field order and cast each result; a view of the wrong class under one of
    // these ids throws ClassCastException rather than reaching the null check.
    missingId: {
      id = R.id.imgPayIcon;
      ImageView imgPayIcon = (ImageView) rootView.findViewById(id);
      if (imgPayIcon == null) {
        break missingId;
      }

      id = R.id.llPay;
      LinearLayout llPay = (LinearLayout) rootView.findViewById(id);
      if (llPay == null) {
        break missingId;
      }

      id = R.id.tvCheckPay;
      CheckedTextView tvCheckPay = (CheckedTextView) rootView.findViewById(id);
      if (tvCheckPay == null) {
        break missingId;
      }

      id = R.id.tvPayName;
      TextView tvPayName = (TextView) rootView.findViewById(id);
      if (tvPayName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a LinearLayout root would fail this cast even though
      // llPay is a LinearLayout child.
      return new ItemPayMethodBinding((ConstraintLayout) rootView, imgPayIcon, llPay, tvCheckPay,
          tvPayName);
    }
    // Example: with imgPayIcon and llPay present but tvCheckPay absent, id equals R.id.tvCheckPay
    // here, and tvPayName is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
