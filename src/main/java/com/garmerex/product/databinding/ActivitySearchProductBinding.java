/*
 * Gives typed access to the views of the product search layout. inflate builds the tree and passes
 * its root to bind. bind finds the seven required children in a fixed order and throws a
 * NullPointerException that names the first missing id, so the binding is never built with a view
 * left out.
 */
package com.garmerex.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garmerex.product.R;
import com.lorvinix.library.view.XCFlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Every field is final and filled by the private constructor from a single root, so all references
 * belong to the same tree.
 */
public final class ActivitySearchProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout flFront;

  @NonNull
  public final XCFlowLayout flHistory;

  @NonNull
  public final XCFlowLayout flHotWords;

  @NonNull
  public final ImageButton imgDelete;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final SmartRefreshLayout srlProduct;

  @NonNull
  public final AutoCompleteTextView tvAuto;

  private ActivitySearchProductBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout flFront, @NonNull XCFlowLayout flHistory,
      @NonNull XCFlowLayout flHotWords, @NonNull ImageButton imgDelete,
      @NonNull RecyclerView rvProduct, @NonNull SmartRefreshLayout srlProduct,
      @NonNull AutoCompleteTextView tvAuto) {
    this.rootView = rootView;
    this.flFront = flFront;
    this.flHistory = flHistory;
    this.flHotWords = flHotWords;
    this.imgDelete = imgDelete;
    this.rvProduct = rvProduct;
    this.srlProduct = srlProduct;
    this.tvAuto = tvAuto;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, or addView throws. The parent only
   * supplies layout params during inflation, because attaching is done separately after inflation.
   */
  @NonNull
  public static ActivitySearchProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Because findViewById also searches descendants, the ids may be nested anywhere below the root.
   */
  @NonNull
  public static ActivitySearchProductBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    // id is overwritten before each lookup, so after a break it holds exactly the id that failed;
    // for example, a missing imgDelete leaves rvProduct, srlProduct and tvAuto unchecked.
    missingId: {
      id = R.id.flFront;
      FrameLayout flFront = rootView.findViewById(id);
      if (flFront == null) {
        break missingId;
      }

      id = R.id.flHistory;
      XCFlowLayout flHistory = rootView.findViewById(id);
      if (flHistory == null) {
        break missingId;
      }

      id = R.id.flHotWords;
      XCFlowLayout flHotWords = rootView.findViewById(id);
      if (flHotWords == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      ImageButton imgDelete = rootView.findViewById(id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.rvProduct;
      RecyclerView rvProduct = rootView.findViewById(id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.srlProduct;
      SmartRefreshLayout srlProduct = rootView.findViewById(id);
      if (srlProduct == null) {
        break missingId;
      }

      id = R.id.tvAuto;
      AutoCompleteTextView tvAuto = rootView.findViewById(id);
      if (tvAuto == null) {
        break missingId;
      }

      // The root itself must be a LinearLayoutCompat, or the cast throws a ClassCastException
      // after all seven lookups have passed.
      return new ActivitySearchProductBinding((LinearLayoutCompat) rootView, flFront, flHistory,
          flHotWords, imgDelete, rvProduct, srlProduct, tvAuto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
