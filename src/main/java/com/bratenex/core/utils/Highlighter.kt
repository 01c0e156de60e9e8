/*
 * Turns words inside a TextView's current text into clickable spans that hand a link string to a
 * listener, which opens the link with ChromeTab by default. A Builder collects the word/link
 * pairs, the colors, the underline flag and the listener. build wraps them in a Highlighter, and
 * highlight then replaces the view's text with a spannable copy that carries one span per pair.
 * The view is held weakly. Any failure is printed and swallowed, so the text stays as it was.
 */
package com.bratenex.core.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.bratenex.core.ChromeTab
import java.lang.ref.WeakReference

class Highlighter private constructor(private val builder: Builder) {

    companion object {
        /**
         * 0 means unset: the span text then falls back to the paint's link color, while
         * highlightColor is applied as given.
         */
        const val defaultColor = 0
    }

    fun highlight() {
        try {
            applyHighlight()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Throws(NullPointerException::class)
    private fun applyHighlight() {
        // Fails if the view has already been garbage-collected.
        val tv = builder.textView.get()
                ?: throw NullPointerException("Highlighter textView in null")
        val spannable = SpannableString(tv.text)
        for ((word, link) in builder.text) {

            // A word may be a string resource id, resolved through the view's context, or a
            // literal string.
            val wordString = when (word) {
                is Int -> tv.context.resources.getString(word)
                is String -> word
                else -> throw ClassCastException("Highlighter ClassCastException word in pair is " +
                        "not string or int")
            }

            setSpan(tv, wordString, link, spannable)
        }
        tv.highlightColor = builder.highlightColor
        // Without LinkMovementMethod the view would not dispatch taps to the clickable spans.
        tv.movementMethod = LinkMovementMethod.getInstance()
        tv.setText(spannable, TextView.BufferType.SPANNABLE)
    }

    private fun setSpan(tv: TextView, word: String, link: String, spannable: SpannableString) {
        val clickableSpan = object : ClickableSpan() {
            override fun updateDrawState(paint: TextPaint) {
                paint.color = if (builder.textColor != defaultColor) {
                    builder.textColor
                } else {
                    paint.linkColor
                }
                paint.isUnderlineText = builder.isUnderline
            }

            // Focus is cleared and the view redrawn before the listener receives this span's link.
            override fun onClick(view: View) {
                view.clearFocus()
                view.cancelPendingInputEvents()
                view.invalidate()
                builder.listener.invoke(link)
            }
        }
        // Only the first occurrence is spanned: for "Read terms" and "terms" the span covers 5 to
        // 10. An absent word gives -1, setSpan throws, and setText is never reached.
        val wordStartIndex = tv.text.toString().indexOf(word)
        spannable.setSpan(clickableSpan, wordStartIndex, wordStartIndex + word.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    @HighlighterDsl
    class Builder(internal val textView: WeakReference<TextView>) {
        @JvmField
        var text: Array<out Pair<Any, String>> = emptyArray()
        @JvmField
        var textColor: Int = defaultColor
        @JvmField
        var highlightColor: Int = defaultColor
        @JvmField
        var isUnderline: Boolean = true
        @JvmField
        var listener: (link: String) -> Unit = { ChromeTab.openLink(it) }

        /**
         * Replaces any earlier pairs instead of adding to them.
         */
        fun setText(vararg texts: Pair<Any, String>): Builder {
            this.text = texts
            return this
        }

        fun setTextColor(color: Int): Builder {
            textColor = color
            return this
        }

        fun setHighlightColor(color: Int): Builder {
            highlightColor = color
            return this
        }

        fun setIsUnderline(isUnderline: Boolean): Builder {
            this.isUnderline = isUnderline
            return this
        }

        fun setOnClickListener(listener: (link: String) -> Unit): Builder {
            this.listener = listener
            return this
        }

        fun build() = Highlighter(this)
    }


}
