/*
 * Holds one available appointment date, kept as a string.
 */
package com.evrotia.citaspsa.models

data class mdiasdisponibles(val fechaCita: String)
