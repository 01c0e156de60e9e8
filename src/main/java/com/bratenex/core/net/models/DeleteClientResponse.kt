package com.bratenex.core.net.models

/**
 * Carries only what BaseModel defines, with no delete-specific fields added.
 */
class DeleteClientResponse : BaseModel()
