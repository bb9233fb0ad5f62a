/*
 * Drives the login and registration screens against the local ServidorCitas that the base class
 * starts before each test. The tests cover sign-in, the saved device id, an outdated version, a
 * session left open, registration with a code and the server's refusals. Each test types values,
 * presses buttons and waits for dialogs by title through dialogo. It then checks appsettings, the
 * sUsuario shared preferences and the server's sesiones map. Most users are registered straight on
 * the server through registrarUsuario, so only the registration tests go through the screens.
 */
package com.evrotia.citaspsa

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.evrotia.citaspsa.settings.appsettings
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class IngresoTest : PruebaConServidor() {

    /**
     * The confirmation dialog is accepted twice under the same title. siguiente then insists that
     * RegistroActivity was the activity started.
     */
    private fun registrarme(actividad: MainActivity, cedula: String, telefono: String): RegistroActivity {
        actividad.escribirYPulsar(cedula, telefono, R.id.btnregistrar)
        dialogo("REGISTRARME COMO USUARIO").aceptar()
        dialogo("REGISTRARME COMO USUARIO").aceptar()
        return siguiente(actividad)
    }

    @Test
    fun lasEtiquetasSeMuestranMientrasSuCampoTieneTexto() {
        val actividad = login()
        val cedula = actividad.findViewById<EditText>(R.id.etcedula)
        val etiqueta = actividad.findViewById<TextView>(R.id.tvlabelcedula)
        cedula.setText("1")
        assertEquals(View.VISIBLE, etiqueta.visibility)
        cedula.setText("")
        // An empty field gives INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, etiqueta.visibility)
        actividad.findViewById<EditText>(R.id.ettelefono).setText("8")
        assertEquals(View.VISIBLE, actividad.findViewById<TextView>(R.id.tvlabeltel).visibility)
    }

    @Test
    fun elUsuarioRegistradoIngresaYElIdDelDispositivoSeGuardaUnaVez() {
        registrarUsuario("101110111", "88887777")
        registrarUsuario("202220222", "86665555")
        val menu = ingresar("101110111", "88887777")

        // Server sessions are keyed by cedula and phone joined with a bar.
        assertEquals(servidor.sesiones["101110111|88887777"]!!.token, appsettings.token)
        assertEquals("MARÍA FERNANDA ROJAS SOTO", appsettings.nombreUsuarioConectado)
        assertEquals("S", appsettings.sesioniniciada)
        assertEquals("N", appsettings.habilitarPruebas)
        // This check covers the platform AlertDialog class, while dialogo looks only at the
        // androidx one.
        assertTrue(ShadowDialog.getShownDialogs().none { it is android.app.AlertDialog && it.isShowing })
        // Mode 0 is MODE_PRIVATE. The id stored under imei must be 28 characters long.
        val idGuardado = menu.getSharedPreferences("sUsuario", 0).getString("imei", null)!!
        assertEquals(28, idGuardado.length)

        ingresar("202220222", "86665555")
        // Signing in as another user on the same device keeps the stored id and sends that same id
        // with the new session.
        assertEquals(idGuardado, menu.getSharedPreferences("sUsuario", 0).getString("imei", null))
        assertEquals(idGuardado, servidor.sesiones["202220222|86665555"]!!.imei)
    }

    @Test
    fun unIdDeDispositivoDeMenosDe28CaracteresSeGuardaEntero() {
        // Port 0 lets the system pick a free port on the loopback address.
        val otro = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Every path answers 200 with the same body. A length of 0 makes the response chunked, so
        // the body size need not be known.
        otro.createContext("/") { it.sendResponseHeaders(200, 0); it.responseBody.use { b -> b.write("{\"valor\":\"1| corto \"}".toByteArray()) } }
        otro.start()
        // Replaces the URL that the base class set before the test, so the app's calls reach this
        // server.
        appsettings.server = "http://127.0.0.1:${otro.address.port}/"
        val actividad = login()
        actividad.escribirYPulsar("101110111", "88887777", R.id.btnregistrar)
        // The dialog is awaited but not accepted, because the id is already stored by the time it
        // shows.
        dialogo("REGISTRARME COMO USUARIO")
        otro.stop(0)
        // The answer's value "1| corto " must be saved as "corto": the text after the bar, without
        // its spaces.
        assertEquals("corto", actividad.getSharedPreferences("sUsuario", 0).getString("imei", null))
    }

    @Test
    fun unaVersionDesactualizadaLlevaADescargarLaNueva() {
        // A server version above the app's own 2024.1.0 must lead to the new-version screen.
        servidor.version = "2025.1.0"
        val actividad = login()
        actividad.escribirYPulsar("101110111", "88887777", R.id.btnvalidar)
        dialogo("VALIDAR VERSIÓN").aceptar()

        val nueva = siguiente<NuevaVersionActivity>(actividad)
        nueva.findViewById<View>(R.id.btnDescargar).performClick()
        val descarga = shadowOf(nueva).nextStartedActivity
        // The download button opens a view intent on appsettings.urlAplicativo.
        assertEquals(Intent.ACTION_VIEW, descarga.action)
        assertEquals(Uri.parse(appsettings.urlAplicativo), descarga.data)
    }

    @Test
    fun unaSesionQuedadaAbiertaSeCierraYLuegoSePuedeIngresar() {
        registrarUsuario("101110111", "88887777")
        // This first sign-in leaves a session open on the server, which the next login screen then
        // runs into.
        ingresar("101110111", "88887777")
        val actividad = login()
        actividad.escribirYPulsar("101110111", "88887777", R.id.btnvalidar)

        dialogo("ERROR DE VALIDACIÓN").aceptar()
        dialogo("CERRAR CONEXIÓN").aceptar()
        // Accepting the close dialog removes the server session, after which the same screen can
        // sign in.
        assertNull(servidor.sesiones["101110111|88887777"])
        ingresar("101110111", "88887777", actividad)
    }

    @Test
    fun registrarseConElCodigoRecibidoPermiteIngresar() {
        val registro = registrarme(login(), "303330333", "87776666")

        // ultimoCodigo gives the last code the server issued for that cedula and phone.
        registro.findViewById<EditText>(R.id.etcodigo).setText(servidor.ultimoCodigo("303330333", "87776666"))
        assertEquals(View.VISIBLE, registro.findViewById<View>(R.id.tvlabelcodigo).visibility)
        registro.findViewById<View>(R.id.btnVerificar).performClick()
        // A right code swaps the code layout for the one asking for the e-mail.
        esperar { registro.findViewById<LinearLayout>(R.id.lyregistroSCGI).visibility == View.VISIBLE }
        assertEquals(View.GONE, registro.findViewById<View>(R.id.lyregistro).visibility)
        registro.findViewById<EditText>(R.id.etemail).setText("ana@correo.cr")
        registro.findViewById<View>(R.id.btnRegistrar).performClick()
        dialogo("REGISTRARME COMO USUARIO").aceptar()

        ingresar("303330333", "87776666", siguiente(registro))
    }

    @Test
    fun camposVaciosAvisanSinConsultarAlServidor() {
        val actividad = login()
        actividad.escribirYPulsar("101110111", "", R.id.btnvalidar)
        assertEquals("ATENCIÓN: Debe ingresar la cédula y el número de teléfono!", ShadowToast.getTextOfLatestToast())
        actividad.escribirYPulsar("", "88887777", R.id.btnregistrar)
        assertEquals("Debe ingresar su cédula y número de teléfono", ShadowToast.getTextOfLatestToast())
        // The two buttons show different messages, and neither opens any dialog.
        assertNull(ShadowDialog.getLatestDialog())

        val registro = Robolectric.buildActivity(RegistroActivity::class.java).setup().get()
        registro.findViewById<View>(R.id.btnVerificar).performClick()
        assertEquals("Debe ingresar el código de verificación", ShadowToast.getTextOfLatestToast())
        registro.findViewById<View>(R.id.btnRegistrar).performClick()
        assertEquals("Debe ingresar su correo electrónico", ShadowToast.getTextOfLatestToast())
        assertNull(ShadowDialog.getLatestDialog())
        registro.findViewById<View>(R.id.btnback).performClick()
        siguiente<MainActivity>(registro)
    }

    @Test
    fun elServidorRechazaCedulaDesconocidaUsuarioNoRegistradoYCodigoErroneo() {
        val actividad = login()
        actividad.escribirYPulsar("999999999", "88887777", R.id.btnregistrar)
        dialogo("REGISTRARME COMO USUARIO").aceptar()
        assertEquals("La cédula ingresada no se encuentra en el padrón", dialogo("ERROR DE REGISTRO").mensaje())

        // The cedula and phone typed before are still in the fields, so only the button is
        // pressed.
        actividad.findViewById<View>(R.id.btnvalidar).performClick()
        assertEquals("La cédula y el teléfono no están registrados", dialogo("ERROR DE VALIDACIÓN").mensaje())

        val registro = registrarme(actividad, "101110111", "88887777")
        val primerCodigo = servidor.ultimoCodigo("101110111", "88887777")
        // Generating a new code makes the first one invalid. Entering it gets the refusal, and the
        // code layout stays up.
        registro.findViewById<View>(R.id.btnregenerar).performClick()
        dialogo("GENERAR NUEVO CÓDIGO").aceptar()
        registro.findViewById<EditText>(R.id.etcodigo).setText(primerCodigo)
        registro.findViewById<View>(R.id.btnVerificar).performClick()
        assertEquals("El código de verificación no es válido", dialogo("VALIDAR CÓDIGO").mensaje())
        assertEquals(View.VISIBLE, registro.findViewById<View>(R.id.lyregistro).visibility)
    }

    @Test
    fun sinServidorUnToastMuestraElErrorYLaCargaSeCierra() {
        // With the server stopped, Volley's NoConnectionError text reaches a toast and the
        // progress dialog is closed.
        servidor.detener()
        login().escribirYPulsar("101110111", "88887777", R.id.btnvalidar)
        esperar { ShadowToast.getTextOfLatestToast() != null }
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("com.android.volley.NoConnectionError"))
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
    }
}
