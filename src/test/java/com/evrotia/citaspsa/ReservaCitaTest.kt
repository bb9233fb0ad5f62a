/*
 * Walks the four steps of DoReservaCitaActivity, shown as the lyreservaf1 to lyreservaf4 layouts.
 * Step 1 takes the applicant's cedula, phone and e-mail; step 2 the activity and the province,
 * canton and district that fix the office; step 3 a date and hour picked from lists; step 4 is the
 * confirmation. The helpers chain: abrir first because it sets reserva, then paso1, paso2 and
 * paso3, each leaving the screen on the next step. Results are read from the screen, appsettings
 * and the server's sesiones and reservas; the last tests cover going back and the session timer.
 */
package com.evrotia.citaspsa

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evrotia.citaspsa.models.mcanton
import com.evrotia.citaspsa.settings.appsettings
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ReservaCitaTest : PruebaConServidor() {
    /**
     * Set by abrir; any helper used before it throws UninitializedPropertyAccessException.
     */
    private lateinit var reserva: DoReservaCitaActivity

    /**
     * The type parameter is inferred from each call, and the !! fails at once if the id is not in
     * the screen's layout.
     */
    private fun <T : View> v(id: Int): T = reserva.findViewById<T>(id)!!
    private fun pulsar(id: Int) = v<View>(id).performClick()
    private fun visible(id: Int) = v<View>(id).visibility == View.VISIBLE

    /** Signs in and opens the booking screen from the menu, once its lists are loaded. */
    private fun abrir() {
        registrarUsuario("101110111", "88887777")
        val menu = ingresar("101110111", "88887777")
        menu.findViewById<View>(R.id.btnreservar).performClick()
        reserva = siguiente(menu)
        // A province adapter means the lists the screen loads on opening have arrived.
        esperar { v<Spinner>(R.id.spinProvincia).adapter != null }
    }

    private fun buscarSolicitante(cedula: String) {
        v<EditText>(R.id.etcedula).apply { requestFocus(); setText(cedula) }
        // Focus moves on from the cedula field, after which the tests wait for the name lookup.
        v<EditText>(R.id.etcelular).requestFocus()
    }

    private fun paso1(celular: String = "87654321", correo: String = "ana@correo.cr") {
        buscarSolicitante("303330333")
        esperar { v<Button>(R.id.btnsiguiente).isEnabled }
        v<EditText>(R.id.etcelular).setText(celular)
        v<EditText>(R.id.etcorreo).setText(correo)
        pulsar(R.id.btnsiguiente)
    }

    private fun paso2() {
        // Position 0 is the Seleccionar placeholder, so 2 picks the second province.
        v<Spinner>(R.id.spinProvincia).setSelection(2)
        // Robolectric's setSelection reports the choice twice: both loads of the cantons must end.
        esperar { v<Spinner>(R.id.spinCanton).adapter?.count == 3 && ShadowDialog.getShownDialogs().none { it.isShowing } }
        v<Spinner>(R.id.spinCanton).setSelection(2)
        // The wait ends once office 3, reached through the chosen canton, is in appsettings.
        esperar { appsettings.idOficiaRegional == "3" }
        pulsar(R.id.btnsiguiente)
    }

    private fun elegir(lista: Int, campo: Int, posicion: Int) {
        esperar { v<RecyclerView>(lista).adapter != null }
        pulsar(campo)
        // Pressing the field shows the list, and the row is clicked only once its view holder is
        // laid out.
        esperar { v<RecyclerView>(lista).findViewHolderForAdapterPosition(posicion) != null }
        v<RecyclerView>(lista).findViewHolderForAdapterPosition(posicion)!!.itemView.performClick()
    }

    private fun paso3(): String {
        elegir(R.id.recyclerViewfechas, R.id.etfecha, 0)
        // Position 1 of the hours is 10:00 here, which leaves 09:00 free.
        elegir(R.id.recyclerViewhoras, R.id.ethora, 1)
        pulsar(R.id.btnsiguiente)
        // Returns the chosen date so tests can ask the server about that day.
        return appsettings.fechaSel
    }

    private fun horasLibres(dia: String) = (servidor.llamar("Citas/ListarHorasDisponibles", mapOf("idOficina" to "3", "dia" to dia), JSONObject()) as JSONArray).toString()

    @Test
    fun paso1BuscaElNombreDelSolicitanteYHabilitaContinuar() {
        abrir()
        // Continue stays disabled until a name has been found.
        assertFalse(v<Button>(R.id.btnsiguiente).isEnabled)
        buscarSolicitante("303330333")
        esperar { v<Button>(R.id.btnsiguiente).isEnabled }
        assertEquals("ANA LUCÍA JIMÉNEZ CASTRO", v<EditText>(R.id.etnombre).text.toString())
        assertEquals("ANA LUCÍA JIMÉNEZ CASTRO", appsettings.nombreSolicitante)
        assertTrue(visible(R.id.tvlabelced))
        v<CheckBox>(R.id.chkSMS).isChecked = true
        // Ticking the SMS box stores S in recibeSMS.
        assertEquals("S", appsettings.recibeSMS)

        // An unknown cedula disables continue again, shows a dialog, clears the name and hides its
        // field.
        buscarSolicitante("999999999")
        assertFalse(v<Button>(R.id.btnsiguiente).isEnabled)
        dialogo("VALIDAR CÉDULA").aceptar()
        assertEquals("", v<EditText>(R.id.etnombre).text.toString())
        assertFalse(visible(R.id.etnombre))
    }

    @Test
    fun paso1RevisaCadaCampoAntesDeContinuar() {
        abrir()
        // With the e-mail left empty, each press shows the next check that fails: empty field,
        // then e-mail format, then a 7-digit phone. An 8-digit phone passes.
        paso1(correo = "")
        assertEquals("ATENCIÓN:Debe ingresar todos los valores solicitados!", ShadowToast.getTextOfLatestToast())
        v<EditText>(R.id.etcorreo).setText("ana.correo.cr")
        pulsar(R.id.btnsiguiente)
        assertEquals("ATENCIÓN:Debe ingresar un formato válido de correo electrónico!", ShadowToast.getTextOfLatestToast())
        v<EditText>(R.id.etcorreo).setText("ana@correo.cr")
        v<EditText>(R.id.etcelular).setText("8765432")
        pulsar(R.id.btnsiguiente)
        assertEquals("ATENCIÓN:Debe ingresar un número de teléfono válido!", ShadowToast.getTextOfLatestToast())
        assertTrue(visible(R.id.lyreservaf1))
        v<EditText>(R.id.etcelular).setText("87654321")
        pulsar(R.id.btnsiguiente)
        assertTrue(visible(R.id.lyreservaf2))
        assertEquals(listOf("303330333", "87654321", "ana@correo.cr"), listOf(appsettings.cedSolicitante, appsettings.telSolicitante, appsettings.correoSolicitante))
    }

    @Test
    fun paso2CargaActividadesYLugaresHastaLaOficinaDelDistrito() {
        abrir()
        paso1()
        // Activity 11 is selected by default once step 2 loads.
        esperar { appsettings.idSubmodalidadSel == "11" }
        assertEquals("Solicitud de pensión", appsettings.nombreSubModalidad)
        // The three entries include the Seleccionar placeholder.
        assertEquals(3, v<Spinner>(R.id.spinProvincia).adapter.count)
        assertEquals("Seleccionar...", v<Spinner>(R.id.spinProvincia).selectedView.findViewById<TextView>(R.id.tvnombre).text.toString())
        v<Spinner>(R.id.spinSubmodalidad).setSelection(2)
        esperar { appsettings.idSubmodalidadSel == "21" }
        // Changing the activity to 21 is not enough: continuing without a district shows a toast.
        pulsar(R.id.btnsiguiente)
        assertEquals("ATENCIÓN: Debe seleccionar el distrito!", ShadowToast.getTextOfLatestToast())

        paso2()
        assertEquals(1, v<Spinner>(R.id.spinDistrito).adapter.count)
        // The only district, 20201, brings the office's name, address, phone and e-mail.
        assertEquals("20201", appsettings.idDistritoSel)
        assertEquals(listOf("Oficina Regional San Ramón", "Frente a la iglesia, San Ramón", "2445-3000", "sanramon@citas.example"),
            listOf(appsettings.nombreOficina, appsettings.direccionOficina, appsettings.telefonoOficina, appsettings.correoOficina))
        assertTrue(visible(R.id.lyreservaf3))

        // Another province leaves no district of the old one to continue with.
        pulsar(R.id.btnback)
        v<Spinner>(R.id.spinProvincia).setSelection(1)
        // Waiting for canton 101 at position 1 makes sure the new province's cantons have loaded
        // before continuing.
        esperar { (v<Spinner>(R.id.spinCanton).adapter.getItem(1) as mcanton).idCanton == "101" }
        pulsar(R.id.btnsiguiente)
        assertTrue(visible(R.id.lyreservaf2))
        assertFalse(visible(R.id.lyreservaf3))
    }

    @Test
    fun paso3MuestraLasFechasDeLaOficinaYLasHorasDelDiaElegido() {
        abrir()
        paso1()
        paso2()
        pulsar(R.id.btnsiguiente)
        // Continuing with no date or hour chosen shows a toast.
        assertEquals("ATENCIÓN: LA fecha y hora son campos obligatorio, favor de completarlos, gracias!", ShadowToast.getTextOfLatestToast())

        elegir(R.id.recyclerViewfechas, R.id.etfecha, 1)
        val fechas = v<RecyclerView>(R.id.recyclerViewfechas)
        // Dates are shown in two columns, ten of them for this office.
        assertEquals(2, (fechas.layoutManager as GridLayoutManager).spanCount)
        assertEquals(10, fechas.adapter!!.itemCount)
        assertEquals(appsettings.fechaSel, v<EditText>(R.id.etfecha).text.toString())
        // Choosing a date hides the list. Pressing the date field shows it again, and a second
        // press hides it.
        assertFalse(visible(R.id.recyclerViewfechas))
        pulsar(R.id.etfecha)
        assertTrue(visible(R.id.recyclerViewfechas))
        pulsar(R.id.etfecha)

        elegir(R.id.recyclerViewhoras, R.id.ethora, 1)
        assertEquals(2, v<RecyclerView>(R.id.recyclerViewhoras).adapter!!.itemCount)
        assertEquals("10:00", v<EditText>(R.id.ethora).text.toString())
        assertEquals("10:00", appsettings.horaSel)
        assertFalse(visible(R.id.recyclerViewhoras))
    }

    @Test
    fun paso4ConfirmaLaCitaQueTomaLaHoraYCierraLaSesion() {
        abrir()
        paso1()
        paso2()
        val dia = paso3()
        assertEquals("CONFIRMAR CITA", v<Button>(R.id.btnsiguiente).text.toString())
        // The summary joins phone and e-mail with " / " and date and hour with a space.
        assertEquals(listOf("Solicitud de pensión", "ANA LUCÍA JIMÉNEZ CASTRO", "Oficina Regional San Ramón", "Frente a la iglesia, San Ramón",
            "2445-3000 / sanramon@citas.example", "$dia 10:00"),
            listOf(R.id.tvactividadSel, R.id.tvsolicitanteSel, R.id.tvoficinaSel, R.id.tvdiroficinaSel, R.id.tvdtelemailSel, R.id.tvfechayhora)
                .map { v<TextView>(it).text.toString() })

        pulsar(R.id.btnsiguiente)
        val cita = dialogo("CITA RESERVADA")
        // The first booking on the server gets number 1.
        assertTrue(cita.mensaje().startsWith("Se reservó su cita con el N°1, para el día: "))
        // The booked 10:00 is gone from the day's free hours.
        assertEquals("[{\"horaCita\":\"09:00\"}]", horasLibres(dia))
        assertEquals("88887777", servidor.reservas.getValue("1").movilSaco)
        cita.aceptar()
        // After the booking, the session is closed on the server and the login screen opens.
        dialogo("CERRAR CONEXIÓN").aceptar()
        assertTrue(servidor.sesiones.isEmpty())
        siguiente<MainActivity>(reserva)
    }

    @Test
    fun paso4NoReservaConOtraSesionAbiertaNiUnaHoraTomadaNiTrasReservar() {
        abrir()
        paso1()
        paso2()
        val dia = paso3()
        val sesion = servidor.sesiones.getValue("101110111|88887777")
        // The session keeps its token but now names another device, so the booking is refused.
        servidor.sesiones["101110111|88887777"] = com.evrotia.citaspsa.stubs.ServidorCitas.Sesion("otro dispositivo", sesion.token)
        pulsar(R.id.btnsiguiente)
        dialogo("VALIDAR SESIÓN INICIADA").aceptar()
        assertTrue(servidor.reservas.isEmpty())

        // With the session back, a booking made straight on the server takes 10:00 first.
        servidor.sesiones["101110111|88887777"] = sesion
        servidor.llamar("Citas/ReservarCita", emptyMap(), JSONObject().put("movilSaco", "80000000").put("cedula", "101110111")
            .put("idOficina", "3").put("fechaCita", dia.replace("-", "")).put("horaCita", "10:00"))
        pulsar(R.id.btnsiguiente)
        assertEquals("ATENCIÓN:La hora 10:00 del día $dia ya no está disponible", dialogo("RESERVAR CITA").mensaje())

        // With the app's own session flag set to N, the booking is refused again and the login
        // screen opens. Only the server-side booking exists.
        appsettings.sesioniniciada = "N"
        pulsar(R.id.btnsiguiente)
        dialogo("VALIDAR SESIÓN INICIADA").aceptar()
        assertEquals(1, servidor.reservas.size)
        siguiente<MainActivity>(reserva)
    }

    @Test
    fun atrasRetrocedeCadaPasoYDesdeElPrimeroVuelveAlMenu() {
        abrir()
        paso1()
        paso2()
        paso3()
        // Each back press hides the current step, shows the one before and sets the button text
        // back to CONTINUAR.
        for ((paso, anterior) in listOf(R.id.lyreservaf4 to R.id.lyreservaf3, R.id.lyreservaf3 to R.id.lyreservaf2, R.id.lyreservaf2 to R.id.lyreservaf1)) {
            pulsar(R.id.btnback)
            assertFalse(visible(paso))
            assertTrue(visible(anterior))
            assertEquals("CONTINUAR", v<Button>(R.id.btnsiguiente).text.toString())
        }
        pulsar(R.id.btnback)
        siguiente<MenuActivity>(reserva)
        // Idling one minute past the timer length after returning to the menu leaves the one
        // session open, so the timer no longer closes it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(appsettings.duraciontimer + 1L))
        assertEquals(1, servidor.sesiones.size)
    }

    @Test
    fun elTemporizadorCuentaElTiempoYAlTerminarCierraLaSesion() {
        abrir()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        // After 61 seconds, 238 or 239 seconds remain, allowing for a tick. With 239 left the
        // label must read 03:59, as 239 - 180 = 59.
        val segundos = appsettings.tiemporestante / 1000
        assertTrue(segundos in 238..239)
        assertEquals("03:" + (segundos - 180), v<TextView>(R.id.tvtiemporestante).text.toString())

        // Four more minutes run past the end. The close dialog appears, the session is gone and
        // the login screen opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4))
        dialogo("CERRAR CONEXIÓN").aceptar()
        assertTrue(servidor.sesiones.isEmpty())
        siguiente<MainActivity>(reserva)
    }
}
