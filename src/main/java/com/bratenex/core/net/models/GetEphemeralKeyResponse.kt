/*
 * Wraps key details read from the JSON field named res, per Gson's SerializedName.
 */
package com.bratenex.core.net.models

import com.google.gson.annotations.SerializedName

data class GetEphemeralKeyResponse(
    @SerializedName("res") var keyDetails: KeyDetails? = null
) : BaseModel()
