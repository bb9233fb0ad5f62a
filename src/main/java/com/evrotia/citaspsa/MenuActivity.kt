/*
 * Menu shown after login. It greets the connected user by name and sends each of its two buttons
 * to its own screen: the booking wizard or the list of reserved appointments.
 */
package com.evrotia.citaspsa

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.evrotia.citaspsa.databinding.ActivityMenuBinding
import com.evrotia.citaspsa.settings.appsettings

class MenuActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMenuBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMenuBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Read once, when the screen is created.
        binding.tvusuario.text = appsettings.nombreUsuarioConectado

        // RESERVAR UNA CITA
        binding.btnreservar.setOnClickListener {
            startActivity(Intent(this, DoReservaCitaActivity::class.java))
        }
        // CONSULTAR MIS CITAS RESERVADAS
        binding.btnconsultar.setOnClickListener {
            startActivity(Intent(this, ConsultaReservasActivity::class.java))
        }
    }
}
