/*
 * Gives typed access to the item_refund_simple layout, a LinearLayout root holding one TextView.
 * The inflate overloads create the root and pass it to bind. bind returns the binding if
 * tvRefundReason is found and throws otherwise.
 */
package com.garmerex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garmerex.mine.R;

public final class ItemRefundSimpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRefundReason;

  private ItemRefundSimpleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvRefundReason) {
    this.rootView = rootView;
    this.tvRefundReason = tvRefundReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRefundSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRefundSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false. When attachToParent is true the root is added below, so a null parent
    // then fails at addView.
    View root = inflater.inflate(R.layout.item_refund_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRefundSimpleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvRefundReason;
      TextView tvRefundReason = rootView.findViewById(id);
      if (tvRefundReason == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemRefundSimpleBinding((LinearLayout) rootView, tvRefundReason);
    }
    // Reached only when the single lookup failed, so the message always names the tvRefundReason
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
