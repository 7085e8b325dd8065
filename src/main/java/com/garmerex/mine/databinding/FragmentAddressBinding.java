/*
 * Exposes the fragment_address layout: a ConstraintLayout root whose twelve children are held as
 * final fields. The children are a Button, two CheckedTextViews, an EditText, an ImageView, three
 * LinearLayouts, a RecyclerView, a SmartRefreshLayout and two TextViews. inflate builds the tree
 * and passes its root to bind, which searches for each child in declaration order and constructs
 * the binding only when all twelve exist. Unlike in FragmentAccountCouponsBinding, the refresh
 * layout here is a descendant found by id, not the root.
 */
package com.garmerex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garmerex.mine.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBottom;

  /**
   * ckAddress and tvCheckAddress are both CheckedTextViews despite their different prefixes, and
   * each is bound by its own id.
   */
  @NonNull
  public final CheckedTextView ckAddress;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final LinearLayout llAddressCloud;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView rvAddress;

  /**
   * This view is found by id below the root, so the root's class does not constrain it. It and
   * rvAddress are separate fields, and nothing here links the list to the refresh layout.
   */
  @NonNull
  public final SmartRefreshLayout srlAddress;

  @NonNull
  public final TextView tvAddressCloudWarehouse;

  @NonNull
  public final TextView tvAddressCloudWarehouseContactPhone;

  @NonNull
  public final CheckedTextView tvCheckAddress;

  private FragmentAddressBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBottom,
      @NonNull CheckedTextView ckAddress, @NonNull EditText etSearch, @NonNull ImageView imgSearch,
      @NonNull LinearLayout llAddressCloud, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llSearch, @NonNull RecyclerView rvAddress,
      @NonNull SmartRefreshLayout srlAddress, @NonNull TextView tvAddressCloudWarehouse,
      @NonNull TextView tvAddressCloudWarehouseContactPhone,
      @NonNull CheckedTextView tvCheckAddress) {
    this.rootView = rootView;
    this.btnBottom = btnBottom;
    this.ckAddress = ckAddress;
    this.etSearch = etSearch;
    this.imgSearch = imgSearch;
    this.llAddressCloud = llAddressCloud;
    this.llBottom = llBottom;
    this.llSearch = llSearch;
    this.rvAddress = rvAddress;
    this.srlAddress = srlAddress;
    this.tvAddressCloudWarehouse = tvAddressCloudWarehouse;
    this.tvAddressCloudWarehouseContactPhone = tvAddressCloudWarehouseContactPhone;
    this.tvCheckAddress = tvCheckAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false returns a detached root with no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, inflation uses it only for LayoutParams. Attaching is done by
    // addView below, so attachToParent true requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressBinding bind(@NonNull View rootView) {
    int id;
    // Each of the twelve steps sets id before searching, so the break reports the first absent
    // view in declaration order. For example, if the first eight are found but srlAddress is not,
    // id is R.id.srlAddress and the last three are never searched.
    missingId: {
      id = R.id.btnBottom;
      Button btnBottom = (Button) rootView.findViewById(id);
      if (btnBottom == null) {
        break missingId;
      }

      id = R.id.ckAddress;
      CheckedTextView ckAddress = (CheckedTextView) rootView.findViewById(id);
      if (ckAddress == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = (EditText) rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      ImageView imgSearch = (ImageView) rootView.findViewById(id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.llAddressCloud;
      LinearLayout llAddressCloud = (LinearLayout) rootView.findViewById(id);
      if (llAddressCloud == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = (LinearLayout) rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rvAddress;
      RecyclerView rvAddress = (RecyclerView) rootView.findViewById(id);
      if (rvAddress == null) {
        break missingId;
      }

      id = R.id.srlAddress;
      // A view carrying this id but of another class throws ClassCastException at this cast
      // instead of taking the missing-id path.
      SmartRefreshLayout srlAddress = (SmartRefreshLayout) rootView.findViewById(id);
      if (srlAddress == null) {
        break missingId;
      }

      id = R.id.tvAddressCloudWarehouse;
      TextView tvAddressCloudWarehouse = (TextView) rootView.findViewById(id);
      if (tvAddressCloudWarehouse == null) {
        break missingId;
      }

      id = R.id.tvAddressCloudWarehouseContactPhone;
      TextView tvAddressCloudWarehouseContactPhone = (TextView) rootView.findViewById(id);
      if (tvAddressCloudWarehouseContactPhone == null) {
        break missingId;
      }

      id = R.id.tvCheckAddress;
      CheckedTextView tvCheckAddress = (CheckedTextView) rootView.findViewById(id);
      if (tvCheckAddress == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. A tree rooted at another class passes all twelve
      // lookups and still throws ClassCastException at this cast.
      return new FragmentAddressBinding((ConstraintLayout) rootView, btnBottom, ckAddress, etSearch,
          imgSearch, llAddressCloud, llBottom, llSearch, rvAddress, srlAddress,
          tvAddressCloudWarehouse, tvAddressCloudWarehouseContactPhone, tvCheckAddress);
    }
    // getResourceName yields the id's package:type/entry form, so the message reads as the view's
    // resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
