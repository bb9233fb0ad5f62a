/*
 * Wraps the dataloading layout, a ConstraintLayout root holding two ProgressBars and a TextView,
 * and exposes each as a final field. Both inflate overloads inflate the layout and pass it to
 * bind. bind alone calls the private constructor and throws a NullPointerException naming the
 * first id it cannot find.
 */
package com.evrotia.citaspsa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrotia.citaspsa.R;

public final class DataloadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar mProgressBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView3;

  private DataloadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar mProgressBar, @NonNull ProgressBar progressBar,
      @NonNull TextView textView3) {
    this.rootView = rootView;
    this.mProgressBar = mProgressBar;
    this.progressBar = progressBar;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataloadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than parent. Attaching
    // happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dataloading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataloadingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // If mProgressBar is found but progressBar is not, the block exits with id equal to
    // R.id.progressBar. textView3 is never searched, and progressBar is the id reported.
    missingId: {
      id = R.id.mProgressBar;
      ProgressBar mProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mProgressBar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new DataloadingBinding((ConstraintLayout) rootView, mProgressBar, progressBar,
          textView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
