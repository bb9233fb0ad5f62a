package com.evrotia.citaspsa.interfaces

class apiUtilitarios {
    companion object {
        /**
         * The only absolute URL among these; every other entry is relative.
         */
        val ValidarEntorno = "http://desa.example/citasPSAMovil/api/Utilitarios/ValidarEntorno/"
        val ValidarVersion = "Utilitarios/ValidarVersionApp/"
        val ValidarCodigo = "Utilitarios/ValidarCodigoVerificacion/"
        val ValidarEstadoSesionTelyCed = "Utilitarios/ValidarEstadoSesionTelyCed/"
    }
}
