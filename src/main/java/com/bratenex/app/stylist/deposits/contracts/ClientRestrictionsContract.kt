/*
 * Declares the client-restrictions screen contract: the presenter searches clients, loads the
 * stylist policy and saves per-client fee options, while the view gets the client list with that
 * policy, plus empty, loading, connectivity and error feedback.
 */
package com.bratenex.app.stylist.deposits.contracts

import com.bratenex.app.stylist.deposits.models.ClientsListModel
import com.bratenex.app.stylist.deposits.models.DepositsStylistPolicyResponseModel

interface ClientRestrictionsContract {
    interface RestrictionView {
        /**
         * The policy may be null, so implementations must handle it being missing.
         */
        fun populateAdapter(list: List<ClientsListModel.SubClientsModel>, stylistPolicy: DepositsStylistPolicyResponseModel?)
        fun initSearchView()
        /**
         * The default of false means that calling this with no argument hides the empty view.
         */
        fun showEmptyView(show: Boolean = false)
        fun showLoadingDialog()
        fun hideLoadingDialog()
        fun showInternetConnectionError()
        fun showErrorDialog(resource: Int)
        fun showErrorDialog(message: String?)

    }

    interface Presenter {
        fun searchClients(name: String)
        fun getStylistPolicy()
        fun saveClientFeeOptions(client: ClientsListModel.SubClientsModel)
    }

}
