/*
 * Extends BaseResponse with the nullable ClientFeeOptions carried in the response.
 */
package com.bratenex.app.stylist.deposits.models

import com.bratenex.app.common.models.BaseResponse

class ClientFeeOptionsResponseModel : BaseResponse() {

    var options: ClientFeeOptions? = null

}
