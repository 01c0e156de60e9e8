package com.bratenex.core.net.models

/**
 * Wraps a nullable SquareResponse that has no default, so callers must pass it explicitly.
 */
data class SquareCredentialsResponse(
    val response: SquareResponse?
) : BaseModel()
