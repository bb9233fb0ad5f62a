/*
 * Holds one reserved appointment's details as strings: its number and long date and time, the
 * client's name, and the regional office's contact data.
 */
package com.evrotia.citaspsa.models

data class mconsultareserva(val numeroCita : String,
                            val fechaHoraCitaLarga : String,
                            val nombreCliente : String,
                            val oficinaRegional : String,
                            val direccion : String,
                            val telefono : String,
                            val jefeOR : String)
