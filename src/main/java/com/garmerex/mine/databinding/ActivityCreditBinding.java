/*
 * Binds the activity_credit layout to typed fields: a ConstraintLayout root holding a
 * RecyclerView, a SmartRefreshLayout and two TextViews. inflate creates the tree, and bind looks
 * up the four ids in a fixed order. bind returns a binding only when each view is present;
 * otherwise it throws a NullPointerException with the first missing id's name.
 */
package com.garmerex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garmerex.mine.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityCreditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCredit;

  @NonNull
  public final SmartRefreshLayout srlCredit;

  @NonNull
  public final TextView tvCredit;

  @NonNull
  public final TextView tvCreditHelp;

  private ActivityCreditBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvCredit,
      @NonNull SmartRefreshLayout srlCredit, @NonNull TextView tvCredit,
      @NonNull TextView tvCreditHelp) {
    this.rootView = rootView;
    this.rvCredit = rvCredit;
    this.srlCredit = srlCredit;
    this.tvCredit = tvCredit;
    this.tvCreditHelp = tvCreditHelp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreditBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is always inflated detached and returned as root. Only the explicit addView
    // attaches it, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_credit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreditBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Order matters only for the error. If srlCredit and tvCreditHelp are both missing, the
    // message names srlCredit, because lookup stops there.
    missingId: {
      id = R.id.rvCredit;
      RecyclerView rvCredit = rootView.findViewById(id);
      if (rvCredit == null) {
        break missingId;
      }

      id = R.id.srlCredit;
      SmartRefreshLayout srlCredit = rootView.findViewById(id);
      if (srlCredit == null) {
        break missingId;
      }

      id = R.id.tvCredit;
      TextView tvCredit = rootView.findViewById(id);
      if (tvCredit == null) {
        break missingId;
      }

      id = R.id.tvCreditHelp;
      TextView tvCreditHelp = rootView.findViewById(id);
      if (tvCreditHelp == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root and throws ClassCastException otherwise.
      return new ActivityCreditBinding((ConstraintLayout) rootView, rvCredit, srlCredit, tvCredit,
          tvCreditHelp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
