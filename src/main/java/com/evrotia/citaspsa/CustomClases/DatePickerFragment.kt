package com.evrotia.citaspsa.CustomClases

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import com.evrotia.citaspsa.R
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * The listener receives day, month and year in that order. The month is zero-based (0 to 11), as
 * DatePickerDialog delivers it. When the system rebuilds the fragment (rotation, restored process)
 * it does so without the listener, and then shows no dialog.
 */
class DatePickerFragment(val listener:((dia:Int, mes:Int, anio:Int) -> Unit)? = null):
    DialogFragment(),
    DatePickerDialog.OnDateSetListener
{
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showsDialog = listener != null
    }

    //Implementamos el método onDateSet de la interfaz
    override fun onDateSet(datePicker: DatePicker?, anio: Int, mes: Int, dia: Int) {
        // Reorders the dialog's year, month and day arguments into the listener's day, month and
        // year order.
        listener?.invoke(dia, mes, anio)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // Usamos la fecha actual como predeterminada en el selector
        val c = Calendar.getInstance()
        val dia = c.get(Calendar.DAY_OF_MONTH) //día del mes actual
        val mes = c.get(Calendar.MONTH) //mes actual (de 0 a 11)
        val anio = c.get(Calendar.YEAR) //obtenemos el anio completo

        // The upper bound is midnight at the start of December 31 of the current year, parsed in
        // the device's default time zone.
        val lastDay = "${anio}/12/31 00:00:00"
        val formato: SimpleDateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
        val date_end = formato.parse(lastDay)!!
        val fechafinal = date_end.time

        // Devolvemos un nuevo DatePickerDialog con el diseño personalizado
        // Usamos el mismo fragmento como listener
        val datePicker = DatePickerDialog(activity as Context, R.style.datepickerTheme, this, anio, mes, dia)

        // Le establecemos una fecha mínima y una máxima (fin del año actual)
        datePicker.datePicker.minDate = c.timeInMillis
        datePicker.datePicker.maxDate = fechafinal

        return datePicker
    }
}
