package com.evrotia.citaspsa.interfaces

/**
 * Relative paths; each ends with a slash, unlike apiLogin, so joining code must not add another
 * slash before appended segments.
 */
class apiCitas {
    companion object {
        val ObtenerNombreCliente = "Citas/ObtenerNombreCliente/"
        val ListarSubActividades = "Citas/ListarSubActividadesdelPeriodo/"
        val ListarProvincias = "Citas/ListarProvincias/"
        val ListarCantonesxProvincia = "Citas/ListarCantonesxProvincia/"
        val ListarDistritosxCanton = "Citas/ListarDistritosxCanton/"
        val ListarDiasDisponibles = "Citas/ListarDiasDisponibles/"
        val ListarHorasDisponibles = "Citas/ListarHorasDisponibles/"
        val ObtenerInfoOficinaRegional = "Citas/ObtenerInfoOficinaRegional/"
        val ReservarCita = "Citas/ReservarCita/"
        val ListarCitasReservadas = "Citas/ListarCitasReservadas/"
        val CancelarCita = "Citas/CancelarCita/"
    }
}
