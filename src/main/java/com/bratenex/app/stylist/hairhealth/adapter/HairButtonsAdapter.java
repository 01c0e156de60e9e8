/*
 * Shows hair-health options as buttons in a RecyclerView. The selection lives in each
 * ItemHairHealth's itemIsSelected flag, inside a list this adapter shares by reference with the
 * fragment. A click either toggles its own item or makes that item the only one selected,
 * depending on singleItemOnly. After every change the whole list is passed to the fragment's
 * updateListItem.
 */
package com.bratenex.app.stylist.hairhealth.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.bratenex.app.R;
import com.bratenex.app.stylist.hairhealth.models.ItemHairHealth;
import com.bratenex.app.stylist.hairhealth.view.HairHealthSylistFragment;

import java.util.List;

public class HairButtonsAdapter extends RecyclerView.Adapter<HairButtonsAdapter.ViewHolder> {
    private Context context;
    private HairHealthSylistFragment fragment;
    private List<ItemHairHealth> optionCategory;

    /**
     * The raw List is assumed to hold ItemHairHealth entries. The reference is kept rather than
     * copied, so flag changes made here show up in the caller's list, and size and get always read
     * its current contents.
     */
    public HairButtonsAdapter(List list, HairHealthSylistFragment fragment, Context context) {
        this.optionCategory = list;
        this.context = context;
        this.fragment = fragment;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.button_item, null));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final ItemHairHealth item = this.optionCategory.get(position);
        // The button style is chosen from the item's flag at bind time, so a rebind redraws every
        // button to match the list.
        if (item.itemIsSelected) {
            holder.button.setBackgroundColor(this.context.getResources().getColor(R.color.colorAccent));
            holder.button.setTextColor(-1);
        } else {
            holder.button.setBackgroundColor(this.context.getResources().getColor(R.color.colorAccentOpacity));
            holder.button.setTextColor(Color.parseColor("#25283C"));
        }
        // Items in the "developer" category, matched ignoring case, get a percent sign; for
        // example an itemName of "20" is shown as "20%".
        if (item.categoryName.equalsIgnoreCase("developer")) {
            holder.button.setText(item.itemName + "%");
        } else {
            holder.button.setText(item.itemName);
        }
        // The listener captures this bind's item, holder and position, and a later rebind replaces
        // it with a new one.
        holder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Multi-select items toggle only themselves. The button is restyled in place
                // without notifying the adapter, and then the list is reported to the fragment.
                if (!item.singleItemOnly) {
                    if (item.itemIsSelected) {
                        holder.button.setBackgroundColor(HairButtonsAdapter.this.context.getResources().getColor(R.color.colorAccentOpacity));
                        holder.button.setTextColor(Color.parseColor("#25283C"));
                        item.itemIsSelected = false;
                    } else {
                        holder.button.setBackgroundColor(HairButtonsAdapter.this.context.getResources().getColor(R.color.colorAccent));
                        holder.button.setTextColor(-1);
                        item.itemIsSelected = true;
                    }
                    HairButtonsAdapter.this.updateItemsInTheList();
                    return;
                }
                // Single-select items become the only selected entry. For example, tapping index 1
                // of three items leaves the flags as false, true, false. A full rebind follows so
                // the other buttons lose their selected style. Tapping an item that is already
                // selected keeps it selected.
                HairButtonsAdapter.this.resetAllItemsExcept(position);
                HairButtonsAdapter.this.resetRecycleViewItems();
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.optionCategory.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private Button button;

        public ViewHolder(View itemView) {
            super(itemView);
            this.button = (Button) itemView.findViewById(R.id.button_item);
        }
    }

    private void resetRecycleViewItems() {
        notifyDataSetChanged();
    }

    /**
     * Overwrites every item's flag, not just the changed ones, and reports the list to the
     * fragment before the caller triggers the rebind.
     */
    private void resetAllItemsExcept(int index) {
        for (int i = 0; i < this.optionCategory.size(); i++) {
            ItemHairHealth oneItem = this.optionCategory.get(i);
            if (i == index) {
                oneItem.itemIsSelected = true;
            } else {
                oneItem.itemIsSelected = false;
            }
        }
        updateItemsInTheList();
    }

    /**
     * Passes the same list object to the fragment, not a copy, so both sides see the same flags.
     */
    public void updateItemsInTheList() {
        this.fragment.updateListItem(this.optionCategory);
    }
}
