/*
 * Shows booked appointments (mconsultareserva) in a RecyclerView, each row inflated from
 * itemconsultareservas and filled by vhcitasreservadas. The cancel callback receives the row's
 * position, and updateListaCitas swaps in a new list.
 */
package com.evrotia.citaspsa.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evrotia.citaspsa.R
import com.evrotia.citaspsa.models.mconsultareserva

class adcitasreservadas (private var reservasList: List<mconsultareserva>, private val onClickCancelar: (Int) -> Unit):RecyclerView.Adapter<vhcitasreservadas>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): vhcitasreservadas {
        val layoutInflater = LayoutInflater.from(parent.context)
        return vhcitasreservadas(layoutInflater.inflate(R.layout.itemconsultareservas, parent, false))
    }

    override fun onBindViewHolder(holder: vhcitasreservadas, position: Int) {
        val item = reservasList[position]
        holder.render(item, onClickCancelar)
    }

    override fun getItemCount(): Int = reservasList.size

    /**
     * Replaces the list by reference and redraws every row, since notifyDataSetChanged carries no
     * detail of what changed.
     */
    fun updateListaCitas(citasList: List<mconsultareserva>){
        this.reservasList = citasList
        notifyDataSetChanged()
    }

}
