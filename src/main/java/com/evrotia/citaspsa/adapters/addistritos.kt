/*
 * Lists mdistrito items for a spinner. One row builder, miVista, serves both the shown selection
 * and the open drop-down, and each row is itemspinner with the district's nombre.
 */
package com.evrotia.citaspsa.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.evrotia.citaspsa.R
import com.evrotia.citaspsa.models.mdistrito

/**
 * ArrayAdapter's layout id is 0 since neither getView nor getDropDownView uses it.
 */
class addistritos(ctx: Context, listavalores: List<mdistrito>): ArrayAdapter<mdistrito>(ctx, 0,listavalores) {
    override fun getView(posicion: Int, convertView: View?, parent: ViewGroup): View {
        return miVista(posicion, convertView, parent)
    }

    override fun getDropDownView(posicion: Int, convertView: View?, parent: ViewGroup): View {
        return miVista(posicion, convertView, parent)
    }

    private fun miVista(posicion: Int, vistaReciclada: View?, padre: ViewGroup): View {
        val item: mdistrito? = getItem(posicion)
        val mi =  vistaReciclada ?: LayoutInflater.from(context).inflate(R.layout.itemspinner,padre,false)
        val tvnombre = mi.findViewById<TextView>(R.id.tvnombre)
        // If getItem yields null or nombre is null, the !! throws.
        tvnombre.text = item?.nombre!!
        return mi
    }
}
