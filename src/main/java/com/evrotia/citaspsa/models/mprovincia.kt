/*
 * Immutable two-String record whose equality and hashCode depend on both fields.
 */
package com.evrotia.citaspsa.models

data class mprovincia(
    val idProvincia:String,
    val nombre:String
)
