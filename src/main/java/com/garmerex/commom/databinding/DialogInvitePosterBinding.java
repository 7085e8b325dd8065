/*
 * Turns the dialog_invite_poster layout into a holder of typed view fields. inflate builds the
 * view tree from the layout and hands it to bind. bind looks up four child views by id and wraps
 * them, with the LinearLayout root, in an instance whose fields are final. bind can also be called
 * alone on a tree inflated elsewhere, as long as its root is a LinearLayout and all four ids
 * resolve.
 */
package com.garmerex.commom.databinding;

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

import com.garmerex.commom.R;

public final class DialogInvitePosterBinding implements ViewBinding {
  /**
   * Not looked up by id: it is the very view passed to bind, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clVp;

  @NonNull
  public final ImageView imgDismiss;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final ViewPager vpInvitePoster;

  private DialogInvitePosterBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clVp, @NonNull ImageView imgDismiss, @NonNull TextView tvSave,
      @NonNull ViewPager vpInvitePoster) {
    this.rootView = rootView;
    this.clVp = clVp;
    this.imgDismiss = imgDismiss;
    this.tvSave = tvSave;
    this.vpInvitePoster = vpInvitePoster;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInvitePosterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout params from, so the root's
    // layout_ attributes in the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInvitePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view here, so root is always the inflated layout
    // rather than parent; a non-null parent still supplies layout params. A true attachToParent
    // needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_invite_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInvitePosterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id goes into the exception.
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

      id = R.id.vpInvitePoster;
      ViewPager vpInvitePoster = rootView.findViewById(id);
      if (vpInvitePoster == null) {
        break missingId;
      }

      // If the layout root is not a LinearLayout, this cast throws ClassCastException, and only
      // after all four lookups have passed.
      return new DialogInvitePosterBinding((LinearLayout) rootView, clVp, imgDismiss, tvSave,
          vpInvitePoster);
    }
    // getResourceName gives the full name, so an absent save text yields a message ending in a
    // name of the form package:id/tvSave.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
