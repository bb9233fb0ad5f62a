/*
 * Wraps the itemspinner layout, a LinearLayout root with a single TextView, tvnombre. Both inflate
 * overloads end in bind, which alone creates instances.
 */
package com.evrotia.citaspsa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrotia.citaspsa.R;

public final class ItemspinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvnombre;

  private ItemspinnerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvnombre) {
    this.rootView = rootView;
    this.tvnombre = tvnombre;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemspinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemspinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the root itself. Attaching below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.itemspinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemspinnerBinding bind(@NonNull View rootView) {
    // With only one view, bind skips the labeled block used by the other bindings and checks
    // tvnombre directly, throwing a NullPointerException with its resource name when it is absent.
    TextView tvnombre = ViewBindings.findChildViewById(rootView, R.id.tvnombre);
    if (tvnombre == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tvnombre);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout or this cast throws ClassCastException.
    return new ItemspinnerBinding((LinearLayout) rootView, tvnombre);
  }
}
