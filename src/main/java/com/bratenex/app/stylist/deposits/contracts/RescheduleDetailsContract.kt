/*
 * Declares the reschedule contract: the view declares no members, and the presenter's save accepts
 * a null model.
 */
package com.bratenex.app.stylist.deposits.contracts

import com.bratenex.app.stylist.deposits.models.SaveStylistPolicyModel

interface RescheduleDetailsContract {

    interface View

    interface Presenter {
        fun saveStylistPolicy(saveStylistPolicyModel: SaveStylistPolicyModel?, fromCheckbox: Boolean)
    }
}
