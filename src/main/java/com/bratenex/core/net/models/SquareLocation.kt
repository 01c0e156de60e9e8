/*
 * Holds a location's id and name, both mutable and nullable.
 */
package com.bratenex.core.net.models

data class SquareLocation(var id: String?, var name: String?)
