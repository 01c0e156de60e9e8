package com.bratenex.core.net.models

/**
 * Empty subclass of BaseModel, holding only the inherited members.
 */
class SaveStripeCardResponse : BaseModel()
