/*
 * Inflates the activity_wallet_detail layout under a LinearLayoutCompat root and exposes a
 * type-select button, a RecyclerView list inside a SmartRefreshLayout, and two TextViews. Both
 * inflate overloads end in bind. bind finds the five ids in field order and passes the views to
 * the private constructor, or throws NullPointerException naming the first id not found.
 */
package com.garmerex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garmerex.mine.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityWalletDetailBinding implements ViewBinding {
  /**
   * bind casts the inflated root to LinearLayoutCompat. A plain LinearLayout or another type at
   * the top of the layout throws ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnSelectWalletType;

  @NonNull
  public final RecyclerView rvWalletDetail;

  @NonNull
  public final SmartRefreshLayout srlWalletDetail;

  @NonNull
  public final TextView tvCreateDt;

  @NonNull
  public final TextView tvSummary;

  /**
   * Private; bind calls it only after all five lookups returned views, so none of the fields is
   * null.
   */
  private ActivityWalletDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnSelectWalletType, @NonNull RecyclerView rvWalletDetail,
      @NonNull SmartRefreshLayout srlWalletDetail, @NonNull TextView tvCreateDt,
      @NonNull TextView tvSummary) {
    this.rootView = rootView;
    this.btnSelectWalletType = btnSelectWalletType;
    this.rvWalletDetail = rvWalletDetail;
    this.srlWalletDetail = srlWalletDetail;
    this.tvCreateDt = tvCreateDt;
    this.tvSummary = tvSummary;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false makes inflate return the layout's own
    // top view, which is the view bind casts, instead of the parent.
    View root = inflater.inflate(R.layout.activity_wallet_detail, parent, false);
    // Attaching by hand here; a true attachToParent with a null parent throws NullPointerException
    // from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Worked case: if btnSelectWalletType and rvWalletDetail are found but srlWalletDetail is not,
    // id equals R.id.srlWalletDetail at the break, so tvCreateDt and tvSummary are never searched.
    missingId: {
      id = R.id.btnSelectWalletType;
      Button btnSelectWalletType = (Button) rootView.findViewById(id);
      if (btnSelectWalletType == null) {
        break missingId;
      }

      id = R.id.rvWalletDetail;
      RecyclerView rvWalletDetail = (RecyclerView) rootView.findViewById(id);
      if (rvWalletDetail == null) {
        break missingId;
      }

      id = R.id.srlWalletDetail;
      // The cast requires the view with this id to be a SmartRefreshLayout or subclass; otherwise
      // ClassCastException is thrown here.
      SmartRefreshLayout srlWalletDetail = (SmartRefreshLayout) rootView.findViewById(id);
      if (srlWalletDetail == null) {
        break missingId;
      }

      id = R.id.tvCreateDt;
      TextView tvCreateDt = (TextView) rootView.findViewById(id);
      if (tvCreateDt == null) {
        break missingId;
      }

      id = R.id.tvSummary;
      TextView tvSummary = (TextView) rootView.findViewById(id);
      if (tvSummary == null) {
        break missingId;
      }

      // Reached only when all five views were found.
      return new ActivityWalletDetailBinding((LinearLayoutCompat) rootView, btnSelectWalletType,
          rvWalletDetail, srlWalletDetail, tvCreateDt, tvSummary);
    }
    // getResourceName turns the id held at the break into its full resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
