/*
 * Holds one available-date row and writes fechaCita into tvFecha.
 */
package com.evrotia.citaspsa.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evrotia.citaspsa.databinding.ItemfechasdisponiblesBinding
import com.evrotia.citaspsa.models.mdiasdisponibles

class vhfechasdisponibles(view: View): RecyclerView.ViewHolder(view){
    val binding = ItemfechasdisponiblesBinding.bind(view)

    fun render(fechadisponible: mdiasdisponibles, onClickListener:(mdiasdisponibles) -> Unit){
        binding.tvFecha.text = fechadisponible.fechaCita
        // Rebinding replaces the listener, so a tap always sends the item bound last, not a stale
        // one.
        itemView.setOnClickListener { onClickListener(fechadisponible) }
    }
}
