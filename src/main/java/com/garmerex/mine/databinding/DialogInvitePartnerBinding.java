/*
 * Binds the dialog_invite_partner layout's ConstraintLayout, dismiss ImageView, save TextView and
 * ViewPager to final fields. Both inflate overloads build the tree and pass it to bind, which
 * resolves the four ids beneath the root one after another and stops at the first absent one. The
 * private constructor is called only when all four are found, so getRoot and every field are
 * non-null.
 */
package com.garmerex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.garmerex.mine.R;

public final class DialogInvitePartnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clVp;

  @NonNull
  public final ImageView imgDismiss;

  @NonNull
  public final TextView tvSave;

  /**
   * This binding sets no adapter on the ViewPager; it only holds the reference bind found.
   */
  @NonNull
  public final ViewPager vpInvitePartnerPoster;

  private DialogInvitePartnerBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clVp, @NonNull ImageView imgDismiss, @NonNull TextView tvSave,
      @NonNull ViewPager vpInvitePartnerPoster) {
    this.rootView = rootView;
    this.clVp = clVp;
    this.imgDismiss = imgDismiss;
    this.tvSave = tvSave;
    this.vpInvitePartnerPoster = vpInvitePartnerPoster;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInvitePartnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInvitePartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, with parent used only for layout params. addView attaches
    // it when attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_invite_partner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInvitePartnerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.clVp;
      ConstraintLayout clVp = rootView.findViewById(id);
      if (clVp == null) {
        break missingId;
      }

      id = R.id.imgDismiss;
      ImageView imgDismiss = rootView.findViewById(id);
      if (imgDismiss == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.vpInvitePartnerPoster;
      // The variable's type makes findViewById cast the found view, so a view of another type
      // under this id throws ClassCastException here.
      ViewPager vpInvitePartnerPoster = rootView.findViewById(id);
      if (vpInvitePartnerPoster == null) {
        break missingId;
      }

      return new DialogInvitePartnerBinding((LinearLayout) rootView, clVp, imgDismiss, tvSave,
          vpInvitePartnerPoster);
    }
    // Reached only by a break. For example, if only tvSave is missing, id is R.id.tvSave and the
    // message shows its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
