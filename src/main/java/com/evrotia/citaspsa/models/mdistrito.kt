/*
 * Holds one district's id and display name, both kept as strings.
 */
package com.evrotia.citaspsa.models

data class mdistrito(val idDistrito : String, val nombre : String)
