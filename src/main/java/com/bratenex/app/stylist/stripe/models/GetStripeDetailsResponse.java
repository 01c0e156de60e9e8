package com.bratenex.app.stylist.stripe.models;

import com.bratenex.app.common.models.BaseResponse;

/**
 * Reply of the stripe details calls of ApiInterface (nothing reads its body).
 */
public class GetStripeDetailsResponse extends BaseResponse {
}
