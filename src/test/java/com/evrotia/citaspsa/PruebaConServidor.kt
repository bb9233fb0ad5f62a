package com.evrotia.citaspsa

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.evrotia.citaspsa.settings.appsettings
import com.evrotia.citaspsa.stubs.ServidorCitas
import org.junit.After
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

    /** Starts the activity that the given one has just opened, as Android would. */
    inline fun <reified T : Activity> siguiente(desde: Activity): T {
        val intent = shadowOf(desde).nextStartedActivity
        check(intent?.component?.className == T::class.java.name) { "se abrió $intent" }
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }
}
