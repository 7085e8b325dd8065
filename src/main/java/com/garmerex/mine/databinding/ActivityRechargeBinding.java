/*
 * Wraps the activity_recharge layout, whose NestedScrollView root holds a Button, an EditText and
 * a RecyclerView. inflate creates the tree and passes it to bind. bind resolves the three ids in
 * order and constructs the object only when all of them are present.
 */
package com.garmerex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garmerex.mine.R;

public final class ActivityRechargeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnRecharge;

  @NonNull
  public final EditText edtMoney;

  @NonNull
  public final RecyclerView rvRecharge;

  private ActivityRechargeBinding(@NonNull NestedScrollView rootView, @NonNull Button btnRecharge,
      @NonNull EditText edtMoney, @NonNull RecyclerView rvRecharge) {
    this.rootView = rootView;
    this.btnRecharge = btnRecharge;
    this.edtMoney = edtMoney;
    this.rvRecharge = rvRecharge;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, so bind always receives the inflated root.
    // A true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.btnRecharge;
      Button btnRecharge = rootView.findViewById(id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.edtMoney;
      // The view at this id must be an EditText or a subclass of it. A plain TextView there throws
      // ClassCastException on assignment rather than breaking out as missing.
      EditText edtMoney = rootView.findViewById(id);
      if (edtMoney == null) {
        break missingId;
      }

      id = R.id.rvRecharge;
      RecyclerView rvRecharge = rootView.findViewById(id);
      if (rvRecharge == null) {
        break missingId;
      }

      // The NestedScrollView cast comes after all three lookups, so a missing view is reported
      // first even when the root type is also wrong.
      return new ActivityRechargeBinding((NestedScrollView) rootView, btnRecharge, edtMoney,
          rvRecharge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
