/*
 * Pairs statements with settings, and setUniqueIds numbers them in place.
 */
package com.bratenex.core.net.models.stylists

import com.bratenex.core.net.models.BaseModel

data class GetStatementsResponse(
        var statements: List<Statement>,
        var settings: Settings
) : BaseModel() {

    /**
     * Statements get 0, 1, 2 in list order, but months restart at 0 per statement, so two
     * statements of three months each both hold month ids 0 to 2.
     */
    fun setUniqueIds() {
        var counterId = 0

        for (i in 0 until statements.size) {
            val stat = statements[i]
            stat.id = counterId.toLong()
            counterId++
            for (i in 0 until stat.items.size) {
                // Throws ClassCastException if an item is not a MonthStatements.
                val month = stat.items[i] as MonthStatements
                month.id = i.toLong()
            }
        }
    }

}
