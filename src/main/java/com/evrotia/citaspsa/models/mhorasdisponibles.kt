/*
 * Holds one available appointment time, kept as a string.
 */
package com.evrotia.citaspsa.models

data class mhorasdisponibles(val horaCita: String)
