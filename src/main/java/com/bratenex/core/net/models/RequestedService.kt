/*
 * Serializable pairing of a service name with an integer percent.
 */
package com.bratenex.core.net.models

import java.io.Serializable

data class RequestedService(var percent: Int, var service: String): Serializable
