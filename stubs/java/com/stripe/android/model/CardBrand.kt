// Stand-in for Stripe Android 20.47 (com.stripe.android.model): card brands, told apart by their number prefixes.
package com.stripe.android.model

/** The stand-in has no brand artwork: every brand's [icon] is the same framework drawable. */
enum class CardBrand(val code: String, val displayName: String, private val prefixes: List<String>) {
    AmericanExpress("amex", "American Express", listOf("34", "37")),
    Discover("discover", "Discover", listOf("60", "64", "65")),
    JCB("jcb", "JCB", listOf("35")),
    DinersClub("diners", "Diners Club", listOf("300", "301", "302", "303", "304", "305", "309", "36", "38", "39")),
    Visa("visa", "Visa", listOf("4")),
    MasterCard("mastercard", "Mastercard", listOf("2221", "2222", "2223", "2224", "2225", "2226", "2227", "2228", "2229", "223", "224", "225", "226", "227", "228", "229", "23", "24", "25", "26", "270", "271", "2720", "50", "51", "52", "53", "54", "55", "67")),
    UnionPay("unionpay", "UnionPay", listOf("62")),
    Unknown("unknown", "Unknown", emptyList());

    val icon: Int get() = android.R.drawable.ic_secure

    companion object {
        @JvmStatic
        fun fromCode(code: String?): CardBrand = values().firstOrNull { it.code.equals(code, ignoreCase = true) } ?: Unknown

        internal fun fromCardNumber(number: String): CardBrand = values().firstOrNull { brand -> brand.prefixes.any { number.startsWith(it) } } ?: Unknown
    }
}
