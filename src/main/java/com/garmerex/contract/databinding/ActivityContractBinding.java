/*
 * Binds the contract list screen's layout to typed fields. inflate expands the layout resource and
 * hands its root to bind. bind looks up each child by id, in a fixed order, inside a labelled
 * block. The first lookup that returns null breaks out, and the id left in the variable names the
 * absent view in the thrown NullPointerException. Otherwise all the views go to the private
 * constructor at once. Callers read views from the public final fields and attach the screen
 * through getRoot.
 */
package com.garmerex.contract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garmerex.contract.R;
import com.lorvinix.library.view.viewpager.HackyViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Every field is final and set once in the constructor, so an instance cannot be rebound to other
 * views.
 */
public final class ActivityContractBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView imgContractCreate;

  @NonNull
  public final LinearLayoutCompat llContractTypeFilter;

  @NonNull
  public final View placeHolder;

  @NonNull
  public final MagicIndicator tabContractStatus;

  @NonNull
  public final TextView tvContractType0;

  @NonNull
  public final TextView tvContractType1;

  @NonNull
  public final TextView tvContractTypeAll;

  @NonNull
  public final TextView tvContractTypeFilter;

  @NonNull
  public final HackyViewPager vpContract;

  /**
   * Private: instances come only from bind, which has already checked that no argument is null.
   */
  private ActivityContractBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSure,
      @NonNull ConstraintLayout clContent, @NonNull ImageView imgContractCreate,
      @NonNull LinearLayoutCompat llContractTypeFilter, @NonNull View placeHolder,
      @NonNull MagicIndicator tabContractStatus, @NonNull TextView tvContractType0,
      @NonNull TextView tvContractType1, @NonNull TextView tvContractTypeAll,
      @NonNull TextView tvContractTypeFilter, @NonNull HackyViewPager vpContract) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.clContent = clContent;
    this.imgContractCreate = imgContractCreate;
    this.llContractTypeFilter = llContractTypeFilter;
    this.placeHolder = placeHolder;
    this.tabContractStatus = tabContractStatus;
    this.tvContractType0 = tvContractType0;
    this.tvContractType1 = tvContractType1;
    this.tvContractTypeAll = tvContractTypeAll;
    this.tvContractTypeFilter = tvContractTypeFilter;
    this.vpContract = vpContract;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContractBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so bind receives the layout root itself. A given
    // parent only supplies layout params, and adding to it happens in the next step.
    View root = inflater.inflate(R.layout.activity_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContractBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps past the return to the error path below, with id still holding the
    // id that failed.
    missingId: {
      id = R.id.btnSure;
      Button btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      // clContent is not looked up by id. The root view itself is cast, so clContent and getRoot()
      // are the same ConstraintLayout, and a root of any other type throws ClassCastException
      // here.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.imgContractCreate;
      ImageView imgContractCreate = rootView.findViewById(id);
      if (imgContractCreate == null) {
        break missingId;
      }

      id = R.id.llContractTypeFilter;
      LinearLayoutCompat llContractTypeFilter = rootView.findViewById(id);
      if (llContractTypeFilter == null) {
        break missingId;
      }

      id = R.id.placeHolder;
      View placeHolder = rootView.findViewById(id);
      if (placeHolder == null) {
        break missingId;
      }

      id = R.id.tabContractStatus;
      MagicIndicator tabContractStatus = rootView.findViewById(id);
      if (tabContractStatus == null) {
        break missingId;
      }

      id = R.id.tvContractType0;
      TextView tvContractType0 = rootView.findViewById(id);
      if (tvContractType0 == null) {
        break missingId;
      }

      id = R.id.tvContractType1;
      TextView tvContractType1 = rootView.findViewById(id);
      if (tvContractType1 == null) {
        break missingId;
      }

      id = R.id.tvContractTypeAll;
      TextView tvContractTypeAll = rootView.findViewById(id);
      if (tvContractTypeAll == null) {
        break missingId;
      }

      id = R.id.tvContractTypeFilter;
      TextView tvContractTypeFilter = rootView.findViewById(id);
      if (tvContractTypeFilter == null) {
        break missingId;
      }

      id = R.id.vpContract;
      // The assignment casts to the field's type, so a view with this id but a different class
      // throws ClassCastException rather than the missing-view error.
      HackyViewPager vpContract = rootView.findViewById(id);
      if (vpContract == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded.
      return new ActivityContractBinding((ConstraintLayout) rootView, btnSure,
          clContent, imgContractCreate, llContractTypeFilter, placeHolder, tabContractStatus,
          tvContractType0, tvContractType1, tvContractTypeAll, tvContractTypeFilter, vpContract);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message. For
    // example, if vpContract is absent, id still holds R.id.vpContract at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
