/*
 * Binds a ConstraintLayout root containing a Banner and two Buttons, giving each a final field.
 * inflate builds the view tree and passes its root to bind. bind resolves the three children by id
 * in order and throws on the first one missing, so a returned binding never holds a null view.
 */
package com.garmerex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garmerex.mine.R;
import com.youth.banner.Banner;

public final class ActivityInvitePartnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final Button btnInvitePartner;

  @NonNull
  public final Button btnInvitePoster;

  private ActivityInvitePartnerBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull Button btnInvitePartner, @NonNull Button btnInvitePoster) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnInvitePartner = btnInvitePartner;
    this.btnInvitePoster = btnInvitePoster;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvitePartnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvitePartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the root is added to parent after inflation; passing a null parent
    // in that case throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_invite_partner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvitePartnerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.banner;
      // The cast requires the view under this id to be a Banner or a subclass; otherwise a
      // ClassCastException escapes instead of the missing-view message.
      Banner banner = (Banner) rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btnInvitePartner;
      Button btnInvitePartner = (Button) rootView.findViewById(id);
      if (btnInvitePartner == null) {
        break missingId;
      }

      id = R.id.btnInvitePoster;
      Button btnInvitePoster = (Button) rootView.findViewById(id);
      if (btnInvitePoster == null) {
        break missingId;
      }

      // Reached only if all three lookups returned non-null; the root cast assumes a
      // ConstraintLayout root.
      return new ActivityInvitePartnerBinding((ConstraintLayout) rootView, banner,
          btnInvitePartner, btnInvitePoster);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
