/*
 * Holds the relative login endpoint paths; unlike the appointment paths, none of them ends with a
 * slash.
 */
package com.evrotia.citaspsa.interfaces

class apiLogin {
    companion object {
        val doLogin = "Login/DoLogin"
        val registrarCedulaMovil = "Login/RegistrarCedulaMovil"
        val cerrarConexion = "Login/CerrarConexion"
        val registrarenSCGIUsuario = "Login/RegistrarenSCGIUsuario"
    }
}
