/*
 * Immutable record of five String fields with value-based equals, hashCode and copy.
 */
package com.evrotia.citaspsa.models

data class moficinaregional(
    val idOficinaRegional:String,
    val nombreSubOficinaRegional:String,
    val direccion:String,
    val telefono:String,
    val correoSubOficinaRegional:String
)
