/*
 * Drives a four-step appointment booking screen whose current step is held in the local `fase`,
 * shared by the back and continue buttons that swap the four layouts. Step one checks the
 * applicant's data, and the cédula lookup fills in the name and unlocks continuing. Step two picks
 * a sub-activity and a province, canton and district, each choice loading the next list, and the
 * district fetches its office. Step three picks a date and then an hour from server lists, and
 * step four shows a summary and confirms. Confirming checks the session, reserves and then closes
 * the connection. Selections travel between callbacks and into request bodies through appsettings.
 */
package com.evrotia.citaspsa

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager

import com.android.volley.RequestQueue
import com.android.volley.Response
import com.evrotia.citaspsa.adapters.adcantones
import com.evrotia.citaspsa.adapters.addistritos
import com.evrotia.citaspsa.adapters.adfechasdisponibles
import com.evrotia.citaspsa.adapters.adhorasdisponibles
import com.evrotia.citaspsa.adapters.adprovincia
import com.evrotia.citaspsa.adapters.adpsubmodalidad
import com.evrotia.citaspsa.databinding.ActivityDoReservaCitaBinding
import com.evrotia.citaspsa.interfaces.apiCitas
import com.evrotia.citaspsa.interfaces.apiLogin
import com.evrotia.citaspsa.interfaces.apiUtilitarios
import com.evrotia.citaspsa.loaders.loadingdata
import com.evrotia.citaspsa.models.mcanton
import com.evrotia.citaspsa.models.mdiasdisponibles
import com.evrotia.citaspsa.models.mdistrito
import com.evrotia.citaspsa.models.mhorasdisponibles
import com.evrotia.citaspsa.models.mprovincia
import com.evrotia.citaspsa.models.msubmodalidad
import com.evrotia.citaspsa.settings.appsettings

import java.net.URLEncoder
import java.util.concurrent.TimeUnit

import org.json.JSONArray
import org.json.JSONObject

class DoReservaCitaActivity : AppCompatActivity() {
    /**
     * Inflated first in onCreate. Every listener and network callback below reads views through
     * it.
     */
    lateinit var binding :ActivityDoReservaCitaBinding

    //Subactividades
    var listaSubModalidades : MutableList<msubmodalidad> = mutableListOf()
    //Provincias
    var listaProvincias : MutableList<mprovincia> = mutableListOf()
    //Cantones
    var listaCantones : MutableList<mcanton> = mutableListOf()
    //Distritos
    var listaDistritos : MutableList<mdistrito> = mutableListOf()
    //Fechas
    var listaFechas : MutableList<mdiasdisponibles> = mutableListOf()
    //Horas
    var listaHoras : MutableList<mhorasdisponibles> = mutableListOf()
    //Fechas Adapter
    private lateinit var AdaptadorFechas : adfechasdisponibles
    //Horas Adapter
    private lateinit var AdaptadorHoras : adhorasdisponibles

    /**
     * Tracks whether the date list is open. showDatePicker toggles it and a date choice resets it
     * to GONE. The hour list has no such flag and reads its view's visibility instead.
     */
    var estadovisibilidad : Int = View.GONE

    /** Session timer, from onCreate until the screen leaves for login or is destroyed. */
    lateinit var countDownTimer : Timer1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDoReservaCitaBinding.inflate(layoutInflater)
        setContentView(binding.root)
        //Timer de sesion con la duracion configurada en minutos
        val minutos = appsettings.duraciontimer
        // duraciontimer holds minutes, so 5 becomes 300000 ms.
        val milisegundos = TimeUnit.MINUTES.toMillis(minutos.toLong())
        // Captured by both button listeners, so each sees the other's changes. It is not saved, so
        // a recreated activity starts again at step one.
        var fase : Int = 1
        countDownTimer = Timer1(milisegundos,this)
        // Started once per onCreate. It is cancelled in onDestroy, in GotoLogin and by back on
        // step one.
        countDownTimer.start()
        binding.lyreservaf1.visibility = View.VISIBLE
        // Stays disabled until a cédula lookup answers valor "1". Any later edit of the cédula
        // disables it again.
        binding.btnsiguiente.setEnabled(false)
        binding.btnsiguiente.text ="CONTINUAR"
        // Each tap moves back one step and hides the current layout. Values already stored in
        // appsettings are kept, so going forward again reuses them.
        binding.btnback.setOnClickListener {
            Log.d("fase", fase.toString())
            when (fase){
                1 -> {
                    // Leaving for the menu cancels the timer. The other back steps leave it
                    // running.
                    countDownTimer.cancel()
                    val GotoMenu = Intent(this, MenuActivity::class.java)
                    startActivity(GotoMenu)
                }
                2 ->
                {
                    fase = 1
                    binding.lyreservaf1.visibility = View.VISIBLE
                    binding.lyreservaf2.visibility = View.GONE
                }
                3 ->
                {
                    fase = 2
                    binding.lyreservaf2.visibility = View.VISIBLE
                    binding.lyreservaf3.visibility = View.GONE

                }
                4 ->{
                    fase = 3
                    binding.lyreservaf3.visibility = View.VISIBLE
                    binding.lyreservaf4.visibility = View.GONE
                    // Step four renamed the button, so going back to step three restores its text.
                    binding.btnsiguiente.text ="CONTINUAR"
                }
            }
        }
        binding.btnsiguiente.setOnClickListener {
            Log.d("fase", fase.toString())
            when (fase){
                // Checks run in order and only the first failure shows a toast: all four fields
                // non-empty, an "@" somewhere in the e-mail, then a phone of exactly 8 characters.
                // For example "88881234" passes and "8888123" stops with the phone message.
                1 -> {
                    // The name field is filled by the cédula lookup. Only its non-emptiness is
                    // checked here, and the stored name comes from that lookup.
                    val nombre = binding.etnombre.text.toString()
                    val cedula = binding.etcedula.text.toString()
                    val celular = binding.etcelular.text.toString()
                    val correo = binding.etcorreo.text.toString()
                    if(nombre != "" && cedula != "" && celular != "" && correo != ""){
                        // indexOf starts at 0 and is case-sensitive. It returns -1 only when no
                        // "@" exists, so "a@b" passes.
                        if(correo.indexOf("@",0,false) != -1){
                            if(celular.length == 8){
                                // These applicant values are sent later by DoReservarCita, apart
                                // from the logged-in user's own phone and cédula.
                                appsettings.telSolicitante = celular
                                appsettings.cedSolicitante = cedula
                                appsettings.correoSolicitante = correo
                                fase = 2
                                binding.lyreservaf1.visibility = View.GONE
                                binding.lyreservaf2.visibility = View.VISIBLE
                                binding.btnsiguiente.text ="CONTINUAR"
                            }else{
                                Toast.makeText(this, "ATENCIÓN:Debe ingresar un número de teléfono válido!", Toast.LENGTH_LONG).show()
                            }
                        }else{
                            Toast.makeText(this, "ATENCIÓN:Debe ingresar un formato válido de correo electrónico!", Toast.LENGTH_LONG).show()
                        }
                    }else{
                        Toast.makeText(this, "ATENCIÓN:Debe ingresar todos los valores solicitados!", Toast.LENGTH_LONG).show()
                    }
                }
                2 ->
                {
                    // A district must be shown selected. Dates are then requested for the office
                    // stored by that district's selection and the sub-activity stored by its spinner.
                    if(binding.spinDistrito.selectedItem == null){
                        Toast.makeText(this, "ATENCIÓN: Debe seleccionar el distrito!", Toast.LENGTH_LONG).show()
                        return@setOnClickListener
                    }
                    fase = 3
                    binding.lyreservaf2.visibility = View.GONE
                    binding.lyreservaf3.visibility = View.VISIBLE
                    binding.btnsiguiente.text ="CONTINUAR"
                    // Reads whatever office id the last finished ObtenerInfoOficinaRegional stored
                    // for the chosen district.
                    initRecyclerView(appsettings.idOficiaRegional,appsettings.idSubmodalidadSel)
                }
                3 ->
                {
                    // Both values live in appsettings. Picking a new date empties the hour, so a
                    // fresh hour must be chosen before this passes.
                    if(appsettings.fechaSel != "" && appsettings.horaSel != ""){
                        fase = 4
                        binding.lyreservaf3.visibility = View.GONE
                        binding.lyreservaf4.visibility = View.VISIBLE
                        binding.btnsiguiente.text ="CONFIRMAR CITA"
                        // The summary is built only from appsettings, filled by the spinners, the
                        // cédula lookup and the office lookup.
                        binding.tvactividadSel.text = appsettings.nombreSubModalidad
                        binding.tvsolicitanteSel.text = appsettings.nombreSolicitante
                        binding.tvoficinaSel.text = appsettings.nombreOficina
                        binding.tvdiroficinaSel.text = appsettings.direccionOficina
                        binding.tvdtelemailSel.text = appsettings.telefonoOficina + " / " + appsettings.correoOficina
                        binding.tvfechayhora.text = appsettings.fechaSel + " " + appsettings.horaSel
                    }else{
                        Toast.makeText(this, "ATENCIÓN: LA fecha y hora son campos obligatorio, favor de completarlos, gracias!", Toast.LENGTH_SHORT).show()
                    }

                }
                4 ->{
                   // Reservation happens only through the session check, which calls
                   // DoReservarCita when the server allows it.
                   ValidarEstadoSesionTelyCed()
                }
            }
        }
        //Validar Cedula
        binding.etcedula.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Disabling on every edit forces a new lookup, which happens on focus loss, before
            // step one can continue. The floating label shows only while the field has text.
            override fun afterTextChanged(s: Editable?) {
                binding.btnsiguiente.setEnabled(false)
                if(s.toString().length > 0){
                    binding.tvlabelced.visibility =View.VISIBLE
                }
                else{
                    binding.tvlabelced.visibility = View.INVISIBLE
                }

            }
        })
        //Obtener nombre al salir del campo cedula
        binding.etcedula.setOnFocusChangeListener { view, hasFocus ->
            if(!hasFocus){
                ObtenerNombreUsuario(binding.etcedula.text.toString())
            }
        }
        //Validar Correo
        binding.etcorreo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Unlike the cédula watcher, this one never touches the continue button.
            override fun afterTextChanged(s: Editable?) {

               if(s.toString().length > 0){
                   binding.tvlabelcorreo.visibility =View.VISIBLE
               }
               else{
                   binding.tvlabelcorreo.visibility = View.INVISIBLE
               }

            }
        })

        //Validar Celular
        binding.etcelular.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if(s.toString().length > 0){
                    binding.tvlabelcel.visibility =View.VISIBLE
                }
                else{
                    binding.tvlabelcel.visibility = View.INVISIBLE
                }

            }
        })

        //Recibir SMS
        binding.chkSMS.setOnCheckedChangeListener { button, isChecked ->
            if(isChecked){
                appsettings.recibeSMS = "S"
            }else{
                appsettings.recibeSMS = "N"
            }
        }


        // Sub-activities must load first: their success callback then requests the provinces.
        CargarSubActividadesdelPeriodo()
        //Seleccion de sub modalidad
        binding.spinSubmodalidad.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
               override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

                   // When the item view is null, nombre?.text is null and toString() yields the
                   // text "null", which becomes the stored name.
                   var nombre : TextView? = view?.findViewById<TextView>(R.id.tvnombre)
                   appsettings.idSubmodalidadSel = listaSubModalidades[position].idSubmodalidad
                   appsettings.nombreSubModalidad = nombre?.text.toString()
                   Log.d("idSubmodalidad",appsettings.idSubmodalidadSel )
               }

               override fun onNothingSelected(parent: AdapterView<*>?) {

               }
           }
        //Buscar cantones per provincia
        binding.spinProvincia.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
               override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                   // Choosing the placeholder row sends no request and leaves the earlier cantons
                   // in place.
                   if(listaProvincias.get(position).idProvincia != "-1"){
                       CargarCantones(listaProvincias.get(position).idProvincia)
                   }

               }

               override fun onNothingSelected(parent: AdapterView<*>?) {

               }
           }
        //Buscar distritos per canton
        binding.spinCanton.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
               override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                   // Same placeholder guard as provinces, so districts are never requested for the
                   // "-1" row. That row, shown again when another province loads its cantons, clears
                   // the districts of the earlier canton.
                   if(listaCantones.get(position).idCanton != "-1") {
                       CargarDistritos(listaCantones.get(position).idCanton)
                   }else{
                       // Removing the adapter leaves no selected item, so step two refuses to
                       // continue until a real canton is chosen.
                       binding.spinDistrito.adapter = null
                   }
               }

               override fun onNothingSelected(parent: AdapterView<*>?) {

               }
           }
        //Buscar datos Oficina Regional
        binding.spinDistrito.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
               // Runs once automatically when a new district adapter selects its first row, and
               // again on each user choice.
               override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                   appsettings.idDistritoSel = listaDistritos.get(position).idDistrito
                   val idDistrito = listaDistritos.get(position).idDistrito
                   Log.d("idDistrito",idDistrito)
                   ObtenerInfoOficinaRegional(idDistrito)


               }

               override fun onNothingSelected(parent: AdapterView<*>?) {

               }
           }
        //Fecha

        if(appsettings.fechaSel != ""){
            binding.etfecha.setText(appsettings.fechaSel)
        }
        //HORA
        if(appsettings.horaSel != ""){
            binding.ethora.setText(appsettings.horaSel)
        }


        binding.etfecha.setOnClickListener {
            showDatePicker()
        }
        binding.ethora.setOnClickListener {
            showHoraPicker()
        }



    }

    /**
     * Pads only a single character: "5" becomes "05", while "12" and "" come back unchanged.
     */
    internal fun formatSegundos(valor : String): String {
        var valor_final : String = ""
        if(valor.length == 1){
            valor_final = "0" + valor
        }
        else{
            valor_final = valor
        }
        return  valor_final
    }

    /**
     * Fetches the name for a cédula. On valor "1" it shows and stores the name and enables
     * continuing. On any other valor it shows the server's descripcion, and Aceptar empties and
     * hides the name field. The loader ends in every listener.
     */
    private fun ObtenerNombreUsuario(cedula : String){
        val loading = loadingdata(this@DoReservaCitaActivity)
        loading.iniciaLoading()
        val requestQueue: RequestQueue = colaDePeticiones(applicationContext)
        val server : String = appsettings.server
        // The cédula is URL-encoded as UTF-8, so spaces or symbols reach the server as one query
        // value.
        val url =server + apiCitas.obtenerNombreCliente + "?cedula=" + URLEncoder.encode(cedula, "UTF-8")
        val  responselistener = Response.Listener<JSONObject>{
                response ->
            val valor = response.getString("valor")
            Log.d("valor",valor)
            if(valor == "1"){
                binding.tvlabelnombre.visibility = View.VISIBLE
                binding.etnombre.visibility =View.VISIBLE
                val nombre : String = response.getString("descripcion")
                binding.etnombre.setText(nombre)
                appsettings.nombreSolicitante = nombre
                // The only place that enables the continue button.
                binding.btnsiguiente.setEnabled(true)
            }else{
                val descripcion = response.getString("descripcion")
                val builder = AlertDialog.Builder(this@DoReservaCitaActivity)
                builder.setTitle("VALIDAR CÉDULA")
                builder.setMessage(descripcion)
                // The button stays disabled here because the edit that led to this lookup already
                // disabled it.
                builder.setPositiveButton("Aceptar",{dialog, which ->
                    binding.etnombre.setText("")
                    binding.tvlabelnombre.visibility = View.GONE
                    binding.etnombre.visibility =View.GONE
                })
                builder.show()
            }
            loading.finalizaLoading()
        }
        val errorlistener = Response.ErrorListener {
            error ->
            Toast.makeText(this,error.toString(),Toast.LENGTH_LONG).show()
            loading.finalizaLoading()
        }
        val jsonObjectRequest = ObtenerNombreUsuarioRequest(url,responselistener,errorlistener)
        requestQueue.add(jsonObjectRequest)

    }


    /**
     * Posts the logged-in user's cédula, phone and imei, not the applicant's. On valor "1",
     * accepting the dialog marks the session closed and opens login. Any other valor only shows an
     * error and stays on this screen.
     */
    internal fun CerrarConexion(){
        val loading = loadingdata(this)
        loading.iniciaLoading()
        val requestQueue : RequestQueue = colaDePeticiones(applicationContext)
        val server : String = appsettings.server
        val url = server+ apiLogin.cerrarConexion
        val objUsuario = JSONObject()
        objUsuario.put("nocedula", appsettings.cedulaUsuario)
        objUsuario.put("notelefono",appsettings.telefonoUsuario)
        objUsuario.put("imei",appsettings.imei)
        Log.d("cedula",appsettings.cedulaUsuario)
        Log.d("telefono",appsettings.telefonoUsuario)

        //Response listener
        val  responselistener = Response.Listener<JSONObject>{
                response ->
            val valor = response.getString("valor")
            if(valor == "1"){
                val descripcion : String = response.getString("descripcion")
                val builder = AlertDialog.Builder(this@DoReservaCitaActivity)
                builder.setTitle("CERRAR CONEXIÓN")
                builder.setMessage(descripcion)
                builder.setPositiveButton("Aceptar",{dialog, which ->
                    appsettings.sesioniniciada = "N"
                    GotoLogin()
                })
                builder.show()
            }else{
                val descripcion = response.getString("descripcion")
                val builder = AlertDialog.Builder(this@DoReservaCitaActivity)
                builder.setTitle("ERROR DE CONEXIÓN")
                builder.setMessage(descripcion)
                builder.setPositiveButton("Aceptar",{dialog, which ->
                })
                builder.show()
            }
            loading.finalizaLoading()
        }
        //Error listener
        val errorlistener = Response.ErrorListener {
                error ->
            Toast.makeText(this,error.toString(),Toast.LENGTH_LONG).show()
            loading.finalizaLoading()
        }
        //Hacemos el request
        val jsonObjectRequest = CerrarConexionRequest(url,objUsuario,responselistener,errorlistener)
        requestQueue.add(jsonObjectRequest)


    }

    /**
     * The loader here covers only this request. Provinces are then requested with no loader of
     * their own.
     */
    private fun CargarSubActividadesdelPeriodo(){
        val loading = loadingdata(this)
        loading.iniciaLoading()
        val requestQueue: RequestQueue = colaDePeticiones(applicationContext)
        val server : String = appsettings.server
        val url =server + apiCitas.listarSubActividades
        //Array listener
        val arrayRequest = Response.Listener<JSONArray>{
                response ->
            val total = response.length()
            // Clearing first keeps repeated loads from piling up rows. With an empty array the
            // range 0..-1 runs zero times and the spinner gets an empty adapter.
            listaSubModalidades.clear()

            for (i in 0..total -1){
                val objItem = response.getJSONObject(i)

                val idmodalidad = objItem.getString("idModalidad")
                val idsubmodalidad = objItem.getString("idSubmodalidad")
                val submodalidad = objItem.getString("nombreSubmodalidad")
                val item = msubmodalidad(idmodalidad,idsubmodalidad,submodalidad)
                listaSubModalidades.add(item)
            }
            val adapter = adpsubmodalidad(this,listaSubModalidades)
            adapter.setDropDownViewResource(R.layout.itemspinner)
            binding.spinSubmodalidad.adapter = adapter
            loading.finalizaLoading()
            //Cargar Provincias
            CargarProvincias()
        }
        //Error listener
        val errorlistener = Response.ErrorListener {
                error ->
            Toast.makeText(this,error.toString(),Toast.LENGTH_LONG).show()
            loading.finalizaLoading()
        }
        //Hacemos el request
        val jsonArrayRequest = CargarSubActividadesdelPeriodoRequest(url,arrayRequest,errorlistener)
        requestQueue.add(jsonArrayRequest)
    }

    /**
     * Builds the province spinner with the placeholder first, so n server provinces give n+1 rows
     * and position i+1 holds server item i.
     */
    private fun CargarProvincias(){
        val requestQueue: RequestQueue = colaDePeticiones(applicationContext)
        val server : String = appsettings.server
        val url =server + apiCitas.listarProvincias
        //Array listener
        val arrayRequest = Response.Listener<JSONArray>{
                response ->
            val total = response.length()
            listaProvincias.clear()

            //Agregamos data por defecto
            var itemdef = mprovincia("-1","Seleccionar...")
            // Setting the adapter selects this row first, and its "-1" id keeps the cantons from
            // loading until the user chooses.
            listaProvincias.add(itemdef)
            for (i in 0..total -1){
                val objItem = response.getJSONObject(i)

                val idProv = objItem.getString("idProvincia")

                val nombre = objItem.getString("nombre")

                val item = mprovincia(idProv,nombre)

                listaProvincias.add(item)
            }
            val adapter = adprovincia(this,listaProvincias)
            adapter.setDropDownViewResource(R.layout.itemspinner)
            binding.spinProvincia.adapter = adapter
        }
        //Error listener
        val errorlistener = Response.ErrorListener {
                // No loader is ended here because this request never started one.
                error ->
            Toast.makeText(this,error.toString(),Toast.LENGTH_LONG).show()
        }
        //Hacemos el request
        val jsonArrayRequest = CargarProvinciasRequest(url,arrayRequest,errorlistener)
        requestQueue.add(jsonArrayRequest)
    }

    /**
     * The province id is appended to the query without encoding.
     */
    private fun CargarCantones(idProvincia : String){
        val loading = loadingdata(this)
        loading.iniciaLoading()
        val requestQueue: RequestQueue = colaDePeticiones(applicationContext)
        val server : String = appsettings.server
        val url =server +  apiCitas.listarCantonesxProvincia + "?idProvincia=" + idProvincia
        //Array listener
        val arrayRequest = Response.Listener<JSONArray>{
                response ->
            val total = response.length()
            listaCantones.clear()

            //Agregamos data por defecto
            var itemdef = mcanton("-1","Seleccionar...")
            // A new adapter selects this row, and the canton listener then clears the district
            // spinner left from the earlier province.
            listaCantones.add(itemdef)

            for (i in 0..total -1){
                val objItem = response.getJSONObject(i)

                val idcanton = objItem.getString("idCanton")

                val nombre = objItem.getString("nombre")

                val item = mcanton(idcanton,nombre)
                listaCantones.add(item)
            }
            val adapter = adcantones(this,listaCantones)
            // Unlike the province spinner, no dropdown layout is set here.
            binding.spinCanton.adapter = adapter
            loading.finalizaLoading()
        }
        //Error listener
        val errorlistener = Response.ErrorListener {
                error ->
            Toast.makeText(this,error.toString(),Toast.LENGTH_LONG).show()
            loading.finalizaLoading()
        }
        //Hacemos el request
        val jsonArrayRequest = CargarCantonesRequest(url,arrayRequest,errorlistener)
        requestQueue.add(jsonArrayRequest)
    }

    /**
     * An empty answer gives an empty adapter. Then no district is selected and step two cannot
     * continue.
     */
    private fun CargarDistritos(idCanton : String){
        val loading = loadingdata(this@DoReservaCitaActivity)
        loading.iniciaLoading()
        val requestQueue: RequestQueue = colaDePeticiones(applicationContext)
        val server : String = appsettings.server
        val url =server +  apiCitas.listarDistritosxCanton + "?idCanton=" + idCanton
        //Array listener
        val arrayRequest = Response.Listener<JSONArray>{
                response ->
            val total = response.length()
            listaDistritos.clear()

            for (i in 0..total -1){
                val objItem = response.getJSONObject(i)

                val iddistrito = objItem.getString("idDistrito")

                val nombre = objItem.getString("nombre")

                val item = mdistrito(iddistrito,nombre)
                listaDistritos.add(item)
            }
            val adapter = addistritos(this,listaDistritos)
            // Setting the adapter selects the first district, which stores its id and starts the
            // office lookup.
            binding.spinDistrito.adapter = adapter
            loading.finalizaLoading()
        }
        //Error listener
        val errorlistener = Response.ErrorListener {
                error ->
            Toast.makeText(this,error.toString(),Toast.LENGTH_LONG).show()
            loading.finalizaLoading()
        }
        //Hacemos el request
        val jsonArrayRequest = CargarDistritosRequest(url,arrayRequest,errorlistener)
        requestQueue.add(jsonArrayRequest)
    }

    /**
     * Fills the office fields in appsettings used by the date and hour queries, the summary and
     * the reservation body.
     */
    private fun ObtenerInfoOficinaRegional(idDistrito : String){
        val loading = loadingdata(this@DoReservaCitaActivity)
        loading.iniciaLoading()
        val requestQueue: RequestQueue = colaDePeticiones(applicationContext)
        val server : String = appsettings.server
        val url =server +  apiCitas.obtenerInfoOficinaRegional + "?idDistrito=" + idDistrito
        //Array listener
        val arrayRequest = Response.Listener<JSONArray>{
                response ->
            val total = response.length()

            // Each element overwrites the same fields, so with several rows the last one wins. An
            // empty array leaves the previous office's values in place.
            for (i in 0..total -1){
                val objItem = response.getJSONObject(i)
                Log.d("item",objItem.toString())
                appsettings.idOficiaRegional = objItem.getString("idSubOficinaRegional")
                appsettings.nombreOficina = objItem.getString("nombreSubOficinaRegional")
                appsettings.telefonoOficina = objItem.getString("telefono")
                appsettings.direccionOficina = objItem.getString("direccion")
                appsettings.correoOficina = objItem.getString("correoSubOficinaRegional")

            }
            loading.finalizaLoading()
        }
        //Error listener
        val errorlistener = Response.ErrorListener {
                error ->
            Toast.makeText(this,error.toString(),Toast.LENGTH_LONG).show()
            loading.finalizaLoading()
        }
        //Hacemos el request
        val jsonArrayRequest = ObtenerInfoOficinaRegionalRequest(url,arrayRequest,errorlistener)
        requestQueue.add(jsonArrayRequest)
    }
    //Initial Recycler View
    private fun initRecyclerView(idOficina : String,iSubmodalidad : String){

        //Fechas
        AdaptadorFechas = adfechasdisponibles(listaFechas){
                // Each tap on a date row reaches OnItemFechaSelected, which loads that date's
                // hours.
                fecha -> OnItemFechaSelected(fecha)
        }
        binding.recyclerViewfechas.layoutManager = GridLayoutManager(this@DoReservaCitaActivity,2)
        ListarFechasDisponibles(idOficina,iSubmodalidad)

        //Horas Disponibles
        AdaptadorHoras = adhorasdisponibles(listaHoras){
            hora -> OnItemHoraSelected(hora)
        }
        binding.recyclerViewhoras.layoutManager = GridLayoutManager(this@DoReservaCitaActivity,2)

    }

    //Fechas disponibles
    private fun ListarFechasDisponibles(idOficina : String,iSubmodalidad : String){
        val loading = loadingdata(this@DoReservaCitaActivity)
        loading.iniciaLoading()
        val requestQueue: RequestQueue = colaDePeticiones(applicationContext)
        val server : String = appsettings.server
        val url =server + apiCitas.listarDiasDisponibles + "?idOficina=" + idOficina + "&idSubmodalidad=" + iSubmodalidad
        //Array listener
        val arrayRequest = Response.Listener<JSONArray>{
                response ->
            val total = response.length()
            listaFechas.clear()
            for (i in 0..total -1){
                val objItem = response.getJSONObject(i)
                val item = mdiasdisponibles(objItem.getString("fechaCita"))
                listaFechas.add(item)
            }
            // Attaching the adapter only after the list is refilled makes the grid draw the new
            // dates.
            binding.recyclerViewfechas.adapter = AdaptadorFechas
            loading.finalizaLoading()
        }
        //Error listener
        val errorlistener = Response.ErrorListener {
                error ->
            Toast.makeText(this,error.toString(),Toast.LENGTH_LONG).show()
            loading.finalizaLoading()
        }
        //Hacemos el request
        val jsonArrayRequest = ListarFechasDisponiblesRequest(url,arrayRequest,errorlistener)
        requestQueue.add(jsonArrayRequest)

    }
    /**
     * Choosing a date stores it, clears the hour chosen for another date, hides the list and loads
     * the hours for that date.
     */
    private fun OnItemFechaSelected(fecha : mdiasdisponibles){
        binding.tvlabelfecha.visibility = View.VISIBLE
        binding.etfecha.setText(fecha.fechaCita)
        binding.recyclerViewfechas.visibility = View.GONE
        // Keeps the flag in step with the hidden list, so the next tap on the date field opens it
        // again.
        estadovisibilidad = View.GONE
        appsettings.fechaSel = fecha.fechaCita
        appsettings.horaSel = ""
        binding.ethora.setText("")
        //Cargar Horas disponibles
        ListarHorasDisponibles(appsettings.idOficiaRegional,appsettings.idSubmodalidadSel,fecha.fechaCita)
    }

    private fun OnItemHoraSelected(hora : mhorasdisponibles){
        // Stored first because step three and the reservation read the hour only from appsettings.
        appsettings.horaSel = hora.horaCita
        binding.tvlabelhora.visibility = View.VISIBLE
        binding.ethora.setText(hora.horaCita)
        binding.recyclerViewhoras.visibility = View.GONE
    }


    //Mostrar u ocultar la lista de fechas
    private fun showDatePicker(){
        // Decides by the tracked flag rather than by the view, so the flag must change every time
        // the date list is shown or hidden.
        if(estadovisibilidad == View.GONE){
            binding.recyclerViewfechas.visibility = View.VISIBLE
            estadovisibilidad = View.VISIBLE
        }else{
            binding.recyclerViewfechas.visibility = View.GONE
            estadovisibilidad = View.GONE
        }
    }

    private fun showHoraPicker(){
      // Any visibility other than GONE, INVISIBLE included, counts as open and hides the list.
      if(binding.recyclerViewhoras.visibility == View.GONE){
          binding.recyclerViewhoras.visibility = View.VISIBLE
      }else{
          binding.recyclerViewhoras.visibility = View.GONE
      }

    }

    /**
     * Lists the open hours for one day. Office, sub-activity and day are appended to the query
     * without encoding.
     */
    private fun ListarHorasDisponibles(idOficina : String,iSubmodalidad : String,dia : String){
        val loading = loadingdata(this@DoReservaCitaActivity)
        loading.iniciaLoading()
        val requestQueue: RequestQueue = colaDePeticiones(applicationContext)
        val server : String = appsettings.server
        Log.d("params",idOficina + "-" + iSubmodalidad + "-" + dia)
        val url =server + apiCitas.listarHorasDisponibles + "?idOficina=" + idOficina + "&idSubmodalidad=" + iSubmodalidad + "&dia=" + dia
        //Array listener
        val arrayRequest = Response.Listener<JSONArray>{
                response ->
            val total = response.length()
            listaHoras.clear()
            for (i in 0..total -1){
                val objItem = response.getJSONObject(i)
                val item = mhorasdisponibles(objItem.getString("horaCita"))
                // indexOf compares with equals of mhorasdisponibles, so a row is skipped only when
                // an equal item is already in the list.
                if(listaHoras.indexOf(item) == -1){
                    listaHoras.add(item)
                }
            }
            Log.d("horas",listaHoras.toString())
            binding.recyclerViewhoras.adapter = AdaptadorHoras
            loading.finalizaLoading()
        }
        //Error listener
        val errorlistener = Response.ErrorListener {
                error ->
            Toast.makeText(this,error.toString(),Toast.LENGTH_LONG).show()
            loading.finalizaLoading()
        }
        //Hacemos el request
        val jsonArrayRequest = ListarHorasDisponiblesRequest(url,arrayRequest,errorlistener)
        requestQueue.add(jsonArrayRequest)
    }

    /**
     * Sends the reservation. movilSaco is the logged-in user's phone, while cédula, e-mail and
     * mobile come from the applicant data stored on step one.
     */
    private fun DoReservarCita(){
        val loading = loadingdata(this@DoReservaCitaActivity)
        loading.iniciaLoading()
        val requestQueue: RequestQueue = colaDePeticiones(applicationContext)
        val server : String = appsettings.server
        val url =server + apiCitas.reservarCita
        val objCita = JSONObject()
        objCita.put("movilSaco", appsettings.telefonoUsuario)
        objCita.put("cedula", appsettings.cedSolicitante)
        objCita.put("correo",appsettings.correoSolicitante)
        objCita.put("movil",appsettings.telSolicitante)
        objCita.put("sms",appsettings.recibeSMS)
        objCita.put("idSubActividad",appsettings.idSubmodalidadSel)
        objCita.put("idOficina",appsettings.idOficiaRegional)
        // Every "-" is removed from the chosen date, so a value shaped like "a-b-c" is sent as
        // "abc".
        objCita.put("fechaCita",appsettings.fechaSel.replace("-","",false))
        objCita.put("horaCita",appsettings.horaSel)
        objCita.put("idDistrito",appsettings.idDistritoSel)
        Log.d("objcita",objCita.toString())
        //Response listener
        val  responselistener = Response.Listener<JSONObject>{
                response ->
            val resultado : String  = response.getString("resultado")
            Log.d("respuesta",resultado)
            // Android's org.json getString returns the text "null" for a JSON null, so both a null
            // and the word null mean success. Any other text is shown as the reason.
            if(resultado == "null"){
                val message = "Se reservó su cita con el N°"+ response.getString("numeroCita") + ", para el día: " + response.getString("fechaHoraCitaLarga")
                val builder = AlertDialog.Builder(this@DoReservaCitaActivity)
                builder.setTitle("CITA RESERVADA")
                builder.setMessage(message)
                builder.setPositiveButton("Aceptar",{dialog, which ->
                    appsettings.sesioniniciada = "N"
                    CerrarConexion()
                })
                builder.show()
            }else{
                val descripcion = response.getString("resultado")
                val builder = AlertDialog.Builder(this@DoReservaCitaActivity)
                builder.setTitle("RESERVAR CITA")
                builder.setMessage("ATENCIÓN:"+descripcion)
                builder.setPositiveButton("Aceptar",{dialog, which ->

                })
                builder.show()
            }
            loading.finalizaLoading()
        }
        //Error listener
        val errorlistener = Response.ErrorListener {
                error ->
            Toast.makeText(this,error.toString(),Toast.LENGTH_LONG).show()
            loading.finalizaLoading()
        }
        //Hacemos el request
        val jsonObjectRequest = DoReservarCitaRequest(url,objCita,responselistener,errorlistener)
        requestQueue.add(jsonObjectRequest)


    }

    /**
     * Runs only while sesioniniciada is "S", checking with the server using the logged-in user's
     * phone, cédula and imei. Valor "-1" shows a warning and stops. Any other valor reserves.
     */
    private fun ValidarEstadoSesionTelyCed(){
        if(appsettings.sesioniniciada == "S"){
            val loading = loadingdata(this)
            loading.iniciaLoading()
            val requestQueue : RequestQueue = colaDePeticiones(applicationContext)
            val server : String = appsettings.server
            val url = server+ apiUtilitarios.validarEstadoSesionTelyCed + "?telefono=" + appsettings.telefonoUsuario + "&cedula=" + appsettings.cedulaUsuario + "&imei=" + appsettings.imei
            //Response listener
            val  responselistener = Response.Listener<JSONObject>{
                    response ->
                val valor = response.getString("valor")
                if(valor == "-1"){
                    val builder = AlertDialog.Builder(this@DoReservaCitaActivity)
                    builder.setTitle("VALIDAR SESIÓN INICIADA")
                    builder.setMessage("ATENCIÓN: Ya existe una sesión iniciada para sus credenciales de acceso. Favor confirmar!")
                    builder.setPositiveButton("Aceptar",{dialog, which ->
                    })
                    builder.show()
                }else{
                // DoReservarCita starts its own loader, and this one ends right after.
                DoReservarCita()
                }
                loading.finalizaLoading()
            }
            //Error listener
            val errorlistener = Response.ErrorListener {
                    error ->
                Toast.makeText(this,error.toString(),Toast.LENGTH_LONG).show()
                loading.finalizaLoading()
            }
            val jsonObjectRequest = ValidarEstadoSesionTelyCedRequest(url,responselistener,errorlistener)
            requestQueue.add(jsonObjectRequest)

        }else{
            // Reached after a successful reservation has marked the session ended, or whenever
            // sesioniniciada is not "S".
            val builder = AlertDialog.Builder(this@DoReservaCitaActivity)
            builder.setTitle("VALIDAR SESIÓN INICIADA")
            builder.setMessage("ATENCIÓN: Su cita ya fue reservada y debe iniciar sesión nuevamente!")
            builder.setPositiveButton("Aceptar",{dialog, which ->
                GotoLogin()
            })
            builder.show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the session timer so it cannot fire after the screen is gone.
        countDownTimer.cancel()
    }

    /**
     * No intent flags are set, and this activity is not finished here. The session is over, so
     * its timer stops.
     */
    private fun GotoLogin(){
        countDownTimer.cancel()
        val Gologin = Intent(this,MainActivity::class.java)
        startActivity(Gologin)
    }



}
