/*
 * Holds process-wide state in mutable companion-object properties that any code can read or
 * overwrite without synchronization. The values live only in memory, so they reset when the
 * process restarts.
 */
package com.evrotia.citaspsa.settings

class appsettings {
    companion object {

        var tiemporestante:Long=0
        /**
         * server is a var, so the base URL can be swapped at runtime, unlike urlAplicativo.
         */
        var server:String="https://citas.example/citasPSAMovil/api/"
        val urlAplicativo:String="https://descargas.example/ExpedientePSA/Descargas/Citas_Pro.apk"
        val version:String="2024.1.0"
        val codapp:String="APPCITAS"

        var duraciontimer:Int=5
        var nombreUsuarioConectado:String = ""
        var token:String = ""
        var imei:String = ""
        var cedulaUsuario:String=""
        var telefonoUsuario:String=""
        var nombreSolicitante:String=""
        var telSolicitante:String = ""
        var cedSolicitante:String=""
        var correoSolicitante:String=""
        /**
         * These flags are Strings defaulting to "N", not Booleans, so every check must compare
         * text exactly.
         */
        var recibeSMS:String="N"
        var idSubmodalidadSel:String=""
        var nombreSubModalidad:String=""
        var idDistritoSel:String=""
        var idOficiaRegional:String=""
        var nombreOficina:String=""
        var direccionOficina:String=""
        var correoOficina:String=""
        var telefonoOficina:String=""
        var fechaSel:String=""
        var horaSel:String=""
        var sesioniniciada:String="N"
        var habilitarPruebas:String="N"
    }
}
