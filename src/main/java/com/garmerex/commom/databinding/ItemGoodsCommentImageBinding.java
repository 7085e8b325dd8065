/*
 * Turns the item_goods_comment_image layout, a LinearLayout around a single ImageView, into a
 * holder with that image as its only child field. inflate builds the tree and bind checks the one
 * id before wrapping root and image together.
 */
package com.garmerex.commom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garmerex.commom.R;

public final class ItemGoodsCommentImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgComment;

  private ItemGoodsCommentImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgComment) {
    this.rootView = rootView;
    this.imgComment = imgComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsCommentImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view detached, with no parent for layout params; the caller adds getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsCommentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and the view is added manually, so bind always receives the inflated
    // root; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_goods_comment_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsCommentImageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id goes into the exception.
    int id;
    missingId: {
      id = R.id.imgComment;
      ImageView imgComment = rootView.findViewById(id);
      if (imgComment == null) {
        break missingId;
      }

      // Reached only when imgComment exists; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new ItemGoodsCommentImageBinding((LinearLayout) rootView, imgComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
