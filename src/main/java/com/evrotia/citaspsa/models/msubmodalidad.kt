/*
 * Immutable three-String record; equality compares both ids and the name together.
 */
package com.evrotia.citaspsa.models

data class msubmodalidad(
    val idModalidad:String,
    val idSubmodalidad:String,
    val nombreSubmodalidad:String
)
