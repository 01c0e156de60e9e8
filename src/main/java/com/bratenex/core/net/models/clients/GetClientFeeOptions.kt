/*
 * Response wrapping a client's fee options, which are null when absent.
 */
package com.bratenex.core.net.models.clients

import com.bratenex.core.net.models.BaseModel

data class GetClientFeeOptions(
    var options: ClientFeeOptions? = null
) : BaseModel()
