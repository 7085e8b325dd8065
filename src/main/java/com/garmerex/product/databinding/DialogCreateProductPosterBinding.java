/*
 * Gives typed access to the poster dialog layout's close icon and two poster options. inflate
 * builds the tree and passes its root to bind. bind looks up the three required children in a
 * fixed order and builds the binding only when all are found. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.garmerex.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garmerex.product.R;

public final class DialogCreateProductPosterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView tvCreateInvitePoster;

  @NonNull
  public final TextView tvCreatePayPoster;

  private DialogCreateProductPosterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgClose, @NonNull TextView tvCreateInvitePoster,
      @NonNull TextView tvCreatePayPoster) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.tvCreateInvitePoster = tvCreateInvitePoster;
    this.tvCreatePayPoster = tvCreatePayPoster;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateProductPosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, or addView throws. Otherwise parent only
   * shapes the root's layout params during inflation.
   */
  @NonNull
  public static DialogCreateProductPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_create_product_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateProductPosterBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    // id is updated before each lookup, so a break reports the view that failed; if imgClose is
    // missing, the other two ids are never checked.
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tvCreateInvitePoster;
      TextView tvCreateInvitePoster = rootView.findViewById(id);
      if (tvCreateInvitePoster == null) {
        break missingId;
      }

      id = R.id.tvCreatePayPoster;
      TextView tvCreatePayPoster = rootView.findViewById(id);
      if (tvCreatePayPoster == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or the cast throws a ClassCastException after the
      // lookups have passed.
      return new DialogCreateProductPosterBinding((LinearLayout) rootView, imgClose,
          tvCreateInvitePoster, tvCreatePayPoster);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
