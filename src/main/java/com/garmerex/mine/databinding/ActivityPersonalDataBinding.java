/*
 * Binds R.layout.activity_personal_data and exposes a CircleImageView, three LinearLayout rows and
 * three text views as final fields. inflate creates the view tree with attaching deferred,
 * optionally adds it to parent, then hands it to bind. bind resolves the seven child IDs in
 * declaration order. The first one not found ends the search and is reported by resource name in a
 * NullPointerException; otherwise the constructor receives every view.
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
import com.lorvinix.library.view.CircleImageView;

public final class ActivityPersonalDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView circleImg;

  @NonNull
  public final LinearLayout llGender;

  @NonNull
  public final LinearLayout llNickname;

  @NonNull
  public final LinearLayout llProfilePhoto;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvID;

  @NonNull
  public final TextView tvNickname;

  /**
   * Private, so a holder exists only after bind has found all seven views; fields are final and
   * never reassigned.
   */
  private ActivityPersonalDataBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView circleImg, @NonNull LinearLayout llGender,
      @NonNull LinearLayout llNickname, @NonNull LinearLayout llProfilePhoto,
      @NonNull TextView tvGender, @NonNull TextView tvID, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.circleImg = circleImg;
    this.llGender = llGender;
    this.llNickname = llNickname;
    this.llProfilePhoto = llProfilePhoto;
    this.tvGender = tvGender;
    this.tvID = tvID;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching forced off, so the returned view is the layout root and bind can
    // search it; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_personal_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalDataBinding bind(@NonNull View rootView) {
    int id;
    // On break, id holds the last ID assigned, which is the lookup that returned null. For a
    // layout missing only tvID, the checks stop right after tvGender succeeds and report tvID.
    missingId: {
      id = R.id.circleImg;
      CircleImageView circleImg = rootView.findViewById(id);
      if (circleImg == null) {
        break missingId;
      }

      id = R.id.llGender;
      LinearLayout llGender = rootView.findViewById(id);
      if (llGender == null) {
        break missingId;
      }

      id = R.id.llNickname;
      LinearLayout llNickname = rootView.findViewById(id);
      if (llNickname == null) {
        break missingId;
      }

      id = R.id.llProfilePhoto;
      LinearLayout llProfilePhoto = rootView.findViewById(id);
      if (llProfilePhoto == null) {
        break missingId;
      }

      id = R.id.tvGender;
      TextView tvGender = rootView.findViewById(id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvID;
      TextView tvID = rootView.findViewById(id);
      if (tvID == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      return new ActivityPersonalDataBinding((LinearLayout) rootView, circleImg, llGender,
          llNickname, llProfilePhoto, tvGender, tvID, tvNickname);
    }
    // getResourceName gives id in package:type/entry form, so the message shows a readable name
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
