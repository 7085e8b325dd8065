/*
 * Wraps the view tree of the activity_privacy layout and holds typed references to three
 * LinearLayout rows and nine TextViews inside it. Both inflate overloads build the tree and pass
 * it to bind. bind looks up every id, stops on the first one that is absent, and only then calls
 * the private constructor. Once the object is built, its fields never change.
 */
package com.garmerex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garmerex.mine.R;

public final class ActivityPrivacyBinding implements ViewBinding {
  /**
   * This is the inflated top-level view itself. bind casts its argument to LinearLayout, so a
   * layout whose root is another type fails with ClassCastException, and only after every child
   * lookup has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAlbum;

  @NonNull
  public final LinearLayout llCamera;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final TextView tvAblumState;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvAlbumAgreement;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvCameraAgreement;

  @NonNull
  public final TextView tvCameraState;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLocationAgreement;

  @NonNull
  public final TextView tvLocationState;

  /**
   * Only bind calls this, and only after every lookup came back non-null, so each field is set
   * exactly once and is never null.
   */
  private ActivityPrivacyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAlbum,
      @NonNull LinearLayout llCamera, @NonNull LinearLayout llLocation,
      @NonNull TextView tvAblumState, @NonNull TextView tvAlbum, @NonNull TextView tvAlbumAgreement,
      @NonNull TextView tvCamera, @NonNull TextView tvCameraAgreement,
      @NonNull TextView tvCameraState, @NonNull TextView tvLocation,
      @NonNull TextView tvLocationAgreement, @NonNull TextView tvLocationState) {
    this.rootView = rootView;
    this.llAlbum = llAlbum;
    this.llCamera = llCamera;
    this.llLocation = llLocation;
    this.tvAblumState = tvAblumState;
    this.tvAlbum = tvAlbum;
    this.tvAlbumAgreement = tvAlbumAgreement;
    this.tvCamera = tvCamera;
    this.tvCameraAgreement = tvCameraAgreement;
    this.tvCameraState = tvCameraState;
    this.tvLocation = tvLocation;
    this.tvLocationAgreement = tvLocationAgreement;
    this.tvLocationState = tvLocationState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached
    // anywhere. The caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when a parent is given, it only supplies layout params for
    // the root. The explicit addView below does the attaching, so bind always receives the
    // inflated layout rather than the parent. If attachToParent is true, parent must be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.llAlbum;
      // findViewById searches rootView and all of its descendants. The assignment checks the found
      // view against LinearLayout, so a view of another type at this id throws ClassCastException
      // instead of taking the missing-id path.
      LinearLayout llAlbum = rootView.findViewById(id);
      if (llAlbum == null) {
        break missingId;
      }

      id = R.id.llCamera;
      LinearLayout llCamera = rootView.findViewById(id);
      if (llCamera == null) {
        break missingId;
      }

      id = R.id.llLocation;
      LinearLayout llLocation = rootView.findViewById(id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.tvAblumState;
      TextView tvAblumState = rootView.findViewById(id);
      if (tvAblumState == null) {
        break missingId;
      }

      id = R.id.tvAlbum;
      TextView tvAlbum = rootView.findViewById(id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tvAlbumAgreement;
      TextView tvAlbumAgreement = rootView.findViewById(id);
      if (tvAlbumAgreement == null) {
        break missingId;
      }

      id = R.id.tvCamera;
      TextView tvCamera = rootView.findViewById(id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tvCameraAgreement;
      TextView tvCameraAgreement = rootView.findViewById(id);
      if (tvCameraAgreement == null) {
        break missingId;
      }

      id = R.id.tvCameraState;
      TextView tvCameraState = rootView.findViewById(id);
      if (tvCameraState == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvLocationAgreement;
      TextView tvLocationAgreement = rootView.findViewById(id);
      if (tvLocationAgreement == null) {
        break missingId;
      }

      id = R.id.tvLocationState;
      TextView tvLocationState = rootView.findViewById(id);
      if (tvLocationState == null) {
        break missingId;
      }

      return new ActivityPrivacyBinding((LinearLayout) rootView, llAlbum, llCamera, llLocation,
          tvAblumState, tvAlbum, tvAlbumAgreement, tvCamera, tvCameraAgreement, tvCameraState,
          tvLocation, tvLocationAgreement, tvLocationState);
    }
    // id still holds the value set just before the failed lookup. If tvAlbum and tvCamera are both
    // absent, tvAlbum is checked first and is the only one named, shown as its full
    // package:id/tvAlbum resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
