/*
 * Wraps the activity_registro layout, exposing its ConstraintLayout root and thirteen child views:
 * three MaterialButtons, a plain Button, two EditTexts, two ImageViews, two LinearLayouts and
 * three TextViews. The two inflate overloads inflate the layout and hand the result to bind, which
 * resolves all thirteen ids in a fixed order and is the only caller of the private constructor. An
 * object therefore exists only when every view was found; otherwise bind throws a
 * NullPointerException carrying the resource name of the first id that failed.
 */
package com.evrotia.citaspsa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.evrotia.citaspsa.R;

public final class ActivityRegistroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnRegistrar;

  @NonNull
  public final MaterialButton btnVerificar;

  @NonNull
  public final MaterialButton btnback;

  /**
   * Typed as a plain Button, unlike the three MaterialButton fields, so only Button methods are
   * available on it without a cast.
   */
  @NonNull
  public final Button btnregenerar;

  @NonNull
  public final EditText etcodigo;

  @NonNull
  public final EditText etemail;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final LinearLayout lyregistro;

  @NonNull
  public final LinearLayout lyregistroSCGI;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvlabelcodigo;

  @NonNull
  public final TextView tvlabelemail;

  /**
   * Called only from bind after all thirteen lookups succeeded, so no argument is null.
   */
  private ActivityRegistroBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnRegistrar, @NonNull MaterialButton btnVerificar,
      @NonNull MaterialButton btnback, @NonNull Button btnregenerar, @NonNull EditText etcodigo,
      @NonNull EditText etemail, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull LinearLayout lyregistro, @NonNull LinearLayout lyregistroSCGI,
      @NonNull TextView textView, @NonNull TextView tvlabelcodigo, @NonNull TextView tvlabelemail) {
    this.rootView = rootView;
    this.btnRegistrar = btnRegistrar;
    this.btnVerificar = btnVerificar;
    this.btnback = btnback;
    this.btnregenerar = btnregenerar;
    this.etcodigo = etcodigo;
    this.etemail = etemail;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.lyregistro = lyregistro;
    this.lyregistroSCGI = lyregistroSCGI;
    this.textView = textView;
    this.tvlabelcodigo = tvlabelcodigo;
    this.tvlabelemail = tvlabelemail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistroBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root carries no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself; the parent,
    // when given, still supplies layout params. Attachment follows by hand, which requires parent
    // to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_registro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistroBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step writes its id before searching, so id always names the view being looked up. For
    // example, if the three MaterialButtons and btnregenerar are found but etcodigo is not, the
    // block exits with id equal to R.id.etcodigo. The remaining eight lookups are skipped, and
    // that id goes into the message.
    missingId: {
      id = R.id.btnRegistrar;
      MaterialButton btnRegistrar = ViewBindings.findChildViewById(rootView, id);
      if (btnRegistrar == null) {
        break missingId;
      }

      id = R.id.btnVerificar;
      MaterialButton btnVerificar = ViewBindings.findChildViewById(rootView, id);
      if (btnVerificar == null) {
        break missingId;
      }

      id = R.id.btnback;
      MaterialButton btnback = ViewBindings.findChildViewById(rootView, id);
      if (btnback == null) {
        break missingId;
      }

      id = R.id.btnregenerar;
      Button btnregenerar = ViewBindings.findChildViewById(rootView, id);
      if (btnregenerar == null) {
        break missingId;
      }

      id = R.id.etcodigo;
      EditText etcodigo = ViewBindings.findChildViewById(rootView, id);
      if (etcodigo == null) {
        break missingId;
      }

      id = R.id.etemail;
      EditText etemail = ViewBindings.findChildViewById(rootView, id);
      if (etemail == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.lyregistro;
      LinearLayout lyregistro = ViewBindings.findChildViewById(rootView, id);
      if (lyregistro == null) {
        break missingId;
      }

      id = R.id.lyregistroSCGI;
      LinearLayout lyregistroSCGI = ViewBindings.findChildViewById(rootView, id);
      if (lyregistroSCGI == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvlabelcodigo;
      TextView tvlabelcodigo = ViewBindings.findChildViewById(rootView, id);
      if (tvlabelcodigo == null) {
        break missingId;
      }

      id = R.id.tvlabelemail;
      TextView tvlabelemail = ViewBindings.findChildViewById(rootView, id);
      if (tvlabelemail == null) {
        break missingId;
      }

      // Casting rootView requires the layout root to be a ConstraintLayout; any other view type
      // fails here with ClassCastException.
      return new ActivityRegistroBinding((ConstraintLayout) rootView, btnRegistrar, btnVerificar,
          btnback, btnregenerar, etcodigo, etemail, imageView2, imageView3, lyregistro,
          lyregistroSCGI, textView, tvlabelcodigo, tvlabelemail);
    }
    // Reached only through a break; getResourceName expands the numeric id into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
