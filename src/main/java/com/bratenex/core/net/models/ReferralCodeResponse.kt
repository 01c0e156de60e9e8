/*
 * Wraps a single ReferralCode and inherits the fields BaseModel declares.
 */
package com.bratenex.core.net.models

data class ReferralCodeResponse(
    val referral_code: ReferralCode,
) : BaseModel()
