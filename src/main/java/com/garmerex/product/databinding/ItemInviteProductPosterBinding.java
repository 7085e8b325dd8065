/*
 * Gives typed access to the item_invite_product_poster layout: a root LinearLayoutCompat and seven
 * child views, some typed as CircleImageView and OppoRTextView. inflate builds the tree, and bind
 * resolves each id once in a fixed order into final fields, throwing if any is missing. Callers
 * then fill the views through the fields.
 */
package com.garmerex.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.garmerex.product.R;
import com.lorvinix.library.view.CircleImageView;
import com.lorvinix.library.view.OppoRTextView;

public final class ItemInviteProductPosterBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView imgCode;

  /**
   * findViewById infers this field's type, so the element with this id must be a CircleImageView
   * or a subclass. Otherwise bind throws ClassCastException at the assignment rather than the
   * missing-view error.
   */
  @NonNull
  public final CircleImageView imgHead;

  @NonNull
  public final ImageView imgPoster;

  /**
   * tvMarketPrice and tvPrice share the OppoRTextView type, while tvName and tvProductName are
   * plain TextViews.
   */
  @NonNull
  public final OppoRTextView tvMarketPrice;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final OppoRTextView tvPrice;

  @NonNull
  public final TextView tvProductName;

  private ItemInviteProductPosterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView imgCode, @NonNull CircleImageView imgHead, @NonNull ImageView imgPoster,
      @NonNull OppoRTextView tvMarketPrice, @NonNull TextView tvName, @NonNull OppoRTextView tvPrice,
      @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.imgCode = imgCode;
    this.imgHead = imgHead;
    this.imgPoster = imgPoster;
    this.tvMarketPrice = tvMarketPrice;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteProductPosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteProductPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The poster root is returned unattached unless attachToParent is set. parent gives layout
    // params only and must be non-null when attaching.
    View root = inflater.inflate(R.layout.item_invite_product_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteProductPosterBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    // Seven lookups run from imgCode to tvProductName. With imgHead and tvPrice both absent,
    // imgHead is reported.
    missingId: {
      id = R.id.imgCode;
      ImageView imgCode = rootView.findViewById(id);
      if (imgCode == null) {
        break missingId;
      }

      id = R.id.imgHead;
      CircleImageView imgHead = rootView.findViewById(id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.imgPoster;
      ImageView imgPoster = rootView.findViewById(id);
      if (imgPoster == null) {
        break missingId;
      }

      id = R.id.tvMarketPrice;
      OppoRTextView tvMarketPrice = rootView.findViewById(id);
      if (tvMarketPrice == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      OppoRTextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      // Reached only when all seven views exist. The root must be a LinearLayoutCompat for this
      // cast to pass.
      return new ItemInviteProductPosterBinding((LinearLayoutCompat) rootView, imgCode, imgHead,
          imgPoster, tvMarketPrice, tvName, tvPrice, tvProductName);
    }
    // The message carries the id's resource name, not the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
