/*
 * Holds an optional id and type; both default to null, so it can be built with no arguments.
 */
package com.bratenex.core.net.models

import java.io.Serializable

data class AssociatedObjects(var id: String? = null, var type: String? = null): Serializable
