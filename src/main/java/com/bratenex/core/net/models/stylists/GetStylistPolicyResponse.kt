/*
 * Adds a single Policy to what BaseModel carries.
 */
package com.bratenex.core.net.models.stylists

import com.bratenex.core.net.models.BaseModel
import com.bratenex.core.net.models.Policy

data class GetStylistPolicyResponse(
        val policy: Policy
) : BaseModel()
