/*
 * Binds eleven child views of the dialog_change_env layout to final fields, among them three
 * LinearLayouts and three CheckedTextViews. Both inflate overloads end in bind, which searches the
 * tree by id in the order the fields are declared. It returns a binding only when all eleven are
 * found and otherwise throws, naming the first missing id. The binding keeps no other state.
 */
package com.garmerex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garmerex.mine.R;

public final class DialogChangeEnvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final ConstraintLayout clCoupon;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout llEnvPre;

  @NonNull
  public final LinearLayout llEnvRelease;

  @NonNull
  public final LinearLayout llEnvTest;

  /**
   * Typed as LinearLayout, and the lookup below assigns to a LinearLayout too. A view of any other
   * type under this id fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout rvSimple;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * CheckedTextView keeps a checked state, which callers can read or set through these three
   * fields.
   */
  @NonNull
  public final CheckedTextView tvEnvPre;

  @NonNull
  public final CheckedTextView tvEnvRelease;

  @NonNull
  public final CheckedTextView tvEnvTest;

  /**
   * Private, so instances come only from bind, where every argument has already been checked for
   * null.
   */
  private DialogChangeEnvBinding(@NonNull LinearLayout rootView, @NonNull Button btnSure,
      @NonNull ConstraintLayout clCoupon, @NonNull ImageView imgClose,
      @NonNull LinearLayout llEnvPre, @NonNull LinearLayout llEnvRelease,
      @NonNull LinearLayout llEnvTest, @NonNull LinearLayout rvSimple,
      @NonNull TextView tvDialogTitle, @NonNull CheckedTextView tvEnvPre,
      @NonNull CheckedTextView tvEnvRelease, @NonNull CheckedTextView tvEnvTest) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.clCoupon = clCoupon;
    this.imgClose = imgClose;
    this.llEnvPre = llEnvPre;
    this.llEnvRelease = llEnvRelease;
    this.llEnvTest = llEnvTest;
    this.rvSimple = rvSimple;
    this.tvDialogTitle = tvDialogTitle;
    this.tvEnvPre = tvEnvPre;
    this.tvEnvRelease = tvEnvRelease;
    this.tvEnvTest = tvEnvTest;
  }

  /**
   * Returns the same LinearLayout that bind cast and stored. inflate does not attach it to a
   * parent unless asked.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeEnvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeEnvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. A true attachToParent means the code adds it itself,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_change_env, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeEnvBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order, so a layout missing both imgClose and tvEnvTest reports
    // imgClose, the earlier one.
    missingId: {
      id = R.id.btnSure;
      Button btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.clCoupon;
      ConstraintLayout clCoupon = rootView.findViewById(id);
      if (clCoupon == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.llEnvPre;
      LinearLayout llEnvPre = rootView.findViewById(id);
      if (llEnvPre == null) {
        break missingId;
      }

      id = R.id.llEnvRelease;
      LinearLayout llEnvRelease = rootView.findViewById(id);
      if (llEnvRelease == null) {
        break missingId;
      }

      id = R.id.llEnvTest;
      LinearLayout llEnvTest = rootView.findViewById(id);
      if (llEnvTest == null) {
        break missingId;
      }

      id = R.id.rvSimple;
      LinearLayout rvSimple = rootView.findViewById(id);
      if (rvSimple == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = rootView.findViewById(id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvEnvPre;
      CheckedTextView tvEnvPre = rootView.findViewById(id);
      if (tvEnvPre == null) {
        break missingId;
      }

      id = R.id.tvEnvRelease;
      CheckedTextView tvEnvRelease = rootView.findViewById(id);
      if (tvEnvRelease == null) {
        break missingId;
      }

      id = R.id.tvEnvTest;
      CheckedTextView tvEnvTest = rootView.findViewById(id);
      if (tvEnvTest == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout for this cast. Otherwise ClassCastException is
      // thrown even though all lookups succeeded.
      return new DialogChangeEnvBinding((LinearLayout) rootView, btnSure, clCoupon, imgClose,
          llEnvPre, llEnvRelease, llEnvTest, rvSimple, tvDialogTitle, tvEnvPre, tvEnvRelease,
          tvEnvTest);
    }
    // id still holds the value set just before the failing break. getResourceName turns it into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
