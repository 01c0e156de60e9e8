package com.bratenex.core.net.models

/**
 * Adds a nullable card_id to BaseModel; it has no default, so callers must pass it.
 */
data class SaveSquareCardResponse(
    var card_id: String?
) : BaseModel()
