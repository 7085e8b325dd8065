/*
 * Binds the activity_child_users layout to typed fields: a MagicIndicator, a TextView and a
 * HackyViewPager under a ConstraintLayout root. Both inflate overloads build the tree and pass it
 * to bind. bind finds each view by id and returns a binding only when all three exist; otherwise
 * it throws, naming the first missing id.
 */
package com.garmerex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garmerex.mine.R;
import com.lorvinix.library.view.viewpager.HackyViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityChildUsersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator tabChildUsers;

  @NonNull
  public final TextView tvRightText;

  @NonNull
  public final HackyViewPager vpChildUsers;

  private ActivityChildUsersBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator tabChildUsers, @NonNull TextView tvRightText,
      @NonNull HackyViewPager vpChildUsers) {
    this.rootView = rootView;
    this.tabChildUsers = tabChildUsers;
    this.tvRightText = tvRightText;
    this.vpChildUsers = vpChildUsers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChildUsersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChildUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding by hand keeps root as the layout's own
    // root rather than the parent. The parent still shapes the layout params. If attachToParent is
    // true with a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_child_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChildUsersBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Views are sought in this fixed order, and the first null leaves the block. If tvRightText
    // and vpChildUsers are both absent, only tvRightText is named.
    missingId: {
      id = R.id.tabChildUsers;
      MagicIndicator tabChildUsers = rootView.findViewById(id);
      if (tabChildUsers == null) {
        break missingId;
      }

      id = R.id.tvRightText;
      TextView tvRightText = rootView.findViewById(id);
      if (tvRightText == null) {
        break missingId;
      }

      id = R.id.vpChildUsers;
      HackyViewPager vpChildUsers = rootView.findViewById(id);
      if (vpChildUsers == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityChildUsersBinding((ConstraintLayout) rootView, tabChildUsers, tvRightText,
          vpChildUsers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
