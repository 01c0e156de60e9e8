/*
 * Produces the deposits settings menu as a single list wrapped in an Observable that emits once
 * and completes. Entry rows alternate with SPACE rows, starting and ending with a spacer, so the
 * list holds six ITEM entries and seven spacers. Each entry pairs a string resource with a
 * fragment type. Some entries also carry a status flag, an age value or the policy response that
 * the caller passes in.
 */
package com.bratenex.app.stylist.deposits.observable

import com.bratenex.app.R
import com.bratenex.app.stylist.deposits.models.DepositsMenuItem
import com.bratenex.app.stylist.deposits.models.DepositsMenuItemFragmentTypes
import com.bratenex.app.stylist.deposits.models.DepositsMenuItemTypes
import com.bratenex.app.stylist.deposits.models.DepositsStylistPolicyResponseModel

import io.reactivex.Observable

import java.util.ArrayList

/**
 * Builds the list of entries shown in the deposits settings menu, separated by spacer rows.
 */
class DepositsMenuObservable {

    fun getProfileMenuItems(
            depositsDetailsStatus: Boolean?, rsp: DepositsStylistPolicyResponseModel?,
            cancellationStatus: Boolean?, appointmentOnlySwitch: Boolean, walkIn: Boolean,
            reschedule: Boolean, minAge: Int?
    ): Observable<List<DepositsMenuItem>> {
        // The list is built inside create, so each subscriber gets a freshly built list. That list
        // uses the argument values captured when getProfileMenuItems was called.
        return Observable.create { emitter ->
            val items = ArrayList<DepositsMenuItem>()
            // Spacer rows pass null in every position except the SPACE type.
            items.add(DepositsMenuItem(null, null, null, null, DepositsMenuItemTypes.SPACE, null, null, null))
            // Only the deposits entry carries rsp, the policy response model; every other entry
            // passes null in that last position.
            items.add(DepositsMenuItem(R.string.deposits_menu_deposits, null, depositsDetailsStatus, null, DepositsMenuItemTypes.ITEM, null, DepositsMenuItemFragmentTypes.DEPOSIT_DETAILS, rsp))
            items.add(DepositsMenuItem(null, null, null, null, DepositsMenuItemTypes.SPACE, null, null, null))
            // The cancellationStatus flag sits in the same third position that the deposits and
            // reschedule entries use for their flags.
            items.add(DepositsMenuItem(R.string.deposits_menu_cancellation, null, cancellationStatus, null, DepositsMenuItemTypes.ITEM, null, DepositsMenuItemFragmentTypes.CANCELLATION_DETAILS, null))
            items.add(DepositsMenuItem(null, null, null, null, DepositsMenuItemTypes.SPACE, null, null, null))
            items.add(DepositsMenuItem(R.string.deposits_menu_reschedule, null, reschedule, null, DepositsMenuItemTypes.ITEM, null, DepositsMenuItemFragmentTypes.RESCHEDULE, null))
            items.add(DepositsMenuItem(null, null, null, null, DepositsMenuItemTypes.SPACE, null, null, null))
            // The per-client restrictions and policy summary entries carry no flag or value, only
            // a title and a fragment type.
            items.add(DepositsMenuItem(R.string.deposits_menu_per_client_restrictions, null, null, null, DepositsMenuItemTypes.ITEM, null, DepositsMenuItemFragmentTypes.CLIENT_RESTRICTIONS, null))
            items.add(DepositsMenuItem(null, null, null, null, DepositsMenuItemTypes.SPACE, null, null, null))
            // minAge goes in the fourth position, which no other entry fills; a null minAge is
            // passed through as null.
            items.add(DepositsMenuItem(R.string.deposits_menu_ages_up, null, null, minAge, DepositsMenuItemTypes.ITEM, null, DepositsMenuItemFragmentTypes.AGES_UP, null))
            items.add(DepositsMenuItem(null, null, null, null, DepositsMenuItemTypes.SPACE, null, null, null))
            items.add(DepositsMenuItem(R.string.deposits_menu_policy_summary, null, null, null, DepositsMenuItemTypes.ITEM, null, DepositsMenuItemFragmentTypes.POLICY_SUMMARY, null))
            items.add(DepositsMenuItem(null, null, null, null, DepositsMenuItemTypes.SPACE, null, null, null))
            // The whole list goes out in one onNext followed by onComplete, and nothing in this
            // block calls onError.
            emitter.onNext(items)
            emitter.onComplete()
        }
    }
}
