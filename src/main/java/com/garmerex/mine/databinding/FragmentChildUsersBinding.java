/*
 * Wraps the fragment_child_users layout so callers get typed references to its search field,
 * search label, list and refresh container instead of looking each one up by id. Both inflate
 * overloads build the view tree and pass it to bind. bind is the only place the fields get their
 * values, and it can also be called on a tree inflated elsewhere. Every field is final and set
 * once through the private constructor, so a binding stays tied to one view tree.
 */
package com.garmerex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garmerex.mine.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentChildUsersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout llChildUsers;

  @NonNull
  public final RecyclerView rvChildUsers;

  @NonNull
  public final SmartRefreshLayout srlChildUsers;

  @NonNull
  public final TextView tvSearch;

  private FragmentChildUsersBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull LinearLayout llChildUsers, @NonNull RecyclerView rvChildUsers,
      @NonNull SmartRefreshLayout srlChildUsers, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.llChildUsers = llChildUsers;
    this.rvChildUsers = rvChildUsers;
    this.srlChildUsers = srlChildUsers;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChildUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChildUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view. The attach step below is done by hand, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_child_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChildUsersBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      // No lookup happens here: llChildUsers is the root view itself, so it and getRoot() are the
      // same object. If the layout's root is not a LinearLayout, the cast throws
      // ClassCastException.
      LinearLayout llChildUsers = (LinearLayout) rootView;

      id = R.id.rvChildUsers;
      RecyclerView rvChildUsers = rootView.findViewById(id);
      if (rvChildUsers == null) {
        break missingId;
      }

      id = R.id.srlChildUsers;
      SmartRefreshLayout srlChildUsers = rootView.findViewById(id);
      if (srlChildUsers == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      return new FragmentChildUsersBinding((LinearLayout) rootView, etSearch, llChildUsers,
          rvChildUsers, srlChildUsers, tvSearch);
    }
    // id holds the first view that was missing in lookup order. For example, if etSearch is
    // present but rvChildUsers is absent, the message names rvChildUsers.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
