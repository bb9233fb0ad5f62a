/*
 * Wraps the itemhorasdisponibles layout, a CardView root with an ImageView, a LinearLayout and a
 * TextView as final fields. The ids match those read by ItemfechasdisponiblesBinding, except that
 * the text view is tvHora. Both inflate overloads end in bind, which throws a NullPointerException
 * naming the first missing id.
 */
package com.evrotia.citaspsa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrotia.citaspsa.R;

public final class ItemhorasdisponiblesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivIcono;

  @NonNull
  public final LinearLayout lyitemfechas;

  @NonNull
  public final TextView tvHora;

  private ItemhorasdisponiblesBinding(@NonNull CardView rootView, @NonNull ImageView ivIcono,
      @NonNull LinearLayout lyitemfechas, @NonNull TextView tvHora) {
    this.rootView = rootView;
    this.ivIcono = ivIcono;
    this.lyitemfechas = lyitemfechas;
    this.tvHora = tvHora;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemhorasdisponiblesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemhorasdisponiblesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the card, not the parent, is returned. Attaching follows by hand
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.itemhorasdisponibles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemhorasdisponiblesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // If ivIcono and lyitemfechas are found but tvHora is not, id equals R.id.tvHora when the
    // block exits, and that id is reported.
    missingId: {
      id = R.id.ivIcono;
      ImageView ivIcono = ViewBindings.findChildViewById(rootView, id);
      if (ivIcono == null) {
        break missingId;
      }

      id = R.id.lyitemfechas;
      LinearLayout lyitemfechas = ViewBindings.findChildViewById(rootView, id);
      if (lyitemfechas == null) {
        break missingId;
      }

      id = R.id.tvHora;
      TextView tvHora = ViewBindings.findChildViewById(rootView, id);
      if (tvHora == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a CardView.
      return new ItemhorasdisponiblesBinding((CardView) rootView, ivIcono, lyitemfechas, tvHora);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
