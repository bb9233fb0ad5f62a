/*
 * Shows the new-version screen from its view binding. When the download button is tapped, it hands
 * the address in appsettings.urlAplicativo to the system as a view intent.
 */
package com.evrotia.citaspsa

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.evrotia.citaspsa.databinding.ActivityNuevaversionBinding
import com.evrotia.citaspsa.settings.appsettings

class NuevaVersionActivity : AppCompatActivity() {
    private lateinit var binding: ActivityNuevaversionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNuevaversionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnDescargar.setOnClickListener{
            // ACTION_VIEW lets the system choose which installed app opens the address.
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(appsettings.urlAplicativo)
            startActivity(intent)
        }
    }
}
