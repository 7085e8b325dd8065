/*
 * Binds the pop_suggestion_keyword layout: a LinearLayoutCompat root holding one RecyclerView.
 * inflate builds the tree from the resource and may add it to a parent. bind finds the
 * RecyclerView by ID and packages it with the root, or throws NullPointerException carrying the
 * resource name of the missing ID.
 */
package com.garmerex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garmerex.mine.R;

public final class PopSuggestionKeywordBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rvSuggestionKeyword;

  private PopSuggestionKeywordBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rvSuggestionKeyword) {
    this.rootView = rootView;
    this.rvSuggestionKeyword = rvSuggestionKeyword;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSuggestionKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSuggestionKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attachment is done by addView, so bind always
    // receives the layout root itself.
    View root = inflater.inflate(R.layout.pop_suggestion_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSuggestionKeywordBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves the block with id still set, and that ID's resource name goes into
    // the exception message.
    missingId: {
      id = R.id.rvSuggestionKeyword;
      RecyclerView rvSuggestionKeyword = rootView.findViewById(id);
      if (rvSuggestionKeyword == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat or this cast throws.
      return new PopSuggestionKeywordBinding((LinearLayoutCompat) rootView, rvSuggestionKeyword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
