/*
 * Binds the item_row_scan layout to typed fields: a divider view, two nested LinearLayouts and two
 * text views. inflate creates the layout and passes its root to bind. bind looks up the children
 * in order, reusing the root itself as llQrcode, and throws a NullPointerException naming the
 * first missing ID.
 */
package com.garmerex.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garmerex.order.R;

public final class ItemRowScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomLine;

  /**
   * Not looked up by ID, because bind assigns the root view here, so it is the same object as
   * getRoot().
   */
  @NonNull
  public final LinearLayout llQrcode;

  @NonNull
  public final LinearLayout llScanCode;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvIndex;

  private ItemRowScanBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
      @NonNull LinearLayout llQrcode, @NonNull LinearLayout llScanCode, @NonNull TextView tvCode,
      @NonNull TextView tvIndex) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.llQrcode = llQrcode;
    this.llScanCode = llScanCode;
    this.tvCode = tvCode;
    this.tvIndex = tvIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRowScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root. parent must be non-null if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_row_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowScanBinding bind(@NonNull View rootView) {
    // Set before each lookup, so a failed lookup leaves its own ID here for the message.
    int id;
    missingId: {
      // bottomLine is fetched as a plain View, so any view type with this ID is accepted. It is
      // checked before the root is cast, so a missing bottomLine is reported even when the root is
      // not a LinearLayout.
      id = R.id.bottomLine;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      // The root layout itself is the llQrcode view
      LinearLayout llQrcode = (LinearLayout) rootView;

      // A separate nested LinearLayout, unlike llQrcode, so it needs its own lookup.
      id = R.id.llScanCode;
      LinearLayout llScanCode = rootView.findViewById(id);
      if (llScanCode == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      TextView tvIndex = rootView.findViewById(id);
      if (tvIndex == null) {
        break missingId;
      }

      return new ItemRowScanBinding((LinearLayout) rootView, bottomLine, llQrcode, llScanCode,
          tvCode, tvIndex);
    }
    // Turns the failing ID into its resource name for the message, for example one ending in
    // id/tvIndex if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
