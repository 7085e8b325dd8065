/*
 * Gives typed access to the item_suggestion_keyword layout: a ConstraintLayout root with an
 * ImageView and two TextViews. Both inflate overloads delegate to bind. bind looks up the three
 * ids in field order and either builds the binding or throws naming the first absent id.
 */
package com.garmerex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garmerex.mine.R;

public final class ItemSuggestionKeywordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAddress;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvTitle;

  private ItemSuggestionKeywordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgAddress, @NonNull TextView tvDetail, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgAddress = imgAddress;
    this.tvDetail = tvDetail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuggestionKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false, so the root is left unattached and without parent-supplied layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuggestionKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here; a true attachToParent adds the root below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_suggestion_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuggestionKeywordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With imgAddress present but tvDetail absent, the block breaks at the second check. tvTitle
    // is never searched, and id holds R.id.tvDetail for the message.
    missingId: {
      id = R.id.imgAddress;
      ImageView imgAddress = rootView.findViewById(id);
      if (imgAddress == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemSuggestionKeywordBinding((ConstraintLayout) rootView, imgAddress, tvDetail,
          tvTitle);
    }
    // getResourceName gives the package:type/entry form of the failed id, which is appended to the
    // fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
