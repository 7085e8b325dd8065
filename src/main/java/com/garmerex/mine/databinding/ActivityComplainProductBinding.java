/*
 * Binds the activity_complain_product layout, rooted in a NestedScrollView, to typed fields: a
 * Button, an EditText, three AppCompatSpinners, a RecyclerView and a TextView. inflate builds the
 * tree and hands it to bind. bind resolves the seven views by id in order. It either returns a
 * binding with every field non-null or throws a NullPointerException naming the first id it could
 * not find.
 */
package com.garmerex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garmerex.mine.R;

public final class ActivityComplainProductBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final AppCompatSpinner productCategory;

  @NonNull
  public final AppCompatSpinner productName;

  @NonNull
  public final AppCompatSpinner productQuestion;

  @NonNull
  public final RecyclerView rvAddPic;

  @NonNull
  public final TextView textView9;

  private ActivityComplainProductBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnAdd, @NonNull EditText edtContent,
      @NonNull AppCompatSpinner productCategory, @NonNull AppCompatSpinner productName,
      @NonNull AppCompatSpinner productQuestion, @NonNull RecyclerView rvAddPic,
      @NonNull TextView textView9) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.edtContent = edtContent;
    this.productCategory = productCategory;
    this.productName = productName;
    this.productQuestion = productQuestion;
    this.rvAddPic = rvAddPic;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComplainProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, so nothing is attached and no parent layout params
    // are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComplainProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed to false here so the inflater returns the layout root itself. Attaching is
    // done below only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_complain_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComplainProductBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Seven lookups run top to bottom, and the first failure breaks out. If productName is
    // missing, btnAdd, edtContent and productCategory were already found. The exception names
    // productName, and the last three views are never looked up.
    missingId: {
      id = R.id.btnAdd;
      Button btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.edtContent;
      EditText edtContent = rootView.findViewById(id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.productCategory;
      AppCompatSpinner productCategory = rootView.findViewById(id);
      if (productCategory == null) {
        break missingId;
      }

      id = R.id.productName;
      AppCompatSpinner productName = rootView.findViewById(id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.productQuestion;
      AppCompatSpinner productQuestion = rootView.findViewById(id);
      if (productQuestion == null) {
        break missingId;
      }

      id = R.id.rvAddPic;
      RecyclerView rvAddPic = rootView.findViewById(id);
      if (rvAddPic == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = rootView.findViewById(id);
      if (textView9 == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The root cast fails with ClassCastException
      // if the layout root is not a NestedScrollView.
      return new ActivityComplainProductBinding((NestedScrollView) rootView, btnAdd, edtContent,
          productCategory, productName, productQuestion, rvAddPic, textView9);
    }
    // getResourceName turns the int id into its package:type/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
