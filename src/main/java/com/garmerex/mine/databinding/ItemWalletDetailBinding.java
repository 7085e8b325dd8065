/*
 * Binds the item_wallet_detail layout. inflate builds the view tree from the layout resource. bind
 * then looks up five TextViews by ID under the root and keeps them, with the root FrameLayout, as
 * final fields for the caller to fill. bind is where a layout mismatch surfaces, as a
 * NullPointerException naming the missing ID.
 */
package com.garmerex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garmerex.mine.R;

public final class ItemWalletDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCreateDt;

  @NonNull
  public final TextView tvFlowSn;

  @NonNull
  public final TextView tvMoney;

  private ItemWalletDetailBinding(@NonNull FrameLayout rootView, @NonNull TextView note,
      @NonNull TextView title, @NonNull TextView tvCreateDt, @NonNull TextView tvFlowSn,
      @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.note = note;
    this.title = title;
    this.tvCreateDt = tvCreateDt;
    this.tvFlowSn = tvFlowSn;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent is given and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and added afterwards with addView. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_wallet_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that was
    // not found. Lookups run in field order, so only the first missing view is named in the
    // message.
    missingId: {
      id = R.id.note;
      TextView note = rootView.findViewById(id);
      if (note == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvCreateDt;
      TextView tvCreateDt = rootView.findViewById(id);
      if (tvCreateDt == null) {
        break missingId;
      }

      id = R.id.tvFlowSn;
      TextView tvFlowSn = rootView.findViewById(id);
      if (tvFlowSn == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a FrameLayout.
      return new ItemWalletDetailBinding((FrameLayout) rootView, note, title, tvCreateDt, tvFlowSn,
          tvMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
