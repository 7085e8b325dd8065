/*
 * Turns the item_select_buyer layout, a FrameLayout holding two text views, into a holder of typed
 * final fields. inflate builds the view tree from the layout and passes it to bind. bind looks up
 * both text views by id and wraps them with the root, throwing on the first one absent.
 */
package com.garmerex.commom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garmerex.commom.R;

public final class ItemSelectBuyerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvBuyerName;

  @NonNull
  public final TextView tvBuyerPhone;

  private ItemSelectBuyerBinding(@NonNull FrameLayout rootView, @NonNull TextView tvBuyerName,
      @NonNull TextView tvBuyerPhone) {
    this.rootView = rootView;
    this.tvBuyerName = tvBuyerName;
    this.tvBuyerPhone = tvBuyerPhone;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectBuyerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectBuyerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and adds the view itself, so bind gets the layout root, not
    // parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_select_buyer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectBuyerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id goes into the exception.
    int id;
    missingId: {
      // Name is looked up before phone, so if both are absent the exception names tvBuyerName.
      id = R.id.tvBuyerName;
      TextView tvBuyerName = rootView.findViewById(id);
      if (tvBuyerName == null) {
        break missingId;
      }

      id = R.id.tvBuyerPhone;
      TextView tvBuyerPhone = rootView.findViewById(id);
      if (tvBuyerPhone == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type throws ClassCastException here after both
      // lookups succeed.
      return new ItemSelectBuyerBinding((FrameLayout) rootView, tvBuyerName, tvBuyerPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
