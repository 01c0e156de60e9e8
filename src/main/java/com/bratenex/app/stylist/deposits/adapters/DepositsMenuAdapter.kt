/*
 * Shows a list of deposit settings rows with blank spacer rows between them. setData swaps in a
 * new list and redraws everything. getItemViewType turns each row's type enum into its ordinal,
 * and onCreateViewHolder turns that ordinal back into the enum to pick a layout. onBindViewHolder
 * fills each row with a title, one of three trailing widgets and an optional fee label. Row clicks
 * and switch toggles go out through DepositsMenuItemListener, and nothing is reported when the
 * listener is null.
 */
package com.bratenex.app.stylist.deposits.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bratenex.app.R
import com.bratenex.app.stylist.deposits.models.DepositsMenuItem
import com.bratenex.app.stylist.deposits.models.DepositsMenuItemFragmentTypes
import com.bratenex.app.stylist.deposits.models.DepositsMenuItemTypes
import java.util.Currency

class DepositsMenuAdapter(val mDepositsMenuItemListener: DepositsMenuItemListener?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A null list counts as empty, so getItemCount returns 0 and nothing is bound.
     */
    var mDepositsMenuItems: List<DepositsMenuItem>? = null

    interface DepositsMenuItemListener {
        fun onItemClicked(fragmentType: DepositsMenuItemFragmentTypes)
        fun onSwitchChanged(switchState: Boolean?, type: String)
    }

    fun setData(data: List<DepositsMenuItem>?) {
        mDepositsMenuItems = data
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // A row whose type is null still gets the item layout, but onBindViewHolder leaves it
        // unfilled through its null branch.
        return mDepositsMenuItems?.get(position)?.type?.ordinal ?: DepositsMenuItemTypes.ITEM.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is always an ordinal from getItemViewType, so indexing values() recovers the
        // enum. Every type except SPACE gets the item layout.
        val types = DepositsMenuItemTypes.values()[viewType]
        val inflater = LayoutInflater.from(parent.context)

        return when (types) {
            DepositsMenuItemTypes.SPACE -> {
                val view = inflater.inflate(R.layout.rv_profile_menu_space_item, parent, false)
                DepositsMenuSpaceHolder(view)
            }
            else -> {
                val view = inflater.inflate(R.layout.rv_deposits_menu_item, parent, false)
                DepositsMenuItemHolder(view)
            }
        }
    }

    override fun getItemCount(): Int {
        return mDepositsMenuItems?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mDepositsMenuItems?.get(position)
        when (item?.type) {
            DepositsMenuItemTypes.ITEM -> {
                val holder = holder as DepositsMenuItemHolder
                item.let {
                    // title holds a string resource id, and minAge fills that string's format
                    // argument when it is present.
                    if (it.minAge != null) {
                        holder.title?.text = it.title?.let { it1 -> holder.title?.context?.resources?.getString(it1, item.minAge) }
                    } else {
                        holder.title?.text = it.title?.let { it1 -> holder.title?.context?.resources?.getString(it1) }
                    }

                    // Only one trailing widget is shown, chosen in order: switchState first, then
                    // status, then the arrow.
                    if (it.switchState != null) {
                        // A recycled holder may still carry the previous row's listener, so it is
                        // cleared before isChecked is set. Otherwise setting the state here would
                        // send onSwitchChanged as if the user had toggled it.
                        holder.stateSwitch?.setOnCheckedChangeListener(null)
                        holder.stateSwitch?.isChecked = it.switchState == true
                        setSwitchListener(holder.stateSwitch, it.switchType)
                        holder.stateContainer?.visibility = View.VISIBLE
                        holder.statusContainer?.visibility = View.GONE
                        holder.arrowContainer?.visibility = View.GONE
                    } else {
                        if (it.status != null) {
                            if (it.status == true) {
                                holder.statusTextView?.text = holder.statusTextView?.context?.resources?.getString(R.string.deposits_menu_status_on)
                            } else {
                                holder.statusTextView?.text = holder.statusTextView?.context?.resources?.getString(R.string.deposits_menu_status_off)
                            }
                            holder.stateContainer?.visibility = View.GONE
                            holder.statusContainer?.visibility = View.VISIBLE
                            holder.arrowContainer?.visibility = View.GONE

                        } else {
                            holder.stateContainer?.visibility = View.GONE
                            holder.statusContainer?.visibility = View.GONE
                            holder.arrowContainer?.visibility = View.VISIBLE
                        }
                    }

                    // The listener is replaced on every bind, so clicks always act on the current
                    // item. Rows with a null fragmentType ignore clicks.
                    holder.itemView?.setOnClickListener {
                        item.fragmentType?.let { mDepositsMenuItemListener?.onItemClicked(it) }
                    }

                    // The fee is hidden first so a recycled view never keeps another row's fee. It
                    // is shown only when policy.deposit is 1.
                    holder.fee?.visibility = View.GONE
                    item.rsp?.let {
                        it.policy?.let {
                            if (it.deposit == 1) {
                                holder.fee?.visibility = View.VISIBLE
                                // Fixed deposits show currency symbol and amount, others a percentage
                                if (it.depositType == "fixed") {
                                    // Currency.getInstance expects an ISO 4217 code and throws
                                    // when the code is unknown.
                                    holder.fee?.text = String.format("(%s %d)",
                                        Currency.getInstance(item.rsp?.currency)?.symbol ?: null, it.depositFee)
                                } else {
                                    // Non-fixed fees are shown as a percentage; for example, a
                                    // depositFee of 15 gives "(15 %)".
                                    holder.fee?.text = String.format("(%d %%)", it.depositFee)
                                }
                            }
                        }
                    }
                }
            }

            DepositsMenuItemTypes.SPACE -> {
                // Spacer rows have nothing to bind.
                val holder = holder as DepositsMenuSpaceHolder
            }
            null -> {}
        }
    }

    /**
     * The listener reports the new checked state together with the row's switchType. When that
     * type is null, toggles are not reported.
     */
    fun setSwitchListener(s: Switch?, type: String?) {
        s?.setOnCheckedChangeListener { _, b ->
            type?.let {
                mDepositsMenuItemListener?.onSwitchChanged(b, it)
            }
        }
    }

    /**
     * Each view is looked up once per holder. The fields are nullable, so when an id is missing,
     * the setters that use it do nothing.
     */
    class DepositsMenuItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        var title: TextView? = view.findViewById(R.id.name)
        var statusContainer: RelativeLayout? = view.findViewById(R.id.rl_status_container)
        var stateContainer: RelativeLayout? = view.findViewById(R.id.rl_state_container)
        var statusTextView: TextView? = view.findViewById(R.id.status)
        var stateSwitch: Switch? = view.findViewById(R.id.sw_state)
        var arrowContainer: RelativeLayout? = view.findViewById(R.id.rl_arrow_container)
        var fee : TextView? = view.findViewById(R.id.fee)
    }

    class DepositsMenuSpaceHolder(view: View) : RecyclerView.ViewHolder(view)
}
