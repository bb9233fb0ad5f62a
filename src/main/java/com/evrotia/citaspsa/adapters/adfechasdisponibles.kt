/*
 * Lists available dates (mdiasdisponibles) in a RecyclerView. Each row is an itemfechasdisponibles
 * view bound by vhfechasdisponibles, and a tap passes that row's item to the click callback.
 */
package com.evrotia.citaspsa.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evrotia.citaspsa.R
import com.evrotia.citaspsa.models.mdiasdisponibles

/**
 * The list is fixed at construction, so new dates need a new adapter.
 */
class adfechasdisponibles (private val fechasList: List<mdiasdisponibles>, private val onClickListener: (mdiasdisponibles) -> Unit):RecyclerView.Adapter<vhfechasdisponibles>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): vhfechasdisponibles {
        val layoutInflater = LayoutInflater.from(parent.context)
        return vhfechasdisponibles(layoutInflater.inflate(R.layout.itemfechasdisponibles, parent, false))
    }

    override fun onBindViewHolder(holder: vhfechasdisponibles, position: Int) {
        val item = fechasList[position]
        holder.render(item, onClickListener)
    }

    override fun getItemCount(): Int = fechasList.size
}
