/*
 * View binding for the main screen layout: inflate builds the view tree, and bind looks up fifteen
 * child views by id and returns an object whose final fields hold them alongside the
 * ConstraintLayout root. Every field is non-null once construction succeeds, because bind throws a
 * NullPointerException naming the first id it cannot find instead of building a partial object.
 * The private constructor only stores references, so bind is the only way to obtain an instance.
 */
package com.pritera.haigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.library.view.viewpager.HackyViewPager;
import com.pritera.haigou.R;

public final class ActivityHaiGouBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flOrder;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivMine;

  @NonNull
  public final ImageView ivOrder;

  @NonNull
  public final ImageView ivStore;

  @NonNull
  public final LinearLayout llHome;

  @NonNull
  public final LinearLayout llMine;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final LinearLayout llStore;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvMine;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvOrderCount;

  @NonNull
  public final TextView tvStore;

  @NonNull
  public final HackyViewPager vpMain;

  private ActivityHaiGouBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flOrder,
      @NonNull ImageView ivHome, @NonNull ImageView ivMine, @NonNull ImageView ivOrder,
      @NonNull ImageView ivStore, @NonNull LinearLayout llHome, @NonNull LinearLayout llMine,
      @NonNull LinearLayout llOrder, @NonNull LinearLayout llStore, @NonNull TextView tvHome,
      @NonNull TextView tvMine, @NonNull TextView tvOrder, @NonNull TextView tvOrderCount,
      @NonNull TextView tvStore, @NonNull HackyViewPager vpMain) {
    this.rootView = rootView;
    this.flOrder = flOrder;
    this.ivHome = ivHome;
    this.ivMine = ivMine;
    this.ivOrder = ivOrder;
    this.ivStore = ivStore;
    this.llHome = llHome;
    this.llMine = llMine;
    this.llOrder = llOrder;
    this.llStore = llStore;
    this.tvHome = tvHome;
    this.tvMine = tvMine;
    this.tvOrder = tvOrder;
    this.tvOrderCount = tvOrderCount;
    this.tvStore = tvStore;
    this.vpMain = vpMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHaiGouBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to be resolved against, and the
    // view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHaiGouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, even when attaching, because
    // inflating with true would return the parent instead of the layout root that bind needs; the
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_hai_gou, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHaiGouBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each id is assigned before its lookup. When a lookup returns null and the break leaves this
    // block, id still names that view for the error below; the code after the block is reached
    // only by such a break.
    missingId: {
      id = R.id.flOrder;
      // findViewById searches the whole subtree under rootView, so these views may be nested at
      // any depth.
      FrameLayout flOrder = rootView.findViewById(id);
      if (flOrder == null) {
        break missingId;
      }

      id = R.id.ivHome;
      ImageView ivHome = rootView.findViewById(id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.ivMine;
      ImageView ivMine = rootView.findViewById(id);
      if (ivMine == null) {
        break missingId;
      }

      id = R.id.ivOrder;
      ImageView ivOrder = rootView.findViewById(id);
      if (ivOrder == null) {
        break missingId;
      }

      id = R.id.ivStore;
      ImageView ivStore = rootView.findViewById(id);
      if (ivStore == null) {
        break missingId;
      }

      id = R.id.llHome;
      LinearLayout llHome = rootView.findViewById(id);
      if (llHome == null) {
        break missingId;
      }

      id = R.id.llMine;
      LinearLayout llMine = rootView.findViewById(id);
      if (llMine == null) {
        break missingId;
      }

      id = R.id.llOrder;
      LinearLayout llOrder = rootView.findViewById(id);
      if (llOrder == null) {
        break missingId;
      }

      id = R.id.llStore;
      LinearLayout llStore = rootView.findViewById(id);
      if (llStore == null) {
        break missingId;
      }

      id = R.id.tvHome;
      TextView tvHome = rootView.findViewById(id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tvMine;
      TextView tvMine = rootView.findViewById(id);
      if (tvMine == null) {
        break missingId;
      }

      id = R.id.tvOrder;
      TextView tvOrder = rootView.findViewById(id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tvOrderCount;
      TextView tvOrderCount = rootView.findViewById(id);
      if (tvOrderCount == null) {
        break missingId;
      }

      id = R.id.tvStore;
      TextView tvStore = rootView.findViewById(id);
      if (tvStore == null) {
        break missingId;
      }

      id = R.id.vpMain;
      HackyViewPager vpMain = rootView.findViewById(id);
      if (vpMain == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the cast throws ClassCastException if the
      // bound root is not a ConstraintLayout.
      return new ActivityHaiGouBinding((ConstraintLayout) rootView, flOrder, ivHome, ivMine,
          ivOrder, ivStore, llHome, llMine, llOrder, llStore, tvHome, tvMine, tvOrder, tvOrderCount,
          tvStore, vpMain);
    }
    // The full resource name, e.g. com.pritera.haigou:id/vpMain, so the message names the exact
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout change that removes or renames one of these ids is therefore reported at bind time.
    // When several ids are missing, the lookup order above decides which one is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
