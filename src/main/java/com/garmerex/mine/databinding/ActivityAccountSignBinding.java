/*
 * Binds the signing screen: inflate builds R.layout.activity_account_sign, and bind finds a Button
 * and a JSWebView by id and keeps them with the ConstraintLayout root. clContent holds that same
 * root object, so getRoot() and clContent refer to one view.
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
import com.lorvinix.library.view.web.JSWebView;

public final class ActivityAccountSignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSign;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final JSWebView webview;

  private ActivityAccountSignBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSign,
      @NonNull ConstraintLayout clContent, @NonNull JSWebView webview) {
    this.rootView = rootView;
    this.btnSign = btnSign;
    this.clContent = clContent;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the inflated root, not parent; attaching is done
    // by addView only when requested.
    View root = inflater.inflate(R.layout.activity_account_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSignBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view
    int id;
    missingId: {
      id = R.id.btnSign;
      Button btnSign = rootView.findViewById(id);
      if (btnSign == null) {
        break missingId;
      }

      // clContent comes from rootView directly, with no id lookup and no null check, so it never
      // triggers the missing-view error; a root that is not a ConstraintLayout throws
      // ClassCastException here, before webview is looked up.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.webview;
      JSWebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      return new ActivityAccountSignBinding((ConstraintLayout) rootView, btnSign, clContent,
          webview);
    }
    // If the layout has no webview, the message ends with id/webview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
