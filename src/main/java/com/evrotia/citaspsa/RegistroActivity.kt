/*
 * Drives the verification and completion of a registration against the server. Each button handler
 * checks only that its field is not empty, then calls one method. Each of those methods hands a
 * URL, an optional JSON body and a reply callback to enviar, which shows the loading indicator,
 * queues the request on the shared queue and closes the indicator afterwards. A reply whose valor
 * is "1" moves the flow on: the layouts swap after the code check, or the user returns to login
 * after registration. Any other reply shows its descripcion in a dialog.
 */
package com.evrotia.citaspsa

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.evrotia.citaspsa.databinding.ActivityRegistroBinding
import com.evrotia.citaspsa.interfaces.apiLogin
import com.evrotia.citaspsa.interfaces.apiUtilitarios
import com.evrotia.citaspsa.loaders.loadingdata
import com.evrotia.citaspsa.settings.appsettings

import java.net.URLEncoder

import org.json.JSONObject

/**
 * Second part of the registration: the SMS code sent by RegistrarCedulaMovil is verified
 * (lyregistro), then the e-mail completes the user (lyregistroSCGI). The cedula, phone and device
 * id are those MainActivity left in appsettings.
 */
class RegistroActivity : AppCompatActivity() {
    private lateinit var binding: ActivityRegistroBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRegistroBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Los labels se muestran mientras su campo tiene texto
        EtiquetaSigueCampo(binding.etcodigo, binding.tvlabelcodigo)
        EtiquetaSigueCampo(binding.etemail, binding.tvlabelemail)

        binding.btnVerificar.setOnClickListener {
            // Any non-empty text passes, spaces included; the server decides whether the code is
            // right.
            if (binding.etcodigo.length() > 0){
                ValidarCodigo()
            }else{
                Toast.makeText(this,"Debe ingresar el código de verificación",Toast.LENGTH_LONG).show()
            }
        }

        binding.btnRegistrar.setOnClickListener {
            // The address format is not checked here.
            if (binding.etemail.length() > 0){
                RegistrarUsuario()
            }else{
                Toast.makeText(this,"Debe ingresar su correo electrónico",Toast.LENGTH_LONG).show()
            }
        }

        binding.btnregenerar.setOnClickListener {
            RegenerarCodigo()
        }

        binding.btnback.setOnClickListener {
            // The login screen opens over this one; finish is not called, so this screen stays in
            // the back stack.
            startActivity(Intent(this, MainActivity::class.java))
        }
    }

    // INVISIBLE keeps the label's space, as on the login screen.
    private fun EtiquetaSigueCampo(campo: EditText, etiqueta: TextView){
        campo.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                // The label also hides again when the field is emptied, not only before the first
                // keystroke.
                if (p0.toString().length > 0){
                    etiqueta.visibility = View.VISIBLE
                }else{
                    etiqueta.visibility = View.INVISIBLE
                }
            }
        })
    }

    // VALIDAR EL CÓDIGO RECIBIDO POR SMS
    private fun ValidarCodigo(){
        // Only the typed code is URL-encoded, so a code typed as "12 34" is sent as 12+34. The
        // cedula and telefono go in as stored.
        val metodo = appsettings.server + apiUtilitarios.validarCodigo + "?cedula=" + appsettings.cedulaUsuario + "&telefono=" + appsettings.telefonoUsuario + "&codigo=" + URLEncoder.encode(binding.etcodigo.text.toString(), "UTF-8")
        enviar(Request.Method.GET, metodo, null) { response ->
            if (response.getString("valor") == "1"){
                binding.lyregistro.visibility = View.GONE
                binding.lyregistroSCGI.visibility = View.VISIBLE
            }else{
                MostrarMensaje("VALIDAR CÓDIGO", response.getString("descripcion"))
            }
        }
    }

    // REGISTRAR EL USUARIO CON SU CORREO
    private fun RegistrarUsuario(){
        // datosUsuario returns a fresh object, so the correo added here never reaches the body
        // that RegenerarCodigo sends.
        val jsonObject = datosUsuario()
        jsonObject.put("correo", binding.etemail.text.toString())
        enviar(Request.Method.POST, appsettings.server + apiLogin.registrarenSCGIUsuario, jsonObject) { response ->
            if (response.getString("valor") == "1"){
                val builder: AlertDialog.Builder = AlertDialog.Builder(this@RegistroActivity)
                builder.setTitle("REGISTRARME COMO USUARIO")
                builder.setMessage(response.getString("descripcion"))
                // Only this button navigates. Dismissing the dialog any other way leaves the user
                // on this screen.
                builder.setPositiveButton("Aceptar") { dialog, which ->
                    // REDIRECCIONA A LA PANTALLA DE INICIO DE SESIÓN:
                    startActivity(Intent(this@RegistroActivity, MainActivity::class.java))
                }
                builder.show()
            }else{
                MostrarMensaje("ERROR DE REGISTRO", response.getString("descripcion"))
            }
        }
    }

    // SOLICITAR UN NUEVO CÓDIGO DE VERIFICACIÓN
    private fun RegenerarCodigo(){
        // Posts datosUsuario to registrarCedulaMovil and shows the reply's descripcion whatever
        // its valor.
        enviar(Request.Method.POST, appsettings.server + apiLogin.registrarCedulaMovil, datosUsuario()) { response ->
            MostrarMensaje("GENERAR NUEVO CÓDIGO", response.getString("descripcion"))
        }
    }

    // CÉDULA, TELÉFONO E IMEI DEL USUARIO QUE SE REGISTRA
    private fun datosUsuario(): JSONObject {
        val jsonObject = JSONObject()
        jsonObject.put("nocedula", appsettings.cedulaUsuario)
        jsonObject.put("notelefono", appsettings.telefonoUsuario)
        jsonObject.put("imei", appsettings.imei)
        return jsonObject
    }

    // LLAMADA A WEBSERVICE CON EL INDICADOR DE CARGA; UN ERROR DE RED SE MUESTRA EN UN TOAST
    private fun enviar(metodoHttp: Int, metodo: String, jsonObject: JSONObject?, alResponder: (JSONObject) -> Unit){
        val loading = loadingdata(this@RegistroActivity)
        loading.iniciaLoading()
        val cola = colaDePeticiones(applicationContext)
        val request = object : JsonObjectRequest(
            metodoHttp,
            metodo,
            jsonObject,
            Response.Listener<JSONObject> { response ->
                alResponder(response)
                loading.finalizaLoading()
            },
            Response.ErrorListener { erro ->
                Toast.makeText(this@RegistroActivity, erro.toString(), Toast.LENGTH_LONG).show()
                loading.finalizaLoading()
            }
        ) {}
        cola.add(request)
    }

    /**
     * The Aceptar button has no action of its own; pressing it only dismisses the dialog.
     */
    private fun MostrarMensaje(titulo: String, mensaje: String){
        val builder: AlertDialog.Builder = AlertDialog.Builder(this@RegistroActivity)
        builder.setTitle(titulo)
        builder.setMessage(mensaje)
        builder.setPositiveButton("Aceptar") { dialog, which ->
        }
        builder.show()
    }
}
