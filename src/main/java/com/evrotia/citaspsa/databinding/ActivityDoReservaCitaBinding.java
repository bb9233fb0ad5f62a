/*
 * Binds the booking layout. inflate builds the view tree from R.layout.activity_do_reserva_cita.
 * bind looks up each of its 32 views by id under the root and, once all are found, hands them with
 * the root to the private constructor. A screen then reads the views through the public final
 * fields, and getRoot returns the tree to show. Timer1 reaches tvtiemporestante through the
 * activity's binding to display the countdown. A failed lookup throws before any binding exists,
 * so a binding object never holds a null view.
 */
package com.evrotia.citaspsa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.evrotia.citaspsa.R;

/**
 * Holds the views of R.layout.activity_do_reserva_cita, the four-step booking wizard. Every view
 * is required.
 */
public final class ActivityDoReservaCitaBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are final and assigned once in the constructor: a screen can change what the views
   * show, but not which views the binding holds.
   */
  @NonNull
  public final MaterialButton btnback;

  @NonNull
  public final MaterialButton btnsiguiente;

  /**
   * The only CheckBox; its checked state is read from the view itself, and the binding keeps no
   * copy.
   */
  @NonNull
  public final CheckBox chkSMS;

  /**
   * Six EditTexts follow, one per input field, each looked up in bind by an id of the same name.
   */
  @NonNull
  public final EditText etcedula;

  @NonNull
  public final EditText etcelular;

  @NonNull
  public final EditText etcorreo;

  @NonNull
  public final EditText etfecha;

  @NonNull
  public final EditText ethora;

  @NonNull
  public final EditText etnombre;

  /**
   * Four LinearLayouts; since each is a view of its own, a screen can show or hide it as a block
   * through its visibility.
   */
  @NonNull
  public final LinearLayout lyreservaf1;

  @NonNull
  public final LinearLayout lyreservaf2;

  @NonNull
  public final LinearLayout lyreservaf3;

  @NonNull
  public final LinearLayout lyreservaf4;

  /**
   * Two RecyclerViews; each needs a layout manager and an adapter set by the screen before it
   * shows any rows.
   */
  @NonNull
  public final RecyclerView recyclerViewfechas;

  @NonNull
  public final RecyclerView recyclerViewhoras;

  /**
   * Four Spinners; their entries come from adapters the screen sets, not from this class.
   */
  @NonNull
  public final Spinner spinCanton;

  @NonNull
  public final Spinner spinDistrito;

  @NonNull
  public final Spinner spinProvincia;

  @NonNull
  public final Spinner spinSubmodalidad;

  /**
   * Thirteen TextViews follow, from tvactividadSel to tvtiemporestante.
   */
  @NonNull
  public final TextView tvactividadSel;

  @NonNull
  public final TextView tvdiroficinaSel;

  @NonNull
  public final TextView tvdtelemailSel;

  @NonNull
  public final TextView tvfechayhora;

  @NonNull
  public final TextView tvlabelced;

  @NonNull
  public final TextView tvlabelcel;

  @NonNull
  public final TextView tvlabelcorreo;

  @NonNull
  public final TextView tvlabelfecha;

  @NonNull
  public final TextView tvlabelhora;

  @NonNull
  public final TextView tvlabelnombre;

  @NonNull
  public final TextView tvoficinaSel;

  @NonNull
  public final TextView tvsolicitanteSel;

  /**
   * Timer1 writes the remaining time here on each tick, as mm:ss.
   */
  @NonNull
  public final TextView tvtiemporestante;

  /**
   * Private, so bind is the only way in and every argument has passed its null check. Arguments
   * follow the field order.
   */
  private ActivityDoReservaCitaBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnback, @NonNull MaterialButton btnsiguiente,
      @NonNull CheckBox chkSMS, @NonNull EditText etcedula, @NonNull EditText etcelular,
      @NonNull EditText etcorreo, @NonNull EditText etfecha, @NonNull EditText ethora,
      @NonNull EditText etnombre, @NonNull LinearLayout lyreservaf1,
      @NonNull LinearLayout lyreservaf2, @NonNull LinearLayout lyreservaf3,
      @NonNull LinearLayout lyreservaf4, @NonNull RecyclerView recyclerViewfechas,
      @NonNull RecyclerView recyclerViewhoras, @NonNull Spinner spinCanton,
      @NonNull Spinner spinDistrito, @NonNull Spinner spinProvincia,
      @NonNull Spinner spinSubmodalidad, @NonNull TextView tvactividadSel,
      @NonNull TextView tvdiroficinaSel, @NonNull TextView tvdtelemailSel,
      @NonNull TextView tvfechayhora, @NonNull TextView tvlabelced, @NonNull TextView tvlabelcel,
      @NonNull TextView tvlabelcorreo, @NonNull TextView tvlabelfecha,
      @NonNull TextView tvlabelhora, @NonNull TextView tvlabelnombre,
      @NonNull TextView tvoficinaSel, @NonNull TextView tvsolicitanteSel,
      @NonNull TextView tvtiemporestante) {
    this.rootView = rootView;
    this.btnback = btnback;
    this.btnsiguiente = btnsiguiente;
    this.chkSMS = chkSMS;
    this.etcedula = etcedula;
    this.etcelular = etcelular;
    this.etcorreo = etcorreo;
    this.etfecha = etfecha;
    this.ethora = ethora;
    this.etnombre = etnombre;
    this.lyreservaf1 = lyreservaf1;
    this.lyreservaf2 = lyreservaf2;
    this.lyreservaf3 = lyreservaf3;
    this.lyreservaf4 = lyreservaf4;
    this.recyclerViewfechas = recyclerViewfechas;
    this.recyclerViewhoras = recyclerViewhoras;
    this.spinCanton = spinCanton;
    this.spinDistrito = spinDistrito;
    this.spinProvincia = spinProvincia;
    this.spinSubmodalidad = spinSubmodalidad;
    this.tvactividadSel = tvactividadSel;
    this.tvdiroficinaSel = tvdiroficinaSel;
    this.tvdtelemailSel = tvdtelemailSel;
    this.tvfechayhora = tvfechayhora;
    this.tvlabelced = tvlabelced;
    this.tvlabelcel = tvlabelcel;
    this.tvlabelcorreo = tvlabelcorreo;
    this.tvlabelfecha = tvlabelfecha;
    this.tvlabelhora = tvlabelhora;
    this.tvlabelnombre = tvlabelnombre;
    this.tvoficinaSel = tvoficinaSel;
    this.tvsolicitanteSel = tvsolicitanteSel;
    this.tvtiemporestante = tvtiemporestante;
  }

  /**
   * Typed as LinearLayout, which narrows the View return type of ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoReservaCitaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, the form an activity uses before setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoReservaCitaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. inflate always gets false so that the returned
    // view is the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.activity_do_reserva_cita, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails on addView.
      parent.addView(root);
    }
    // Attaching happens before the lookups, so a missing view still leaves the root added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDoReservaCitaBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The labelled block holds every lookup. A break jumps past the return to the throw after the
    // block, with id still naming the view that was not found.
    missingId: {
      // Lookups run in alphabetical order of the id names, so only the first missing view in that
      // order is reported. For example, with etfecha and tvlabelhora both missing, the checks stop
      // at etfecha and the later views are never searched.
      id = R.id.btnback;
      // findChildViewById searches all levels below rootView and returns null when no view has the
      // id. The result takes the declared type of the variable it is assigned to.
      MaterialButton btnback = ViewBindings.findChildViewById(rootView, id);
      if (btnback == null) {
        break missingId;
      }

      id = R.id.btnsiguiente;
      MaterialButton btnsiguiente = ViewBindings.findChildViewById(rootView, id);
      if (btnsiguiente == null) {
        break missingId;
      }

      id = R.id.chkSMS;
      CheckBox chkSMS = ViewBindings.findChildViewById(rootView, id);
      if (chkSMS == null) {
        break missingId;
      }

      id = R.id.etcedula;
      EditText etcedula = ViewBindings.findChildViewById(rootView, id);
      if (etcedula == null) {
        break missingId;
      }

      id = R.id.etcelular;
      EditText etcelular = ViewBindings.findChildViewById(rootView, id);
      if (etcelular == null) {
        break missingId;
      }

      id = R.id.etcorreo;
      EditText etcorreo = ViewBindings.findChildViewById(rootView, id);
      if (etcorreo == null) {
        break missingId;
      }

      id = R.id.etfecha;
      EditText etfecha = ViewBindings.findChildViewById(rootView, id);
      if (etfecha == null) {
        break missingId;
      }

      id = R.id.ethora;
      EditText ethora = ViewBindings.findChildViewById(rootView, id);
      if (ethora == null) {
        break missingId;
      }

      id = R.id.etnombre;
      EditText etnombre = ViewBindings.findChildViewById(rootView, id);
      if (etnombre == null) {
        break missingId;
      }

      id = R.id.lyreservaf1;
      LinearLayout lyreservaf1 = ViewBindings.findChildViewById(rootView, id);
      if (lyreservaf1 == null) {
        break missingId;
      }

      id = R.id.lyreservaf2;
      LinearLayout lyreservaf2 = ViewBindings.findChildViewById(rootView, id);
      if (lyreservaf2 == null) {
        break missingId;
      }

      id = R.id.lyreservaf3;
      LinearLayout lyreservaf3 = ViewBindings.findChildViewById(rootView, id);
      if (lyreservaf3 == null) {
        break missingId;
      }

      id = R.id.lyreservaf4;
      LinearLayout lyreservaf4 = ViewBindings.findChildViewById(rootView, id);
      if (lyreservaf4 == null) {
        break missingId;
      }

      id = R.id.recyclerViewfechas;
      RecyclerView recyclerViewfechas = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewfechas == null) {
        break missingId;
      }

      id = R.id.recyclerViewhoras;
      RecyclerView recyclerViewhoras = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewhoras == null) {
        break missingId;
      }

      id = R.id.spinCanton;
      Spinner spinCanton = ViewBindings.findChildViewById(rootView, id);
      if (spinCanton == null) {
        break missingId;
      }

      id = R.id.spinDistrito;
      Spinner spinDistrito = ViewBindings.findChildViewById(rootView, id);
      if (spinDistrito == null) {
        break missingId;
      }

      id = R.id.spinProvincia;
      Spinner spinProvincia = ViewBindings.findChildViewById(rootView, id);
      if (spinProvincia == null) {
        break missingId;
      }

      id = R.id.spinSubmodalidad;
      Spinner spinSubmodalidad = ViewBindings.findChildViewById(rootView, id);
      if (spinSubmodalidad == null) {
        break missingId;
      }

      id = R.id.tvactividadSel;
      TextView tvactividadSel = ViewBindings.findChildViewById(rootView, id);
      if (tvactividadSel == null) {
        break missingId;
      }

      id = R.id.tvdiroficinaSel;
      TextView tvdiroficinaSel = ViewBindings.findChildViewById(rootView, id);
      if (tvdiroficinaSel == null) {
        break missingId;
      }

      id = R.id.tvdtelemailSel;
      TextView tvdtelemailSel = ViewBindings.findChildViewById(rootView, id);
      if (tvdtelemailSel == null) {
        break missingId;
      }

      id = R.id.tvfechayhora;
      TextView tvfechayhora = ViewBindings.findChildViewById(rootView, id);
      if (tvfechayhora == null) {
        break missingId;
      }

      id = R.id.tvlabelced;
      TextView tvlabelced = ViewBindings.findChildViewById(rootView, id);
      if (tvlabelced == null) {
        break missingId;
      }

      id = R.id.tvlabelcel;
      TextView tvlabelcel = ViewBindings.findChildViewById(rootView, id);
      if (tvlabelcel == null) {
        break missingId;
      }

      id = R.id.tvlabelcorreo;
      TextView tvlabelcorreo = ViewBindings.findChildViewById(rootView, id);
      if (tvlabelcorreo == null) {
        break missingId;
      }

      id = R.id.tvlabelfecha;
      TextView tvlabelfecha = ViewBindings.findChildViewById(rootView, id);
      if (tvlabelfecha == null) {
        break missingId;
      }

      id = R.id.tvlabelhora;
      TextView tvlabelhora = ViewBindings.findChildViewById(rootView, id);
      if (tvlabelhora == null) {
        break missingId;
      }

      id = R.id.tvlabelnombre;
      TextView tvlabelnombre = ViewBindings.findChildViewById(rootView, id);
      if (tvlabelnombre == null) {
        break missingId;
      }

      id = R.id.tvoficinaSel;
      TextView tvoficinaSel = ViewBindings.findChildViewById(rootView, id);
      if (tvoficinaSel == null) {
        break missingId;
      }

      id = R.id.tvsolicitanteSel;
      TextView tvsolicitanteSel = ViewBindings.findChildViewById(rootView, id);
      if (tvsolicitanteSel == null) {
        break missingId;
      }

      id = R.id.tvtiemporestante;
      TextView tvtiemporestante = ViewBindings.findChildViewById(rootView, id);
      if (tvtiemporestante == null) {
        break missingId;
      }

      // Reached only when all 32 lookups succeeded. The root is cast to LinearLayout, so a layout
      // whose root has another type fails here with a ClassCastException.
      return new ActivityDoReservaCitaBinding((LinearLayout) rootView, btnback, btnsiguiente,
          chkSMS, etcedula, etcelular, etcorreo, etfecha, ethora, etnombre, lyreservaf1,
          lyreservaf2, lyreservaf3, lyreservaf4, recyclerViewfechas, recyclerViewhoras, spinCanton,
          spinDistrito, spinProvincia, spinSubmodalidad, tvactividadSel, tvdiroficinaSel,
          tvdtelemailSel, tvfechayhora, tvlabelced, tvlabelcel, tvlabelcorreo, tvlabelfecha,
          tvlabelhora, tvlabelnombre, tvoficinaSel, tvsolicitanteSel, tvtiemporestante);
    }
    // Resources.getResourceName gives the full name, in the form package:id/name, so the message
    // identifies the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException; no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
