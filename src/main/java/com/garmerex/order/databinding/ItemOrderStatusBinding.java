/*
 * Binds the tree inflated from R.layout.item_order_status, a ConstraintLayout root with an
 * ImageView, two TextViews and one untyped View, to final fields. inflate builds the root
 * unattached, optionally adds it to a parent and passes it to bind. bind looks up the four
 * children in order and throws on the first one missing, or else builds the binding through the
 * private constructor, so callers never see a null field.
 */
package com.garmerex.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garmerex.order.R;

public final class ItemOrderStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so bind accepts any view class under this ID.
   */
  @NonNull
  public final View center;

  @NonNull
  public final ImageView imgOrderStatus;

  @NonNull
  public final TextView tvOrderStatusNum;

  @NonNull
  public final TextView tvOrderStatusText;

  private ItemOrderStatusBinding(@NonNull ConstraintLayout rootView, @NonNull View center,
      @NonNull ImageView imgOrderStatus, @NonNull TextView tvOrderStatusNum,
      @NonNull TextView tvOrderStatusText) {
    this.rootView = rootView;
    this.center = center;
    this.imgOrderStatus = imgOrderStatus;
    this.tvOrderStatusNum = tvOrderStatusNum;
    this.tvOrderStatusText = tvOrderStatusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since with true the root is handed to
   * parent.addView.
   */
  @NonNull
  public static ItemOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first lookup; if the child with this ID is absent, the remaining three are never
      // searched and the error names this ID.
      id = R.id.center;
      View center = rootView.findViewById(id);
      if (center == null) {
        break missingId;
      }

      id = R.id.imgOrderStatus;
      ImageView imgOrderStatus = rootView.findViewById(id);
      if (imgOrderStatus == null) {
        break missingId;
      }

      id = R.id.tvOrderStatusNum;
      TextView tvOrderStatusNum = rootView.findViewById(id);
      if (tvOrderStatusNum == null) {
        break missingId;
      }

      id = R.id.tvOrderStatusText;
      TextView tvOrderStatusText = rootView.findViewById(id);
      if (tvOrderStatusText == null) {
        break missingId;
      }

      // Cast to ConstraintLayout only after the four lookups succeed; a root of another type gets
      // through them and then throws ClassCastException.
      return new ItemOrderStatusBinding((ConstraintLayout) rootView, center, imgOrderStatus,
          tvOrderStatusNum, tvOrderStatusText);
    }
    // id is the ID whose lookup failed, e.g. R.id.tvOrderStatusNum when center and imgOrderStatus
    // were found, and its full resource name is put into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
