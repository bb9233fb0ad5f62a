/*
 * Loads the user's reservations from the server into a RecyclerView and lets each row cancel its
 * own. onCreate builds the adapter over the empty listaCitas. ListarCitasReservadas then fetches
 * the list by the phone number stored in appsettings, parses it and hands it to both listaCitas
 * and the adapter. A row click comes back as a position, which CancelarCita resolves against
 * listaCitas, posts, reports in a dialog and follows with a reload. Both calls go through the
 * shared queue from colaDePeticiones and close their loading indicator on success or on error.
 */
package com.evrotia.citaspsa

import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonArrayRequest
import com.android.volley.toolbox.JsonObjectRequest
import com.evrotia.citaspsa.adapters.adcitasreservadas
import com.evrotia.citaspsa.databinding.ActivityConsultaReservasBinding
import com.evrotia.citaspsa.interfaces.apiCitas
import com.evrotia.citaspsa.loaders.loadingdata
import com.evrotia.citaspsa.models.mconsultareserva
import com.evrotia.citaspsa.settings.appsettings

import org.json.JSONArray
import org.json.JSONObject

/**
 * The signed-in user's reservations, each with a button that cancels it.
 */
class ConsultaReservasActivity : AppCompatActivity() {
    private lateinit var binding: ActivityConsultaReservasBinding
    // The list the adapter shows; each load replaces it.
    var listaCitas : List<mconsultareserva> = emptyList()
    private lateinit var AdaptadorCitas : adcitasreservadas

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConsultaReservasBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The callback indexes listaCitas at click time, not the list passed here. It stays in
        // step with the adapter only while both are replaced together, as ListarCitasReservadas
        // does.
        AdaptadorCitas = adcitasreservadas(listaCitas){
            posicion -> CancelarCita(listaCitas[posicion])
        }
        binding.rvcitasreservadas.layoutManager = LinearLayoutManager(this)
        binding.rvcitasreservadas.adapter = AdaptadorCitas
        ListarCitasReservadas()
    }

    private fun ListarCitasReservadas(){
        val loading = loadingdata(this)
        loading.iniciaLoading()
        val cola = colaDePeticiones(applicationContext)
        // The phone number is appended as it is stored, without URL encoding.
        val metodo = appsettings.server + apiCitas.listarCitasReservadas + "?telefono=" + appsettings.telefonoUsuario
        val request = JsonArrayRequest(
            Request.Method.GET,
            metodo,
            null,
            Response.Listener<JSONArray> { response ->
                val lista : MutableList<mconsultareserva> = mutableListOf()
                // An empty array gives the range 0..-1, so no row is added and the adapter is
                // emptied. An array of three items runs i = 0, 1, 2.
                for (i in 0..response.length() - 1){
                    val objItem = response.getJSONObject(i)
                    // Each item must carry all seven keys, and they fill the model in this order.
                    lista.add(mconsultareserva(objItem.getString("numeroCita"),
                        objItem.getString("fechaHoraCitaLarga"),
                        objItem.getString("nombreCliente"),
                        objItem.getString("oficinaRegional"),
                        objItem.getString("direccion"),
                        objItem.getString("telefono"),
                        objItem.getString("jefeOR")))
                }
                // The field is replaced before the adapter, so a click that arrives afterwards
                // finds the same rows the adapter draws.
                listaCitas = lista
                AdaptadorCitas.updateListaCitas(listaCitas)
                loading.finalizaLoading()
            },
            Response.ErrorListener { erro ->
                Toast.makeText(this, erro.toString(), Toast.LENGTH_LONG).show()
                // On error, the rows shown before stay as they were.
                loading.finalizaLoading()
            }
        )
        cola.add(request)
    }

    private fun CancelarCita(cita : mconsultareserva){
        val loading = loadingdata(this)
        loading.iniciaLoading()
        val cola = colaDePeticiones(applicationContext)
        val metodo = appsettings.server + apiCitas.cancelarCita
        val jsonObject = JSONObject()
        // Only the reservation number and the user's phone go in the body.
        jsonObject.put("numeroCita", cita.numeroCita)
        jsonObject.put("telefono", appsettings.telefonoUsuario)
        val request = JsonObjectRequest(
            Request.Method.POST,
            metodo,
            jsonObject,
            Response.Listener<JSONObject> { response ->
                val builder: AlertDialog.Builder = AlertDialog.Builder(this)
                builder.setTitle("CANCELAR CITA")
                // The server's descripcion is shown as it is; no other field of the reply is
                // checked.
                builder.setMessage(response.getString("descripcion"))
                builder.setPositiveButton("Aceptar") { dialog, which ->
                }
                builder.show()
                // The indicator closes before the reload opens its own.
                loading.finalizaLoading()
                // The list is fetched again after any reply, so the rows show the server's state
                // after the request.
                ListarCitasReservadas()
            },
            Response.ErrorListener { erro ->
                Toast.makeText(this, erro.toString(), Toast.LENGTH_LONG).show()
                loading.finalizaLoading()
            }
        )
        cola.add(request)
    }
}
