/*
 * Holds utility endpoint paths; validarEntorno alone is a full address with scheme and host, while
 * the rest are relative.
 */
package com.evrotia.citaspsa.interfaces

class apiUtilitarios {
    companion object {
        val validarEntorno = "http://desa.example/citasPSAMovil/api/Utilitarios/ValidarEntorno/"
        val validarVersion = "Utilitarios/ValidarVersionApp/"
        val validarCodigo = "Utilitarios/ValidarCodigoVerificacion/"
        val validarEstadoSesionTelyCed = "Utilitarios/ValidarEstadoSesionTelyCed/"
    }
}
