/*
 * Lists available times (mhorasdisponibles) in a RecyclerView, inflating itemhorasdisponibles for
 * each row and letting vhhorasdisponibles bind it. Tapping a row sends its mhorasdisponibles to
 * the callback.
 */
package com.evrotia.citaspsa.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evrotia.citaspsa.R
import com.evrotia.citaspsa.models.mhorasdisponibles

/**
 * horasList is read-only here, so showing other times means building a new adapter.
 */
class adhorasdisponibles (private val horasList: List<mhorasdisponibles>, private val onClickListener: (mhorasdisponibles) -> Unit):RecyclerView.Adapter<vhhorasdisponibles>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): vhhorasdisponibles {
        val layoutInflater = LayoutInflater.from(parent.context)
        return vhhorasdisponibles(layoutInflater.inflate(R.layout.itemhorasdisponibles, parent, false))
    }

    override fun onBindViewHolder(holder: vhhorasdisponibles, position: Int) {
        val item = horasList[position]
        holder.render(item, onClickListener)
    }

    override fun getItemCount(): Int = horasList.size

}
