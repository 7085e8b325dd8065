/*
 * Binds the tree inflated from R.layout.item_logistics_internal_progress, rooted at a
 * LinearLayoutCompat, to six fields: an image, two text views and three views of any type. inflate
 * builds the root, optionally adds it to a parent, and passes it to bind, which looks up the six
 * IDs in order and either throws on the first absent one or builds the binding through the private
 * constructor. Callers get non-null fields all drawn from the same root.
 */
package com.garmerex.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.garmerex.order.R;

public final class ItemLogisticsInternalProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView image;

  /**
   * Typed as plain View, so bind accepts a view of any class for line1, line2 and view; only
   * image, tvCreateDtStr and tvProgress are checked for a narrower type.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView tvCreateDtStr;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final View view;

  private ItemLogisticsInternalProgressBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView image, @NonNull View line1, @NonNull View line2,
      @NonNull TextView tvCreateDtStr, @NonNull TextView tvProgress, @NonNull View view) {
    this.rootView = rootView;
    this.image = image;
    this.line1 = line1;
    this.line2 = line2;
    this.tvCreateDtStr = tvCreateDtStr;
    this.tvProgress = tvProgress;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLogisticsInternalProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogisticsInternalProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_logistics_internal_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayoutCompat with all six IDs somewhere in its subtree (findViewById
   * also matches rootView itself).
   */
  @NonNull
  public static ItemLogisticsInternalProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.tvCreateDtStr;
      TextView tvCreateDtStr = rootView.findViewById(id);
      if (tvCreateDtStr == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      // Last lookup: reaching the return below means all six were found, and a failure here leaves
      // id equal to R.id.view for the message.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The cast to LinearLayoutCompat happens only after every lookup; a root of another type
      // gets through them and then throws ClassCastException here.
      return new ItemLogisticsInternalProgressBinding((LinearLayoutCompat) rootView, image, line1,
          line2, tvCreateDtStr, tvProgress, view);
    }
    // The message carries the full resource name of the one ID that came back null, such as
    // …:id/line2 when image and line1 were found but line2 was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
