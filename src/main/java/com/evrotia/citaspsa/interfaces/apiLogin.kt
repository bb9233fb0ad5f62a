package com.evrotia.citaspsa.interfaces

class apiLogin {
    companion object {
        /**
         * Relative paths with no trailing slash, unlike apiCitas.
         */
        val DoLogin = "Login/DoLogin"
        val RegistrarCedulaMovil = "Login/RegistrarCedulaMovil"
        val CerrarConexion = "Login/CerrarConexion"
        val RegistrarenSCGIUsuario = "Login/RegistrarenSCGIUsuario"
    }
}
