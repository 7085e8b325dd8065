/*
 * Binds the activity_customer_service layout, a ConstraintLayout root, to three TextView fields.
 * Inflation and binding are split: inflate only builds the tree and optionally attaches it. bind
 * finds tvCustomerService400, tvCustomerServiceOnline and tvCustomerServiceUpdate by id and
 * refuses to build the binding if any is missing.
 */
package com.garmerex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garmerex.mine.R;

public final class ActivityCustomerServiceBinding implements ViewBinding {
  /**
   * Returned by getRoot(). The binding holds it and never changes it, as every field is final.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCustomerService400;

  @NonNull
  public final TextView tvCustomerServiceOnline;

  @NonNull
  public final TextView tvCustomerServiceUpdate;

  private ActivityCustomerServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCustomerService400, @NonNull TextView tvCustomerServiceOnline,
      @NonNull TextView tvCustomerServiceUpdate) {
    this.rootView = rootView;
    this.tvCustomerService400 = tvCustomerService400;
    this.tvCustomerServiceOnline = tvCustomerServiceOnline;
    this.tvCustomerServiceUpdate = tvCustomerServiceUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the inflater is told not to attach, it returns the layout root. addView then
    // attaches it only on request, and a null parent at that point throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerServiceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Any null lookup breaks out of the block before the constructor runs, so no binding is ever
    // built with a missing view.
    missingId: {
      id = R.id.tvCustomerService400;
      TextView tvCustomerService400 = rootView.findViewById(id);
      if (tvCustomerService400 == null) {
        break missingId;
      }

      id = R.id.tvCustomerServiceOnline;
      TextView tvCustomerServiceOnline = rootView.findViewById(id);
      if (tvCustomerServiceOnline == null) {
        break missingId;
      }

      id = R.id.tvCustomerServiceUpdate;
      TextView tvCustomerServiceUpdate = rootView.findViewById(id);
      if (tvCustomerServiceUpdate == null) {
        break missingId;
      }

      return new ActivityCustomerServiceBinding((ConstraintLayout) rootView,
          tvCustomerService400, tvCustomerServiceOnline, tvCustomerServiceUpdate);
    }
    // getResourceName resolves the failing id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
