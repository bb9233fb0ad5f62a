/*
 * Binds the reservations layout. inflate creates the view tree, bind finds the RecyclerView under
 * the root and wraps both, and getRoot returns the root for setContentView.
 */
package com.evrotia.citaspsa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrotia.citaspsa.R;

/**
 * Holds the single view of R.layout.activity_consulta_reservas, with a LinearLayout root.
 */
public final class ActivityConsultaReservasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvcitasreservadas;

  private ActivityConsultaReservasBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvcitasreservadas) {
    this.rootView = rootView;
    this.rvcitasreservadas = rvcitasreservadas;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsultaReservasBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is inflated without parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsultaReservasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that bind always receives the layout's own root; it is
    // then added by hand below if asked.
    View root = inflater.inflate(R.layout.activity_consulta_reservas, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsultaReservasBinding bind(@NonNull View rootView) {
    RecyclerView rvcitasreservadas = ViewBindings.findChildViewById(rootView,
        R.id.rvcitasreservadas);
    // Throws rather than returning a binding with a null list, and names the id in the form
    // package:id/name.
    if (rvcitasreservadas == null) {
      String missingId = rootView.getResources().getResourceName(R.id.rvcitasreservadas);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout's root to be a LinearLayout.
    return new ActivityConsultaReservasBinding((LinearLayout) rootView, rvcitasreservadas);
  }
}
