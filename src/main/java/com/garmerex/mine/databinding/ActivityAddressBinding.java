/*
 * Binds the address screen layout: inflate builds R.layout.activity_address, and bind resolves a
 * MagicIndicator and a HackyViewPager by id and stores them in final fields alongside the
 * LinearLayoutCompat root.
 */
package com.garmerex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.garmerex.mine.R;
import com.lorvinix.library.view.viewpager.HackyViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MagicIndicator tabOrder;

  @NonNull
  public final HackyViewPager vpOrder;

  private ActivityAddressBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MagicIndicator tabOrder, @NonNull HackyViewPager vpOrder) {
    this.rootView = rootView;
    this.tabOrder = tabOrder;
    this.vpOrder = vpOrder;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is never attached and gets no LayoutParams from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view
    int id;
    // Control reaches the constructor only when both lookups succeed; any null jumps past the
    // block with id still set to the failed lookup.
    missingId: {
      id = R.id.tabOrder;
      MagicIndicator tabOrder = rootView.findViewById(id);
      if (tabOrder == null) {
        break missingId;
      }

      id = R.id.vpOrder;
      HackyViewPager vpOrder = rootView.findViewById(id);
      if (vpOrder == null) {
        break missingId;
      }

      return new ActivityAddressBinding((LinearLayoutCompat) rootView, tabOrder, vpOrder);
    }
    // If tabOrder is missing, the exception text is the fixed prefix followed by a name ending in
    // id/tabOrder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
