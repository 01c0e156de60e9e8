package com.bratenex.core.utils

import java.security.SecureRandom

object GenerateRandomString {
    private const val CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
    private val random = SecureRandom()

    /**
     * Letters and digits only, so the result can go into a URL path as is.
     */
    @JvmStatic
    fun randomString(length: Int): String =
        (1..length).map { CHARS[random.nextInt(CHARS.length)] }.joinToString("")
}
