/*
 * Wraps the itemfechasdisponibles layout, a CardView root holding an ImageView, a LinearLayout and
 * a TextView, each exposed as a final field. Both inflate overloads feed bind, the only caller of
 * the private constructor. bind throws a NullPointerException naming the first id it cannot find.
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

public final class ItemfechasdisponiblesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivIcono;

  @NonNull
  public final LinearLayout lyitemfechas;

  @NonNull
  public final TextView tvFecha;

  private ItemfechasdisponiblesBinding(@NonNull CardView rootView, @NonNull ImageView ivIcono,
      @NonNull LinearLayout lyitemfechas, @NonNull TextView tvFecha) {
    this.rootView = rootView;
    this.ivIcono = ivIcono;
    this.lyitemfechas = lyitemfechas;
    this.tvFecha = tvFecha;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemfechasdisponiblesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemfechasdisponiblesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the card itself because false is always passed. Manual attachment
    // follows and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.itemfechasdisponibles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemfechasdisponiblesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // If ivIcono is found but lyitemfechas is not, the block exits with id equal to
    // R.id.lyitemfechas and tvFecha is never searched, so lyitemfechas is reported.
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

      id = R.id.tvFecha;
      TextView tvFecha = ViewBindings.findChildViewById(rootView, id);
      if (tvFecha == null) {
        break missingId;
      }

      // The root must be a CardView or this cast throws ClassCastException.
      return new ItemfechasdisponiblesBinding((CardView) rootView, ivIcono, lyitemfechas, tvFecha);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
