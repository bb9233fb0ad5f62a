/*
 * Binds one booked appointment row: seven text fields come from the mconsultareserva, and the
 * cancel button reports the row's position.
 */
package com.evrotia.citaspsa.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evrotia.citaspsa.databinding.ItemconsultareservasBinding
import com.evrotia.citaspsa.models.mconsultareserva

class vhcitasreservadas (view: View):RecyclerView.ViewHolder(view) {
    val binding = ItemconsultareservasBinding.bind(view)

    fun render(reserva: mconsultareserva, onClickCancelar: (Int) -> Unit){
        binding.tvnocita.text = reserva.numeroCita
        binding.tvfechacita.text = reserva.fechaHoraCitaLarga
        binding.tvcliente.text = reserva.nombreCliente
        binding.tvoficina.text = reserva.oficinaRegional
        binding.tvdireccion.text = reserva.direccion
        binding.tvtelefono.text = reserva.telefono
        binding.tvencargado.text = reserva.jefeOR

        // adapterPosition is read at tap time, not at bind time, so the index matches the row's
        // current place in the adapter's list.
        binding.btnCancelar.setOnClickListener { onClickCancelar(adapterPosition) }
    }
}
