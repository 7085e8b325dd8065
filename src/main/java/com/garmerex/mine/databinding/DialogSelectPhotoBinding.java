/*
 * Binds the dialog_select_photo layout's cancel button and two text views to final fields. inflate
 * creates the tree and calls bind, which requires each of the three ids to resolve under the root.
 * Otherwise it throws a NullPointerException naming the first one missing.
 */
package com.garmerex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garmerex.mine.R;

public final class DialogSelectPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final TextView tvAlbumGallery;

  @NonNull
  public final TextView tvTakeAPicture;

  /**
   * Private; bind is the only caller, passing views it has already checked for null.
   */
  private DialogSelectPhotoBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull TextView tvAlbumGallery, @NonNull TextView tvTakeAPicture) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.tvAlbumGallery = tvAlbumGallery;
    this.tvTakeAPicture = tvTakeAPicture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached. A true attachToParent adds it with addView, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_select_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectPhotoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.tvAlbumGallery;
      TextView tvAlbumGallery = rootView.findViewById(id);
      if (tvAlbumGallery == null) {
        break missingId;
      }

      id = R.id.tvTakeAPicture;
      TextView tvTakeAPicture = rootView.findViewById(id);
      if (tvTakeAPicture == null) {
        break missingId;
      }

      // tvAlbumGallery and tvTakeAPicture share a type, so their argument order must match the
      // constructor's. If swapped, each field would hold the other's view with no compile error.
      return new DialogSelectPhotoBinding((LinearLayout) rootView, btnCancel, tvAlbumGallery,
          tvTakeAPicture);
    }
    // id was last assigned by the lookup that broke out. For example, a layout lacking
    // tvTakeAPicture yields a message with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
