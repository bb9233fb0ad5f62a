/*
 * Starts the app under Robolectric the way the launcher would and checks the login screen's
 * version label. It then exercises DatePickerFragment: its dialog opens on today and allows only
 * today through the 31st of December of this year. The chosen date reaches the callback as day,
 * zero-based month and year. Last, it recreates the activity to check that the restored fragment
 * shows no dialog.
 */
package com.evrotia.citaspsa

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import com.evrotia.citaspsa.CustomClases.DatePickerFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class ArranqueTest {

    @Test
    fun elLanzadorAbreLaPantallaDeIngresoConLaVersion() {
        val app = RuntimeEnvironment.getApplication()
        // The launch intent comes from the manifest's launcher entry, so the test fails at the !!
        // if no activity is declared as launcher.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val clase = Class.forName(intent.component!!.className) as Class<Activity>
        // The cast makes the test fail with ClassCastException if the launcher opens any activity
        // other than MainActivity.
        val actividad = Robolectric.buildActivity(clase, intent).setup().get() as MainActivity

        assertEquals("Version 2024.1.0", actividad.findViewById<android.widget.TextView>(R.id.tvversion).text.toString())
    }

    @Test
    fun elSelectorDeFechaVaDeHoyAFinDeAnioYEntregaDiaMesAnio() {
        val controlador = Robolectric.buildActivity(MainActivity::class.java).setup()
        val actividad = controlador.get()
        var elegida: Triple<Int, Int, Int>? = null
        DatePickerFragment { dia, mes, anio -> elegida = Triple(dia, mes, anio) }.show(actividad.supportFragmentManager, "fecha")
        // show only commits the fragment transaction; idling the main looper runs it so the dialog
        // exists.
        shadowOf(Looper.getMainLooper()).idle()

        val dialogo = ShadowDialog.getLatestDialog() as DatePickerDialog
        val hoy = Calendar.getInstance()
        val minimo = Calendar.getInstance().apply { timeInMillis = dialogo.datePicker.minDate }
        val maximo = Calendar.getInstance().apply { timeInMillis = dialogo.datePicker.maxDate }
        assertEquals(listOf(hoy.get(Calendar.YEAR), hoy.get(Calendar.MONTH), hoy.get(Calendar.DAY_OF_MONTH)),
            listOf(dialogo.datePicker.year, dialogo.datePicker.month, dialogo.datePicker.dayOfMonth))
        // Only the day of the year is compared, because minDate may carry a different time of day
        // than now.
        assertEquals(hoy.get(Calendar.DAY_OF_YEAR), minimo.get(Calendar.DAY_OF_YEAR))
        // Calendar months start at 0, so 11 is December.
        assertEquals(listOf(hoy.get(Calendar.YEAR), 11, 31), listOf(maximo.get(Calendar.YEAR), maximo.get(Calendar.MONTH), maximo.get(Calendar.DAY_OF_MONTH)))

        dialogo.updateDate(hoy.get(Calendar.YEAR), 11, 31)
        dialogo.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The callback gets the day first and keeps the zero-based month, so choosing the 31st of
        // December gives Triple(31, 11, year).
        assertEquals(Triple(31, 11, hoy.get(Calendar.YEAR)), elegida)

        // Rebuilt on rotation, without the listener it can no longer reach, it shows nothing.
        DatePickerFragment { _, _, _ -> }.show(actividad.supportFragmentManager, "fecha")
        shadowOf(Looper.getMainLooper()).idle()
        // recreate destroys and rebuilds the activity, and the fragment manager restores the
        // fragment with it.
        controlador.recreate()
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
    }
}
