/*
 * Binds the share dialog layout. inflate builds its views, and bind finds a close ImageView and
 * four TextViews by id, storing them with the LinearLayout root. Lookup stops at the first absent
 * id and throws with that resource name, so bind never returns a partly filled holder. Callers
 * reach the views through the public fields after inflating, or after binding an existing view.
 */
package com.pritera.haigou.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pritera.haigou.sdk.R;

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView tvShareBarcode;

  @NonNull
  public final TextView tvShareCopyLink;

  @NonNull
  public final TextView tvShareWechatCircle;

  @NonNull
  public final TextView tvShareWechatFriends;

  private DialogShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose,
      @NonNull TextView tvShareBarcode, @NonNull TextView tvShareCopyLink,
      @NonNull TextView tvShareWechatCircle, @NonNull TextView tvShareWechatFriends) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.tvShareBarcode = tvShareBarcode;
    this.tvShareCopyLink = tvShareCopyLink;
    this.tvShareWechatCircle = tvShareWechatCircle;
    this.tvShareWechatFriends = tvShareWechatFriends;
  }

  /**
   * Returns the same LinearLayout object that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root rather than parent. parent only lends layout
    // params unless attachToParent adds the root through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    // Each findViewById searches rootView and its descendants, in field order. A found view is
    // cast to its field type, so a view of the wrong class throws ClassCastException instead of
    // reaching the null check.
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = (ImageView) rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tvShareBarcode;
      TextView tvShareBarcode = (TextView) rootView.findViewById(id);
      if (tvShareBarcode == null) {
        break missingId;
      }

      id = R.id.tvShareCopyLink;
      TextView tvShareCopyLink = (TextView) rootView.findViewById(id);
      if (tvShareCopyLink == null) {
        break missingId;
      }

      id = R.id.tvShareWechatCircle;
      TextView tvShareWechatCircle = (TextView) rootView.findViewById(id);
      if (tvShareWechatCircle == null) {
        break missingId;
      }

      id = R.id.tvShareWechatFriends;
      TextView tvShareWechatFriends = (TextView) rootView.findViewById(id);
      if (tvShareWechatFriends == null) {
        break missingId;
      }

      // All five lookups have succeeded here; the root cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new DialogShareBinding((LinearLayout) rootView, imgClose, tvShareBarcode,
          tvShareCopyLink, tvShareWechatCircle, tvShareWechatFriends);
    }
    // Example: if the first four views exist but tvShareWechatFriends does not, id holds
    // R.id.tvShareWechatFriends here, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
