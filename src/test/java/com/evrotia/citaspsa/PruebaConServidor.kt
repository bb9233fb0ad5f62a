package com.evrotia.citaspsa

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.evrotia.citaspsa.settings.appsettings
import com.evrotia.citaspsa.stubs.ServidorCitas
import org.junit.After
import org.json.JSONObject
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Base of the tests: the server stand-in started on a free port, and waits for its answers. */
abstract class PruebaConServidor {
    lateinit var servidor: ServidorCitas

    @Before
    fun iniciarServidor() {
        servidor = ServidorCitas()
        appsettings.server = servidor.url
    }

    @After
    fun detenerServidor() = servidor.detener()

    /** Runs the main looper until the condition holds: Volley answers from its own threads. */
    fun esperar(condicion: () -> Boolean) {
        val limite = System.currentTimeMillis() + 10000
        while (!condicion()) {
            check(System.currentTimeMillis() < limite) { "no llegó la respuesta esperada" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Waits for the app's dialog with that title and gives its message. */
    fun dialogo(titulo: String): AlertDialog {
        var encontrado: AlertDialog? = null
        esperar {
            encontrado = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull {
                it.isShowing && it.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text == titulo
            }
            encontrado != null
        }
        return encontrado!!
    }

    fun AlertDialog.mensaje() = findViewById<TextView>(android.R.id.message)!!.text.toString()

    fun AlertDialog.aceptar() {
        getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Registers a user at the stand-in as the app's registration does: code, verification, e-mail. */
    fun registrarUsuario(cedula: String, telefono: String) {
        val datos = JSONObject().put("nocedula", cedula).put("notelefono", telefono).put("imei", "-").put("correo", "u@correo.cr")
        servidor.llamar("Login/RegistrarCedulaMovil", emptyMap(), datos)
        servidor.llamar("Utilitarios/ValidarCodigoVerificacion", mapOf("cedula" to cedula, "telefono" to telefono, "codigo" to servidor.ultimoCodigo(cedula, telefono)!!), JSONObject())
        servidor.llamar("Login/RegistrarenSCGIUsuario", emptyMap(), datos)
    }

    /** Types cedula and phone on the login screen and presses the given button. */
    fun MainActivity.escribirYPulsar(cedula: String, telefono: String, boton: Int) {
        findViewById<EditText>(R.id.etcedula).setText(cedula)
        findViewById<EditText>(R.id.ettelefono).setText(telefono)
        findViewById<TextView>(boton).performClick()
    }

    /** A new login screen, created, started and resumed. */
    fun login(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** Signs in from the login screen (a new one unless given) and opens the menu it starts. */
    fun ingresar(cedula: String, telefono: String, login: MainActivity = login()): MenuActivity {
        login.escribirYPulsar(cedula, telefono, R.id.btnvalidar)
        esperar { shadowOf(login).peekNextStartedActivity() != null }
        return siguiente(login)
    }

    /** Starts the activity that the given one has just opened, as Android would. */
    inline fun <reified T : Activity> siguiente(desde: Activity): T {
        val intent = shadowOf(desde).nextStartedActivity
        check(intent?.component?.className == T::class.java.name) { "se abrió $intent" }
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }
}
