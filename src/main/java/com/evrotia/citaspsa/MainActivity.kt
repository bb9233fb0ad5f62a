/*
 * Runs the entry screen where a user types an identity number and a phone number, checks with the
 * server that the app version is current, and then either logs in or starts registration. Either
 * button copies both fields to appsettings and calls ValidarVersion with a button code: 1 for
 * login, 2 for registration. If the version reply is accepted, it carries a device identifier that
 * ValidaIMEI saves on first use and then passes on to DoLogin or to a confirmation dialog that
 * leads to DoRegistrarse. A login refusal with idPersona "-2" offers CerrarConexion, after which
 * the user starts over. State is shared through the appsettings globals, which onCreate resets,
 * and through the imei and isvalidversion fields; each network method shows a loadingdata
 * indicator around its Volley request.
 */
package com.evrotia.citaspsa

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.evrotia.citaspsa.databinding.ActivityMainBinding
import com.evrotia.citaspsa.interfaces.apiLogin
import com.evrotia.citaspsa.interfaces.apiUtilitarios
import com.evrotia.citaspsa.loaders.loadingdata
import com.evrotia.citaspsa.settings.appsettings

import org.json.JSONObject

/**
 * Entry screen; every request it makes reads the identity and phone values straight from the
 * screen fields at the time the request is built.
 */
class MainActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMainBinding
    /**
     * Set only in ValidaIMEI. DoLogin, DoRegistrarse and CerrarConexion send it, and all three are
     * reached only after ValidaIMEI has run, so it is set by the time they read it.
     */
    lateinit var imei : String
    /**
     * Holds "S" or "N". It is "N" from onCreate and after an outdated-version reply, and becomes
     * "S" only when the first part of the version reply is "1". ValidaIMEI acts only when it is
     * "S".
     */
    lateinit var isvalidversion : String

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // INICIALIZA LAS VARIABLES GLOBALES
        appsettings.horaSel = ""
        appsettings.fechaSel = ""
        appsettings.nombreSolicitante = ""
        appsettings.idDistritoSel = ""
        appsettings.correoOficina = ""
        // Cleared on each creation of the screen and filled again by ValidaIMEI on every
        // validation, from shared preferences or from the server reply.
        appsettings.imei = ""
        appsettings.direccionOficina = ""
        appsettings.telefonoOficina = ""
        appsettings.nombreOficina = ""
        appsettings.idOficiaRegional = ""
        appsettings.nombreSubModalidad = ""
        appsettings.idSubmodalidadSel = ""

        appsettings.correoSolicitante = ""
        appsettings.cedSolicitante = ""
        appsettings.telSolicitante = ""

        // INICIALIZA EL TOKEN DE SESIÓN:
        appsettings.token = ""

        // These timer values are reset together each time this screen is created.
        appsettings.duraciontimer = 5
        appsettings.tiemporestante = 0

        // INICIALIZA EL INDICADOR SESIÓN INICIADA
        appsettings.sesioniniciada = "N"

        // Inicialización de variables internas de programación
        isvalidversion  = "N"

        // Función que controla la visibilidad del label CEDULA DE IDENTIDAD
        binding.etcedula.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                // INVISIBLE rather than GONE keeps the label's space, so the layout does not shift
                // when the first character is typed or the last one is deleted.
                if (p0.toString().length > 0){
                    binding.tvlabelcedula.visibility = View.VISIBLE
                }else{
                    binding.tvlabelcedula.visibility = View.INVISIBLE
                }
            }
        })

        // Función que controla la visibilidad del label TELEFONO
        binding.ettelefono.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                // Same rule for the phone label: it is shown while the field holds at least one
                // character.
                if (p0.toString().length > 0){
                    binding.tvlabeltel.visibility = View.VISIBLE
                }else{
                    binding.tvlabeltel.visibility = View.INVISIBLE
                }
            }
        })

        // Mostrar Versión de la app
        binding.tvversion.text = "Version " + appsettings.version

        binding.btnvalidar.setOnClickListener{
            // Each field needs at least one character, and whitespace alone passes. The values are
            // copied to appsettings here, but the later requests read the fields themselves again.
            if (binding.ettelefono.length() > 0){
                if (binding.etcedula.length() > 0){
                    appsettings.telefonoUsuario = binding.ettelefono.text.toString()
                    appsettings.cedulaUsuario = binding.etcedula.text.toString()
                    // 1 selects login in ValidaIMEI; any other value selects registration.
                    ValidarVersion(1)
                    return@setOnClickListener
                }
            }
            // Reached only when a field is empty, because the successful path returns before this
            // line.
            Toast.makeText(this,"ATENCIÓN: Debe ingresar la cédula y el número de teléfono!",Toast.LENGTH_LONG).show()
        }

        // Same check as the validate button, written as a string comparison; code 2 leads to the
        // registration confirmation dialog.
        binding.btnregistrar.setOnClickListener{
            //Se digitó la cédula, telefono
            if (binding.etcedula.text.toString() != ""){
                if (binding.ettelefono.text.toString() != ""){
                    appsettings.telefonoUsuario = binding.ettelefono.text.toString()
                    appsettings.cedulaUsuario = binding.etcedula.text.toString()
                    ValidarVersion(2)
                    return@setOnClickListener
                }
            }
            Toast.makeText(this,"Debe ingresar su cédula y número de teléfono",Toast.LENGTH_LONG).show()
        }
    }


    /**
     * Resolves the device identifier and then acts on btn. The server value is used only while
     * shared preferences hold no "imei" entry. After that the stored value wins and later server
     * values are ignored, so the identifier stays the same across sessions.
     */
    private fun ValidaIMEI(base64imei : String,btn: Int){
        val sharedPreference =  getSharedPreferences("sUsuario", MODE_PRIVATE)

        // SI NO TIENE ALMACENADO UN IMEI REVISAR SI ES VÁLIDO:
        if (sharedPreference.getString("imei", null) == null){
            // A value of exactly 28 characters is kept as is. Any other value is trimmed and cut
            // to at most its first 28 characters.
            if (base64imei.length==28){
                imei = base64imei
            }else{
                // For example, a 29-character value ending in a newline trims to 28 characters and
                // is kept whole, while a 40-character value keeps only its first 28.
                imei = base64imei.trim().take(28)
            }
            // GUARDA EL IMEI
            val editor = sharedPreference.edit()
            editor.putString("imei", imei)
            // apply writes in the background; imei is already set in memory, so the requests below
            // do not wait for the write.
            editor.apply()
        }else{
            val value = sharedPreference.getString("imei", null)
            // Not null here, because the same key was just found to be not null.
            imei = value!!
        }
        appsettings.imei = imei

        // EJECUTAR ACCIÓN SEGÚN EL BOTÓN SELECCIONADO:
        if (btn ==1){
            // ValidarVersion sets isvalidversion to "S" right before calling this method; button 1
            // goes straight to login without asking first.
            if (isvalidversion =="S"){
                DoLogin()
            }
        }else{
            // REGISTRARSE COMO USUARIO:
            if (isvalidversion == "S"){
                // Registration asks for confirmation first; choosing No closes the dialog and
                // sends nothing.
                val builder: AlertDialog.Builder = AlertDialog.Builder(this)
                builder.setTitle("REGISTRARME COMO USUARIO")
                builder.setMessage("A continuación se procederá a registrar su número de cédula y número de teléfono en el sistema. Desea continuar?")
                builder.setPositiveButton("Sí, continuar") { dialog, which ->
                    DoRegistrarse()
                }
                builder.setNegativeButton("No") { dialog, which ->
                    // CANCELAR REGISTRO:
                }
                builder.show()
            }
        }
        Log.d("isvalido",isvalidversion)
    }

    // LLAMADA A WEBSERVICE
    private fun ValidarVersion( btn: Int) {
        Log.d("server",appsettings.server);
        var loading = loadingdata(this@MainActivity)
        loading.iniciaLoading()
        var ref : List<String> = emptyList()
        // The app's one request queue, shared by every call and screen.
        val cola = colaDePeticiones(applicationContext)
        // The phone text is appended to the query string as typed; for example, version 2 and
        // phone 88887777 end the URL with "&version=2&numtel=88887777".
        val metodo = appsettings.server + apiUtilitarios.validarVersion + "?app=" + appsettings.codapp  + "&version=" + appsettings.version + "&numtel=" + binding.ettelefono.text
        Log.d("metodo",metodo)
        val request = object : JsonObjectRequest(
            Request.Method.GET,
            metodo,
            null,
            Response.Listener<JSONObject> { response ->
                Log.d("valor",response.getString("valor"))
                var iscorrectversion = response.getString("valor")
                // "1|<imei>" cuando la versión es válida
                ref = iscorrectversion.split("|")

                if (ref[0] !="1"){
                    isvalidversion = "N"
                    val builder: AlertDialog.Builder = AlertDialog.Builder(this@MainActivity)
                    builder.setTitle("VALIDAR VERSIÓN")
                    builder.setMessage("ATENCIÓN: Existe una nueva versión de la aplicación. Debe actualizarla para poder continuar!")
                    // Accepting opens NuevaVersionActivity and nothing more is sent; this screen
                    // stays beneath it.
                    builder.setPositiveButton("Aceptar") { dialog, which ->
                        AbrirNuevaVersion()
                    }
                    builder.show()
                }else{
                    isvalidversion = "S"
                    // ValidaIMEI runs inside the response listener, so a login or registration
                    // request starts only after this reply has arrived.
                    ValidaIMEI(ref[1],btn)
                }

                // Runs after the dialog or the next request has been started; DoLogin and
                // DoRegistrarse start their own indicators.
                loading.finalizaLoading()
            },
            Response.ErrorListener { erro ->
                Toast.makeText(this@MainActivity, erro.toString(), Toast.LENGTH_LONG).show()
                loading.finalizaLoading()
            }
        ) {}
        cola.add(request)
    }

    // INICIAR SESIÓN:
    private fun DoLogin(){
        // Posts the screen's identity number, phone and the resolved imei to the login endpoint.
        // The fields are read here, after the version round trip, so any edits made in the
        // meantime are what gets sent.
        var loading = loadingdata(this@MainActivity)
        loading.iniciaLoading()
        val cola = colaDePeticiones(applicationContext)
        val sharedPreference =  getSharedPreferences("sUsuario", MODE_PRIVATE)

        var metodo = appsettings.server + apiLogin.doLogin
        val jsonObject = JSONObject()
        jsonObject.put("nocedula", binding.etcedula.text.toString())
        jsonObject.put("notelefono", binding.ettelefono.text.toString())
        jsonObject.put("imei", imei)
        Log.d("jsonObject",jsonObject.toString())

        // VALIDAR DATOS
        if (binding.etcedula.text.toString() != ""){
            if (binding.ettelefono.text.toString() != ""){
                val request = object : JsonObjectRequest(
                    Request.Method.POST,
                    metodo,
                    jsonObject,
                    Response.Listener<JSONObject> { response ->
                        // VALIDAR SI TIENE TOKEN
                        var token = response.getString("token")
                        // SI TIENE TOKEN QUER DECIR QUE ES UN USUARIO VÁLIDO
                        if (token.length>0){
                            // GUARDA EL NOMBRE DE USUARIO
                            appsettings.nombreUsuarioConectado = response.getString("nombreUsuario")
                            // A non-empty token means login succeeded: the user name, token,
                            // session flag "S" and habilitaPruebas value are stored globally
                            // before the menu screen is opened.
                            appsettings.token = response.getString("token")
                            appsettings.sesioniniciada = "S"
                            appsettings.habilitarPruebas = response.getString("habilitaPruebas")

                            // This activity is not finished, so it stays on the back stack beneath
                            // MenuActivity.
                            startActivity(Intent(this@MainActivity,MenuActivity::class.java))

                        }else{
                            // An empty token is a refusal: the server sends the message in
                            // descripcion and a code in idPersona.
                            val descripcion = response.getString("descripcion")
                            val idPersona = response.getString("idPersona")
                            // GUARDA EL NOMBRE DE USUARIO
                            appsettings.nombreUsuarioConectado = response.getString("nombreUsuario")
                            // MOSTRAR MENSAJE DE ERROR
                            if (idPersona=="-2"){
                                // For idPersona "-2", the dialog's Aceptar calls CerrarConexion;
                                // any other code only shows the message.
                                val builder: AlertDialog.Builder = AlertDialog.Builder(this@MainActivity)
                                builder.setTitle("ERROR DE VALIDACIÓN")
                                builder.setMessage(descripcion)
                                builder.setPositiveButton("Aceptar") { dialog, which ->
                                    CerrarConexion()
                                }
                                builder.show()
                            }else{
                                val builder: AlertDialog.Builder = AlertDialog.Builder(this@MainActivity)
                                builder.setTitle("ERROR DE VALIDACIÓN")
                                builder.setMessage(descripcion)
                                builder.setPositiveButton("Aceptar") { dialog, which ->
                                }
                                builder.show()
                            }
                        }
                        // Reached on both branches, after the screen switch or the dialog has been
                        // started.
                        loading.finalizaLoading()
                    },
                    Response.ErrorListener { erro ->
                        Toast.makeText(this@MainActivity, erro.toString(), Toast.LENGTH_LONG).show()
                        loading.finalizaLoading()
                    }
                ) {}
                cola.add(request)
            }else{
                Toast.makeText(this,"Debe ingresar su cédula y número de teléfono",Toast.LENGTH_LONG).show()
            }
        }else{
            Toast.makeText(this,"Debe ingresar su cédula y número de teléfono",Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Sends the same three values as login to the registration endpoint. A reply whose valor is
     * "1" means a code was sent to the phone, and Aceptar then opens RegistroActivity. Any other
     * valor shows the server's descripcion.
     */
    private fun DoRegistrarse(){
        var loading = loadingdata(this@MainActivity)
        loading.iniciaLoading()
        val cola = colaDePeticiones(applicationContext)

        var metodo = appsettings.server + apiLogin.registrarCedulaMovil
        val jsonObject = JSONObject()
        jsonObject.put("nocedula", binding.etcedula.text.toString())
        jsonObject.put("notelefono", binding.ettelefono.text.toString())
        jsonObject.put("imei", imei)
        val request = object : JsonObjectRequest(
            Request.Method.POST,
            metodo,
            jsonObject,
            Response.Listener<JSONObject> { response ->
                val descripcion = response.getString("valor")

                if (descripcion=="1"){
                    // REGISTRO EXITOSO

                    val builder: AlertDialog.Builder = AlertDialog.Builder(this@MainActivity)
                    builder.setTitle("REGISTRARME COMO USUARIO")
                    builder.setMessage("Se le ha enviado un código de verificación al número de teléfono ingresado. Favor digitarlo en la siguiente pantalla para continuar con el registro. Gracias! ")
                    builder.setPositiveButton("Aceptar") { dialog, which ->
                        // REDIRECCIONA A LA PANTALLA DE REGISTRO:
                        startActivity(Intent(builder.context, RegistroActivity::class.java))
                    }
                    builder.show()
                }else{
                    // This inner descripcion shadows the outer one, which held valor.
                    val descripcion = response.getString("descripcion")
                    // MOSTRAR MENSAJE DE ERROR
                    val builder: AlertDialog.Builder = AlertDialog.Builder(this@MainActivity)
                    builder.setTitle("ERROR DE REGISTRO")
                    builder.setMessage(descripcion)
                    builder.setPositiveButton("Aceptar") { dialog, which ->
                    }
                    builder.show()
                }
                loading.finalizaLoading()
            },
            Response.ErrorListener { erro ->
                Toast.makeText(this@MainActivity, erro.toString(), Toast.LENGTH_LONG).show()
                loading.finalizaLoading()
            }
        ) {}
        cola.add(request)
    }

    /**
     * Reached only from the outdated-version dialog.
     */
    private fun AbrirNuevaVersion() {
        startActivity(Intent(this,NuevaVersionActivity::class.java))
    }

    private fun MuestraIMEI(imei:String){
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setTitle("IMEI")
        builder.setMessage(imei)
        builder.setPositiveButton("OK") { dialog, which ->
        }
        builder.show()
    }

    /**
     * Posts the same identity number, phone and imei to the close-connection endpoint; it is
     * reached only from the login dialog for idPersona "-2". Success does not retry the login, so
     * the user must press the validate button again, which repeats the version check.
     */
    private fun CerrarConexion(){
        var loading = loadingdata(this@MainActivity)
        loading.iniciaLoading()
        val cola = colaDePeticiones(applicationContext)

        var metodo = appsettings.server + apiLogin.cerrarConexion
        val jsonObject = JSONObject()
        jsonObject.put("nocedula", binding.etcedula.text.toString())
        jsonObject.put("notelefono", binding.ettelefono.text.toString())
        jsonObject.put("imei", imei)
        val request = object : JsonObjectRequest(
            Request.Method.POST,
            metodo,
            jsonObject,
            Response.Listener<JSONObject> { response ->
                val descripcion = response.getString("valor")

                if (descripcion=="1"){
                    // MENSAJE
                    val builder: AlertDialog.Builder = AlertDialog.Builder(this@MainActivity)
                    builder.setTitle("CERRAR CONEXIÓN")
                    // The server's descripcion is joined with a fixed sentence; for example,
                    // "Conexión cerrada" becomes "Conexión cerrada. Ahora ya puede iniciar la
                    // sesión".
                    builder.setMessage(response.getString("descripcion") + ". Ahora ya puede iniciar la sesión")
                    builder.setPositiveButton("Aceptar") { dialog, which ->
                    }
                    builder.show()
                }else{
                    val descripcion = response.getString("descripcion")
                    // MOSTRAR MENSAJE DE ERROR
                    val builder: AlertDialog.Builder = AlertDialog.Builder(this@MainActivity)
                    builder.setTitle("ERROR DE CONEXIÓN")
                    builder.setMessage(descripcion)
                    builder.setPositiveButton("Aceptar") { dialog, which ->
                    }
                    builder.show()
                }
                // Ends the indicator started at the top of this method on both reply branches; the
                // error listener does the same.
                loading.finalizaLoading()
            },
            Response.ErrorListener { erro ->
                Toast.makeText(this@MainActivity, erro.toString(), Toast.LENGTH_LONG).show()
                loading.finalizaLoading()
            }
        ) {}
        cola.add(request)
    }
}
