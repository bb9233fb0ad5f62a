/*
 * Holds one canton's id and display name, both kept as strings.
 */
package com.evrotia.citaspsa.models

data class mcanton(val idCanton : String, val nombre : String)
