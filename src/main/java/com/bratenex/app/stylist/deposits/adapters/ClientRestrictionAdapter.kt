/*
 * Shows one row per client with four fee switches: cancellation, deposit, late and reschedule.
 * setClientList stores a copy of the list together with the stylist policy and redraws every row,
 * and clearData empties both. Each row shows a switch only when the stylist policy has that fee
 * set to 1, and checks it from the client's own flag. A tap flips the flag, writes it into the
 * client object and hands that object to the listener for saving. toMutableList copies the list
 * but not the clients, so these writes also change the caller's objects.
 */
package com.bratenex.app.stylist.deposits.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bratenex.app.R
import com.bratenex.app.databinding.RvPerClientRestrictionsBinding
import com.bratenex.app.stylist.deposits.models.ClientsListModel.SubClientsModel
import com.bratenex.app.stylist.deposits.models.DepositsStylistPolicyResponseModel
import com.bratenex.core.toBoolean
import com.bratenex.core.toInt

/**
 * With a null listener, a tap still changes the switch on screen, but the client's flag is neither
 * updated nor saved.
 */
class ClientRestrictionAdapter(private val clientRestrictionAdapterListener: ClientRestrictionAdapterListener?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var mAllClientsList: MutableList<SubClientsModel> = mutableListOf()
    private var stylistPolicy: DepositsStylistPolicyResponseModel? = null
    interface ClientRestrictionAdapterListener {
        fun saveClientFeeOptions(client: SubClientsModel)
    }

    fun setClientList(list: List<SubClientsModel>, stylistPolicy: DepositsStylistPolicyResponseModel?) {
        this.mAllClientsList = list.toMutableList()
        this.stylistPolicy = stylistPolicy
        // Both the rows and the policy that controls switch visibility change, so every row is
        // rebound.
        notifyDataSetChanged()
    }

    fun clearData() {
        mAllClientsList.clear()
        stylistPolicy = null
        notifyDataSetChanged()
    }
    /**
     * onCreateViewHolder only ever creates PerClientRestrictionHolder, so this cast holds.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PerClientRestrictionHolder).bind(
            mAllClientsList[position],
            stylistPolicy,
            clientRestrictionAdapterListener
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: RvPerClientRestrictionsBinding =
            RvPerClientRestrictionsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PerClientRestrictionHolder(binding)
    }

    override fun getItemCount(): Int {
        return mAllClientsList.size
    }

    class PerClientRestrictionHolder(private val view: RvPerClientRestrictionsBinding) : RecyclerView.ViewHolder(
        view.root
    ) {
        /**
         * Returns the result of the last click-listener registration, which onBindViewHolder
         * ignores.
         */
        fun bind(
            client: SubClientsModel,
            stylistPolicy: DepositsStylistPolicyResponseModel?,
            clientRestrictionAdapterListener: ClientRestrictionAdapterListener?
        ): Unit? {
            view.txtClientName.text = String.format(
                "%s %s",
                client.first_name,
                client.last_name
            )
            // For example, 5 appointments produces "5 " followed by the resource string.
            view.txtNrAppts.text = StringBuilder("""${client.appointments_last_year} ${view.root.context.resources?.getString(
                R.string.last_appointments_text
            )}""")
            view.switchCancellationFee.isEnabled = false
            view.switchDepositFee.isEnabled = false
            view.switchLateFee.isEnabled = false
            // reflect the client's saved fee options

            view.switchCancellationFee?.isChecked = client.policy.cancel == 1
            view.switchDepositFee?.isChecked = client.policy.deposit == 1
            view.switchLateFee?.isChecked = client.policy.beingLate == 1
            view.switchRescheduleFee.isChecked = client.policy.reschedule==1
            view.switchCancellationFee?.isEnabled = true
            view.switchDepositFee?.isEnabled = true
            view.switchLateFee?.isEnabled = true
            view.switchRescheduleFee.isEnabled = true
            // only offer the fees the stylist has enabled in general
            view.switchCancellationFee.visibility = if (stylistPolicy?.policy?.cancel == 1) View.VISIBLE else View.GONE
            view.switchDepositFee.visibility = if (stylistPolicy?.policy?.deposit == 1) View.VISIBLE else View.GONE
            view.switchLateFee.visibility = if (stylistPolicy?.policy?.beingLate == 1) View.VISIBLE else View.GONE
            view.switchRescheduleFee.visibility = if (stylistPolicy?.policy?.reschedule == 1) View.VISIBLE else View.GONE
            // Rows are recycled, so each bind replaces the listener, and a tap always acts on the
            // client currently bound to the row.
            view.switchCancellationFee?.setOnClickListener {
                view.switchCancellationFee.isChecked
                if (view.switchCancellationFee != null) {
                    // A click has already toggled the switch, but this line sets the state from
                    // the negated stored flag instead, so the stored flag decides what is shown.
                    view.switchCancellationFee.isChecked = !(client.policy.cancel.toBoolean())
                    clientRestrictionAdapterListener?.let {
                        // The flag is taken back from the switch through toInt. No notify call
                        // follows, so the row keeps the state set here.
                        client.policy.cancel = view.switchCancellationFee.isChecked.toInt()
                        clientRestrictionAdapterListener.saveClientFeeOptions(
                            client
                        )
                    }
                }

            }
            // Follows the same steps as the cancellation switch, using the deposit flag.
            view.switchDepositFee?.setOnClickListener {
                if (view.switchDepositFee != null) {
                    view.switchDepositFee.isChecked = !(client.policy.deposit.toBoolean())
                    clientRestrictionAdapterListener?.let {
                        client.policy.deposit = view.switchDepositFee.isChecked.toInt()
                        clientRestrictionAdapterListener.saveClientFeeOptions(
                            client
                        )
                    }
                }

            }
            // Follows the same steps for the beingLate flag.
            view.switchLateFee?.setOnClickListener {
                if (view.switchLateFee != null) {
                    view.switchLateFee.isChecked = !(client.policy.beingLate.toBoolean())
                    clientRestrictionAdapterListener?.let {
                        client.policy.beingLate = view.switchLateFee.isChecked.toInt()
                        clientRestrictionAdapterListener.saveClientFeeOptions(
                            client
                        )
                    }
                }

            }
            // Follows the same steps for the reschedule flag; the result of this registration is
            // what bind returns.
            return view.switchRescheduleFee?.setOnClickListener {

                if (view.switchRescheduleFee != null) {
                    view.switchRescheduleFee.isChecked = !(client.policy.reschedule.toBoolean())
                    clientRestrictionAdapterListener?.let {
                        client.policy.reschedule = view.switchRescheduleFee.isChecked.toInt()
                        clientRestrictionAdapterListener.saveClientFeeOptions(
                            client
                        )
                    }
                }

            }
        }
    }
}
