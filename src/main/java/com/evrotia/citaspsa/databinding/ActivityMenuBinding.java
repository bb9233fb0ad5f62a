/*
 * Gives typed access to the menu screen's root LinearLayout, its two buttons and its user name
 * text view. Both inflate overloads end in bind, which looks up each view by id beneath the root.
 * The private constructor is reached only from bind, so a binding exists only once every view has
 * been found.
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

import com.google.android.material.button.MaterialButton;
import com.evrotia.citaspsa.R;

/**
 * Holds the views of R.layout.activity_menu. All three views are required.
 */
public final class ActivityMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnconsultar;

  @NonNull
  public final MaterialButton btnreservar;

  @NonNull
  public final TextView tvusuario;

  private ActivityMenuBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnconsultar,
      @NonNull MaterialButton btnreservar, @NonNull TextView tvusuario) {
    this.rootView = rootView;
    this.btnconsultar = btnconsultar;
    this.btnreservar = btnreservar;
    this.tvusuario = tvusuario;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root afterwards. With attach set, inflate would
    // return the parent, but bind needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call. id always holds
    // the id last looked up, so after a break it names the view that was not found.
    missingId: {
      id = R.id.btnconsultar;
      MaterialButton btnconsultar = ViewBindings.findChildViewById(rootView, id);
      if (btnconsultar == null) {
        break missingId;
      }

      id = R.id.btnreservar;
      MaterialButton btnreservar = ViewBindings.findChildViewById(rootView, id);
      if (btnreservar == null) {
        break missingId;
      }

      id = R.id.tvusuario;
      TextView tvusuario = ViewBindings.findChildViewById(rootView, id);
      if (tvusuario == null) {
        break missingId;
      }

      return new ActivityMenuBinding((LinearLayout) rootView, btnconsultar, btnreservar,
          tvusuario);
    }
    // getResourceName turns the int id into its full package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
