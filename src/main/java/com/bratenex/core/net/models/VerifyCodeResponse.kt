package com.bratenex.core.net.models

/**
 * verify-phone-code answers like login: the error fields and the signed-in user.
 */
typealias VerifyCodeResponse = LoginResponse
