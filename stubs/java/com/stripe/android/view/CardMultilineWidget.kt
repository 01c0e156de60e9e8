// Stand-in for Stripe Android 20.47 (com.stripe.android.view): card number, expiry, CVC and postal code fields that make the card's create params.
package com.stripe.android.view

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import com.stripe.android.model.PaymentMethodCreateParams
import java.util.Calendar

class CardMultilineWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val number = field("Card number", CardInputListener.FocusField.CardNumber)
    private val expiry = field("MM/YY", CardInputListener.FocusField.ExpiryDate)
    private val cvc = field("CVC", CardInputListener.FocusField.Cvc)
    private val postalCode = field("Postal code", CardInputListener.FocusField.PostalCode)
    private var listener: CardInputListener? = null

    init {
        orientation = VERTICAL
        listOf(number, expiry, cvc, postalCode).forEach { addView(it) }
        postalCode.inputType = InputType.TYPE_CLASS_TEXT
        expiry.inputType = InputType.TYPE_CLASS_DATETIME
        watch(number) { if (numberValid()) listener?.onCardComplete() }
        watch(expiry) { if (expiryValid() != null) listener?.onExpirationComplete() }
        watch(cvc) { if (cvcValid()) listener?.onCvcComplete() }
        watch(postalCode) { if (postalCode.text.isNotBlank()) listener?.onPostalCodeComplete() }
    }

    fun setCardInputListener(listener: CardInputListener?) {
        this.listener = listener
    }

    /** The entered card, or null (and the wrong fields marked) when it is not a valid card. */
    val paymentMethodCreateParams: PaymentMethodCreateParams?
        get() {
            val exp = expiryValid()
            number.error = if (numberValid()) null else "Your card's number is invalid."
            expiry.error = if (exp != null) null else "Your card's expiration date is invalid."
            cvc.error = if (cvcValid()) null else "Your card's security code is invalid."
            if (!numberValid() || exp == null || !cvcValid()) return null
            return PaymentMethodCreateParams(digits(number), exp.first, exp.second, digits(cvc), postalCode.text.toString().trim().ifEmpty { null })
        }

    private fun field(hint: String, focus: CardInputListener.FocusField) = EditText(context).apply {
        this.hint = hint
        inputType = InputType.TYPE_CLASS_NUMBER
        setOnFocusChangeListener { _, hasFocus -> if (hasFocus) listener?.onFocusChange(focus) }
    }

    private fun watch(field: EditText, onChange: () -> Unit) = field.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) = onChange()
    })

    private fun digits(field: EditText) = field.text.filter { it.isDigit() }.toString()

    /** 12 to 19 digits passing the Luhn check. */
    private fun numberValid(): Boolean {
        val d = digits(number)
        // Any 12 to 19 digits (spaces allowed) that pass the Luhn check are accepted, whereas
        // Stripe's widget checks the length the card's brand needs.
        if (d.length !in 12..19 || d.length != number.text.count { it != ' ' }) return false
        return d.reversed().mapIndexed { i, c -> (c - '0').let { if (i % 2 == 1) (it * 2).let { x -> if (x > 9) x - 9 else x } else it } }.sum() % 10 == 0
    }

    /** MM/YY (or MM/YYYY) not in the past, as (month, year). */
    private fun expiryValid(): Pair<Int, Int>? {
        val parts = expiry.text.split("/").map { it.trim() }
        val month = parts.getOrNull(0)?.toIntOrNull() ?: return null
        val year = parts.getOrNull(1)?.toIntOrNull()?.let { if (it < 100) 2000 + it else it } ?: return null
        val now = Calendar.getInstance()
        val current = now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1
        return if (month in 1..12 && year * 12 + month >= current) month to year else null
    }

    private fun cvcValid() = digits(cvc).length in 3..4
}
