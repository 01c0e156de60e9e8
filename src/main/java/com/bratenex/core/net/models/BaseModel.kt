/*
 * Base of the response models, holding the error flag, error type and message that every such
 * response shares.
 */
package com.bratenex.core.net.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

abstract class BaseModel : Serializable {
    val error: Boolean = false
    /**
     * Gson reads this from the error_type key rather than errorType.
     */
    @SerializedName("error_type")
    val errorType: String? = null
    val message: String? = null
}
