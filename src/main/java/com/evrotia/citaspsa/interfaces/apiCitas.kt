/*
 * Holds the relative endpoint paths for appointment operations as companion-object strings, read
 * as apiCitas.reservarCita without an instance. They carry no host, so a base address must precede
 * each, and every one ends with a slash.
 */
package com.evrotia.citaspsa.interfaces

class apiCitas {
    companion object {
        val obtenerNombreCliente = "Citas/ObtenerNombreCliente/"
        val listarSubActividades = "Citas/ListarSubActividadesdelPeriodo/"
        val listarProvincias = "Citas/ListarProvincias/"
        val listarCantonesxProvincia = "Citas/ListarCantonesxProvincia/"
        val listarDistritosxCanton = "Citas/ListarDistritosxCanton/"
        val listarDiasDisponibles = "Citas/ListarDiasDisponibles/"
        val listarHorasDisponibles = "Citas/ListarHorasDisponibles/"
        val obtenerInfoOficinaRegional = "Citas/ObtenerInfoOficinaRegional/"
        val reservarCita = "Citas/ReservarCita/"
        val listarCitasReservadas = "Citas/ListarCitasReservadas/"
        val cancelarCita = "Citas/CancelarCita/"
    }
}
