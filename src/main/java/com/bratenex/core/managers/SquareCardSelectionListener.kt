/*
 * Turns a list-dialog pick into a card callback: the chosen index selects the Square card from the
 * list, which is passed on before the dialog is dismissed.
 */
package com.bratenex.core.managers

import com.afollestad.materialdialogs.MaterialDialog
import com.bratenex.core.net.models.SquareCard

class SquareCardSelectionListener(private val completion: (SquareCard) -> Unit, private val cards: List<SquareCard>) : (MaterialDialog, Int, CharSequence) -> Unit {
    override fun invoke(dialog: MaterialDialog, index: Int, text: CharSequence) {
        completion(cards[index])
        dialog.dismiss()
    }

}
