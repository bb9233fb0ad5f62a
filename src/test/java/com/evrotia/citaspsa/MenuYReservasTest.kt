/*
 * Checks the menu's user name and the screen each of its two buttons opens. It then checks the
 * list of the user's own bookings and cancelling them, with bookings made straight on the server
 * through reservarEnServidor. Each list check first waits through esperar until the RecyclerView's
 * adapter holds the expected count. Only then does it read rows with fila.
 */
package com.evrotia.citaspsa

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MenuYReservasTest : PruebaConServidor() {

    private fun reservarEnServidor(telefono: String, idOficina: String, hora: String) {
        // llamar returns the parsed answer, cast here to the array of free days. The first day is
        // the one booked.
        val dia = (servidor.llamar("Citas/ListarDiasDisponibles", mapOf("idOficina" to idOficina), JSONObject()) as JSONArray)
            .getJSONObject(0).getString("fechaCita")
        // The day goes back to the server with its hyphens removed; the cedula is the one the
        // tests register.
        servidor.llamar("Citas/ReservarCita", emptyMap(), JSONObject().put("movilSaco", telefono).put("cedula", "101110111")
            .put("idOficina", idOficina).put("fechaCita", dia.replace("-", "")).put("horaCita", hora))
    }

    /**
     * The row must already be laid out, or the !! fails, hence the waits on itemCount before it is
     * used.
     */
    private fun RecyclerView.fila(posicion: Int, id: Int) =
        findViewHolderForAdapterPosition(posicion)!!.itemView.findViewById<TextView>(id)

    @Test
    fun elMenuMuestraElUsuarioYAbreCadaPantalla() {
        registrarUsuario("101110111", "88887777")
        val menu = ingresar("101110111", "88887777")

        assertEquals("MARÍA FERNANDA ROJAS SOTO", menu.findViewById<TextView>(R.id.tvusuario).text.toString())
        menu.findViewById<View>(R.id.btnreservar).performClick()
        // nextStartedActivity takes the intent off the queue, so the next check sees the activity
        // opened by the following click.
        assertEquals(DoReservaCitaActivity::class.java.name, shadowOf(menu).nextStartedActivity.component!!.className)
        menu.findViewById<View>(R.id.btnconsultar).performClick()
        assertEquals(ConsultaReservasActivity::class.java.name, shadowOf(menu).nextStartedActivity.component!!.className)
    }

    @Test
    fun misCitasSeListanYSeCancelanUnaAUna() {
        registrarUsuario("101110111", "88887777")
        reservarEnServidor("88887777", "1", "08:00")
        reservarEnServidor("88887777", "2", "09:30")
        // This third booking uses another phone and must not appear in the list.
        reservarEnServidor("80000000", "1", "09:00")
        val menu = ingresar("101110111", "88887777")
        menu.findViewById<View>(R.id.btnconsultar).performClick()
        val consulta = siguiente<ConsultaReservasActivity>(menu)
        val lista = consulta.findViewById<RecyclerView>(R.id.rvcitasreservadas)

        esperar { lista.adapter!!.itemCount == 2 }
        // The two rows are bookings 1 and 2 with their offices, in the order they were made.
        assertEquals(listOf("1", "Oficina Regional San José", "2", "Oficina Regional Alajuela"),
            listOf(lista.fila(0, R.id.tvnocita).text, lista.fila(0, R.id.tvoficina).text,
                lista.fila(1, R.id.tvnocita).text, lista.fila(1, R.id.tvoficina).text).map { it.toString() })

        lista.fila(1, R.id.btnCancelar).performClick()
        assertEquals("La cita N°2 fue cancelada", dialogo("CANCELAR CITA").mensaje())
        esperar { lista.adapter!!.itemCount == 1 }
        assertEquals("1", lista.fila(0, R.id.tvnocita).text.toString())
        // Cancelling booking 2 leaves booking 1 and the other phone's booking 3 on the server.
        assertEquals(listOf("1", "3"), servidor.reservas.keys.toList())
    }

    @Test
    fun cancelarUnaCitaQueYaNoExisteMuestraElRechazo() {
        registrarUsuario("101110111", "88887777")
        reservarEnServidor("88887777", "1", "08:00")
        val menu = ingresar("101110111", "88887777")
        menu.findViewById<View>(R.id.btnconsultar).performClick()
        val lista = siguiente<ConsultaReservasActivity>(menu).findViewById<RecyclerView>(R.id.rvcitasreservadas)
        esperar { lista.adapter!!.itemCount == 1 }

        // Emptying the server's bookings makes the cancel request name a booking that no longer
        // exists. The refusal is shown and the list reloads empty.
        servidor.reservas.clear()
        lista.fila(0, R.id.btnCancelar).performClick()
        assertEquals("No existe la cita N°1 entre las suyas", dialogo("CANCELAR CITA").mensaje())
        esperar { lista.adapter!!.itemCount == 0 }
    }
}
