/*
 * Binds the login layout. inflate builds R.layout.activity_main, bind finds its buttons, input
 * fields and labels under the root and passes them to the private constructor, and getRoot returns
 * the root for display. A screen reads the views through the final fields, each of which is
 * non-null once bind has returned.
 */
package com.evrotia.citaspsa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.evrotia.citaspsa.R;

/**
 * Holds the views of R.layout.activity_main, the login screen. All seven views are required.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Private; getRoot is the only way to reach it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnregistrar;

  @NonNull
  public final MaterialButton btnvalidar;

  @NonNull
  public final EditText etcedula;

  @NonNull
  public final EditText ettelefono;

  @NonNull
  public final TextView tvlabelcedula;

  @NonNull
  public final TextView tvlabeltel;

  @NonNull
  public final TextView tvversion;

  /**
   * Private, so only bind builds a binding, and only after every lookup has succeeded.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnregistrar,
      @NonNull MaterialButton btnvalidar, @NonNull EditText etcedula, @NonNull EditText ettelefono,
      @NonNull TextView tvlabelcedula, @NonNull TextView tvlabeltel, @NonNull TextView tvversion) {
    this.rootView = rootView;
    this.btnregistrar = btnregistrar;
    this.btnvalidar = btnvalidar;
    this.etcedula = etcedula;
    this.ettelefono = ettelefono;
    this.tvlabelcedula = tvlabelcedula;
    this.tvlabeltel = tvlabeltel;
    this.tvversion = tvversion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, so inflate always returns the layout's own root for
    // bind.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true. The view is added before bind
      // runs, so it stays attached even if bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A break leaves id on the first view not found. The checks run in the order btnregistrar,
    // btnvalidar, etcedula, ettelefono, tvlabelcedula, tvlabeltel, tvversion, so if both
    // ettelefono and tvversion are missing, only ettelefono is reported.
    missingId: {
      id = R.id.btnregistrar;
      MaterialButton btnregistrar = ViewBindings.findChildViewById(rootView, id);
      if (btnregistrar == null) {
        break missingId;
      }

      id = R.id.btnvalidar;
      MaterialButton btnvalidar = ViewBindings.findChildViewById(rootView, id);
      if (btnvalidar == null) {
        break missingId;
      }

      id = R.id.etcedula;
      EditText etcedula = ViewBindings.findChildViewById(rootView, id);
      if (etcedula == null) {
        break missingId;
      }

      id = R.id.ettelefono;
      EditText ettelefono = ViewBindings.findChildViewById(rootView, id);
      if (ettelefono == null) {
        break missingId;
      }

      id = R.id.tvlabelcedula;
      TextView tvlabelcedula = ViewBindings.findChildViewById(rootView, id);
      if (tvlabelcedula == null) {
        break missingId;
      }

      id = R.id.tvlabeltel;
      TextView tvlabeltel = ViewBindings.findChildViewById(rootView, id);
      if (tvlabeltel == null) {
        break missingId;
      }

      id = R.id.tvversion;
      TextView tvversion = ViewBindings.findChildViewById(rootView, id);
      if (tvversion == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast fails.
      return new ActivityMainBinding((LinearLayout) rootView, btnregistrar, btnvalidar, etcedula,
          ettelefono, tvlabelcedula, tvlabeltel, tvversion);
    }
    // getResourceName gives the full package:id/name form; for the phone field, for example, a
    // name ending in id/ettelefono.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
