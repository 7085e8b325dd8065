/*
 * Binds the activity_base_title layout to typed fields. inflate builds the view tree and passes
 * its root to bind, which finds the title view and wraps it in a TitleCommonBinding. The holder's
 * root and llRoot are the same LinearLayout. A missing title view stops bind with a
 * NullPointerException naming its resource.
 */
package com.lorvinix.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.library.R;

public final class ActivityBaseTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleCommonBinding layoutTittle;

  @NonNull
  public final LinearLayout llRoot;

  private ActivityBaseTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TitleCommonBinding layoutTittle, @NonNull LinearLayout llRoot) {
    this.rootView = rootView;
    this.layoutTittle = layoutTittle;
    this.llRoot = llRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching still lets the root take layout params from parent.
    // Attaching happens separately below, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_base_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out of this block with id still set to the missing view's id, which
    // the code after the block turns into the message.
    missingId: {
      id = R.id.layoutTittle;
      View layoutTittle = rootView.findViewById(id);
      if (layoutTittle == null) {
        break missingId;
      }
      TitleCommonBinding binding_layoutTittle = TitleCommonBinding.bind(layoutTittle);

      // llRoot is the root view itself, so it needs no lookup.
      LinearLayout llRoot = (LinearLayout) rootView;

      return new ActivityBaseTitleBinding((LinearLayout) rootView, binding_layoutTittle,
          llRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
