/*
 * Binds the product-list screen: inflate builds R.layout.activity_cloud_warhouse_product, and bind
 * resolves eleven views under a ConstraintLayout root. These include a SmartRefreshLayout, two
 * RecyclerViews and three LinearLayoutCompat containers. bind checks the views one at a time in a
 * fixed order and either returns a binding holding all of them or throws a NullPointerException
 * naming the first missing ID. Fields are final and set once in the private constructor, so a
 * binding keeps pointing at the same views for its whole lifetime.
 */
package com.garmerex.choudwarehouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garmerex.choudwarehouse.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityCloudWarhouseProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBottom;

  /**
   * This is typed as LinearLayoutCompat, and the cast in bind requires the layout to declare that
   * type for this ID.
   */
  @NonNull
  public final LinearLayoutCompat clBottom;

  @NonNull
  public final LinearLayoutCompat llCategoryChecked;

  @NonNull
  public final LinearLayoutCompat llFilter;

  /**
   * This is a plain View with no cast in bind, so any view type under this ID satisfies the
   * lookup.
   */
  @NonNull
  public final View placeHolder;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvProduct;

  /**
   * bind casts this lookup to SmartRefreshLayout, so a different class under this ID throws
   * ClassCastException rather than taking the missing-view path.
   */
  @NonNull
  public final SmartRefreshLayout srlProduct;

  @NonNull
  public final TextView tvCategoryChecked;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvShoppingCartNumber;

  private ActivityCloudWarhouseProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBottom, @NonNull LinearLayoutCompat clBottom,
      @NonNull LinearLayoutCompat llCategoryChecked, @NonNull LinearLayoutCompat llFilter,
      @NonNull View placeHolder, @NonNull RecyclerView rvCategory, @NonNull RecyclerView rvProduct,
      @NonNull SmartRefreshLayout srlProduct, @NonNull TextView tvCategoryChecked,
      @NonNull TextView tvGift, @NonNull TextView tvShoppingCartNumber) {
    this.rootView = rootView;
    this.btnBottom = btnBottom;
    this.clBottom = clBottom;
    this.llCategoryChecked = llCategoryChecked;
    this.llFilter = llFilter;
    this.placeHolder = placeHolder;
    this.rvCategory = rvCategory;
    this.rvProduct = rvProduct;
    this.srlProduct = srlProduct;
    this.tvCategoryChecked = tvCategoryChecked;
    this.tvGift = tvGift;
    this.tvShoppingCartNumber = tvShoppingCartNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloudWarhouseProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is inflated standalone without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudWarhouseProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root rather than the parent, which bind relies
    // on. The parent, when given, only shapes layout params before the manual addView.
    View root = inflater.inflate(R.layout.activity_cloud_warhouse_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloudWarhouseProductBinding bind(@NonNull View rootView) {
    // This holds the ID currently being looked up so the throw below can name whichever lookup
    // failed.
    int id;
    // For example, if srlProduct is missing, the seven earlier lookups succeed, id is
    // R.id.srlProduct when the break fires, and tvCategoryChecked onward are never looked up.
    missingId: {
      id = R.id.btnBottom;
      Button btnBottom = (Button) rootView.findViewById(id);
      if (btnBottom == null) {
        break missingId;
      }

      id = R.id.clBottom;
      LinearLayoutCompat clBottom = (LinearLayoutCompat) rootView.findViewById(id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.llCategoryChecked;
      LinearLayoutCompat llCategoryChecked = (LinearLayoutCompat) rootView.findViewById(id);
      if (llCategoryChecked == null) {
        break missingId;
      }

      id = R.id.llFilter;
      LinearLayoutCompat llFilter = (LinearLayoutCompat) rootView.findViewById(id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.placeHolder;
      View placeHolder = rootView.findViewById(id);
      if (placeHolder == null) {
        break missingId;
      }

      id = R.id.rvCategory;
      RecyclerView rvCategory = (RecyclerView) rootView.findViewById(id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.rvProduct;
      RecyclerView rvProduct = (RecyclerView) rootView.findViewById(id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.srlProduct;
      SmartRefreshLayout srlProduct = (SmartRefreshLayout) rootView.findViewById(id);
      if (srlProduct == null) {
        break missingId;
      }

      id = R.id.tvCategoryChecked;
      TextView tvCategoryChecked = (TextView) rootView.findViewById(id);
      if (tvCategoryChecked == null) {
        break missingId;
      }

      id = R.id.tvGift;
      TextView tvGift = (TextView) rootView.findViewById(id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tvShoppingCartNumber;
      TextView tvShoppingCartNumber = (TextView) rootView.findViewById(id);
      if (tvShoppingCartNumber == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout.
      return new ActivityCloudWarhouseProductBinding((ConstraintLayout) rootView, btnBottom,
          clBottom, llCategoryChecked, llFilter, placeHolder, rvCategory, rvProduct, srlProduct,
          tvCategoryChecked, tvGift, tvShoppingCartNumber);
    }
    // This is reached only through a break; the resource name makes the message point at the
    // missing view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
