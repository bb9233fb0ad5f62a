package com.evrotia.citaspsa

import android.os.CountDownTimer
import com.evrotia.citaspsa.settings.appsettings
import java.util.concurrent.TimeUnit

/**
 * Session timer of the booking screen. Ticks each second, keeps the time left in
 * appsettings.tiemporestante and shows it as mm:ss; at zero it closes the connection, whose
 * dialog returns to login.
 */
class Timer1(millisInFuture: Long, val actividad: DoReservaCitaActivity) : CountDownTimer(millisInFuture, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        appsettings.tiemporestante = millisUntilFinished
        val minutos = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
        val segundos = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60
        actividad.binding.tvtiemporestante.text = actividad.formatSegundos(minutos.toString()) + ":" + actividad.formatSegundos(segundos.toString())
    }

    override fun onFinish() {
        appsettings.tiemporestante = 0
        actividad.CerrarConexion()
    }
}
