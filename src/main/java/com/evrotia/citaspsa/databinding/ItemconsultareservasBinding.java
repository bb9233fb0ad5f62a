/*
 * Wraps the itemconsultareservas layout, whose root is a CardView, and exposes one MaterialButton
 * and seven TextViews as final fields. Inflation through either inflate overload ends in bind,
 * which looks the eight views up in a fixed order. bind builds the object through the private
 * constructor only when all are present, and otherwise throws a NullPointerException naming the
 * first missing id.
 */
package com.evrotia.citaspsa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.evrotia.citaspsa.R;

public final class ItemconsultareservasBinding implements ViewBinding {
  /**
   * Private and exposed only via getRoot, typed as CardView rather than a generic View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnCancelar;

  @NonNull
  public final TextView tvcliente;

  @NonNull
  public final TextView tvdireccion;

  @NonNull
  public final TextView tvencargado;

  @NonNull
  public final TextView tvfechacita;

  @NonNull
  public final TextView tvnocita;

  @NonNull
  public final TextView tvoficina;

  @NonNull
  public final TextView tvtelefono;

  private ItemconsultareservasBinding(@NonNull CardView rootView,
      @NonNull MaterialButton btnCancelar, @NonNull TextView tvcliente,
      @NonNull TextView tvdireccion, @NonNull TextView tvencargado,
      @NonNull TextView tvfechacita, @NonNull TextView tvnocita, @NonNull TextView tvoficina,
      @NonNull TextView tvtelefono) {
    this.rootView = rootView;
    this.btnCancelar = btnCancelar;
    this.tvcliente = tvcliente;
    this.tvdireccion = tvdireccion;
    this.tvencargado = tvencargado;
    this.tvfechacita = tvfechacita;
    this.tvnocita = tvnocita;
    this.tvoficina = tvoficina;
    this.tvtelefono = tvtelefono;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemconsultareservasBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the card is inflated with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemconsultareservasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the card itself is returned, while a non-null parent still
    // supplies layout params. Attaching is done by hand below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.itemconsultareservas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemconsultareservasBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // If btnCancelar, tvcliente and tvdireccion are found but tvencargado is not, id equals
    // R.id.tvencargado when the block exits. The four later lookups are skipped, and the message
    // names tvencargado.
    missingId: {
      id = R.id.btnCancelar;
      MaterialButton btnCancelar = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelar == null) {
        break missingId;
      }

      id = R.id.tvcliente;
      TextView tvcliente = ViewBindings.findChildViewById(rootView, id);
      if (tvcliente == null) {
        break missingId;
      }

      id = R.id.tvdireccion;
      TextView tvdireccion = ViewBindings.findChildViewById(rootView, id);
      if (tvdireccion == null) {
        break missingId;
      }

      id = R.id.tvencargado;
      TextView tvencargado = ViewBindings.findChildViewById(rootView, id);
      if (tvencargado == null) {
        break missingId;
      }

      id = R.id.tvfechacita;
      TextView tvfechacita = ViewBindings.findChildViewById(rootView, id);
      if (tvfechacita == null) {
        break missingId;
      }

      id = R.id.tvnocita;
      TextView tvnocita = ViewBindings.findChildViewById(rootView, id);
      if (tvnocita == null) {
        break missingId;
      }

      id = R.id.tvoficina;
      TextView tvoficina = ViewBindings.findChildViewById(rootView, id);
      if (tvoficina == null) {
        break missingId;
      }

      id = R.id.tvtelefono;
      TextView tvtelefono = ViewBindings.findChildViewById(rootView, id);
      if (tvtelefono == null) {
        break missingId;
      }

      // A root that is not a CardView fails this cast with ClassCastException.
      return new ItemconsultareservasBinding((CardView) rootView, btnCancelar, tvcliente,
          tvdireccion, tvencargado, tvfechacita, tvnocita, tvoficina, tvtelefono);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
