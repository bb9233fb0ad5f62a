/*
 * Holds one available-time row and writes horaCita into tvHora.
 */
package com.evrotia.citaspsa.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evrotia.citaspsa.databinding.ItemhorasdisponiblesBinding
import com.evrotia.citaspsa.models.mhorasdisponibles

class vhhorasdisponibles(view: View): RecyclerView.ViewHolder(view){
    val binding = ItemhorasdisponiblesBinding.bind(view)

    fun render(horadisponible: mhorasdisponibles, onClickListener:(mhorasdisponibles) -> Unit){
        binding.tvHora.text = horadisponible.horaCita
        // The whole row is clickable, and each render sets a fresh listener that captures the
        // current item, so recycled rows report their new time.
        itemView.setOnClickListener { onClickListener(horadisponible) }
    }
}
