/*
 * Extends BaseModel with one required variables field holding a Variables value.
 */
package com.bratenex.core.net.models

data class VariousVariablesResponse(
        val variables: Variables
) : BaseModel()
