// Stand-in for Square In-App Payments 1.6 (sqip): the card entry screen; its card becomes a nonce.
package sqip

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import java.util.Calendar

/** Returns RESULT_OK with the nonce, or RESULT_CANCELED without one on Back. */
class CardEntryActivity : Activity() {
    private lateinit var number: EditText
    private lateinit var expiry: EditText
    private lateinit var cvv: EditText
    private var postalCode: EditText? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val form = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        fun field(hint: String, type: Int) = EditText(this).apply { this.hint = hint; inputType = type; form.addView(this) }
        number = field("Card number", InputType.TYPE_CLASS_NUMBER)
        expiry = field("MM/YY", InputType.TYPE_CLASS_DATETIME)
        cvv = field("CVV", InputType.TYPE_CLASS_NUMBER)
        if (intent.getBooleanExtra(CardEntry.COLLECT_POSTAL_CODE, true)) postalCode = field("Postal code", InputType.TYPE_CLASS_TEXT)
        form.addView(Button(this).apply { text = "Save card"; setOnClickListener { save() } })
        setContentView(form)
        setResult(RESULT_CANCELED)
    }

    private fun save() {
        val digits = number.text.toString().replace(" ", "")
        val exp = expiry(expiry.text.toString())
        val postal = postalCode?.text?.toString()?.trim()
        number.error = if (luhn(digits)) null else "Card number is invalid"
        expiry.error = if (exp != null) null else "Expiration date is invalid"
        cvv.error = if (cvv.text.matches(Regex("\\d{3,4}"))) null else "CVV is invalid"
        postalCode?.error = if (postal.isNullOrEmpty()) "Postal code is required" else null
        if (listOf(number, expiry, cvv, postalCode).any { it?.error != null } || exp == null) return
        // The nonce is built on the device from the entered fields, while the Square In-App
        // Payments SDK gets its nonce from Square's servers.
        val nonce = "cnon:card-${brand(digits)}-${digits.takeLast(4)}-%02d-%d".format(exp.first, exp.second) + (postal?.let { "-$it" } ?: "")
        setResult(RESULT_OK, Intent().putExtra(CardEntry.NONCE, nonce))
        finish()
    }

    private fun luhn(d: String) = d.matches(Regex("\\d{12,19}")) &&
        d.reversed().mapIndexed { i, c -> (c - '0').let { if (i % 2 == 1) (it * 2).let { x -> if (x > 9) x - 9 else x } else it } }.sum() % 10 == 0

    /** MM/YY or MM/YYYY not in the past, as (month, year). */
    private fun expiry(text: String): Pair<Int, Int>? {
        val m = Regex("\\s*(\\d{1,2})\\s*/\\s*(\\d{2}|\\d{4})\\s*").matchEntire(text) ?: return null
        val month = m.groupValues[1].toInt()
        val year = m.groupValues[2].toInt().let { if (it < 100) it + 2000 else it }
        val now = Calendar.getInstance()
        return if (month in 1..12 && year * 12 + month >= now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1) month to year else null
    }

    private fun brand(d: String) = when {
        d.startsWith("4") -> "VISA"
        d.matches(Regex("(5[1-5]|2[2-7]).*")) -> "MASTERCARD"
        d.matches(Regex("3[47].*")) -> "AMERICAN_EXPRESS"
        d.matches(Regex("6(011|5|4[4-9]).*")) -> "DISCOVER"
        else -> "OTHER_BRAND"
    }
}
