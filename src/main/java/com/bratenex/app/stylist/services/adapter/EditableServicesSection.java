/*
 * Renders one group of services as a section of a sectioned RecyclerView: a header with the group
 * name and count, then one swipeable row per service showing its name, formatted price and an
 * active switch. Row gestures become calls on EditableServicesInterface. Tapping a closed row
 * selects the service, flipping the switch reports the new state, and the revealed delete button
 * reports the service id. The section never changes the list or the models itself, so what each
 * callback does is up to the listener.
 */
package com.bratenex.app.stylist.services.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.bratenex.app.R;
import com.bratenex.core.models.ServicesModel.ServiceModel;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;

public class EditableServicesSection extends Section {
    private String title;
    private ArrayList<ServiceModel> list;
    private Context mContext;

    private EditableServicesInterface editableServicesInterface;
    private String currency;

    public interface EditableServicesInterface {
        void onSelected(ServiceModel service);
        void onSwitched(ServiceModel service, boolean enabled);
        void onDeleted(int id);
    }

    public EditableServicesSection(String sectionName, ArrayList<ServiceModel> list, Context mContext, EditableServicesInterface editableServicesInterface, String currency) {
        super(SectionParameters.builder()
                .itemResourceId(R.layout.item_editable_service_row)
                .headerResourceId(R.layout.item_service_section_header)
                .build());

        // The count is taken once here. For example, "Hair" with three services gives "Hair(3)".
        // Later changes to the list do not update the header.
        this.title = String.format("%s(%s)", sectionName, list.size());
        this.list = list;
        this.mContext = mContext;
        this.editableServicesInterface = editableServicesInterface;
        this.currency = currency;
    }

    @Override
    public int getContentItemsTotal() {
        return list.size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ItemViewHolder itemHolder = (ItemViewHolder) holder;
        final ServiceModel item = list.get(position);

        // Dragging from the left edge slides the row aside to uncover bottom_wrapper, which holds
        // the delete button. Right swipes are turned off.
        itemHolder.swipeRevealLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
        itemHolder.swipeRevealLayout.addDrag(SwipeLayout.DragEdge.Left, itemHolder.bottom_wrapper);
        itemHolder.swipeRevealLayout.setRightSwipeEnabled(false);

        itemHolder.name.setText(item.name);
        // Starts from the device locale's currency format and swaps in the given currency code. An
        // unrecognised code throws IllegalArgumentException, which is only logged, so the price
        // then shows in the locale's default currency.
        NumberFormat n = NumberFormat.getCurrencyInstance();
        try {
            n.setCurrency(Currency.getInstance(currency));
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        itemHolder.price.setText(n.format(item.price));
        // The listener is removed before setChecked so that restoring a recycled row's state does
        // not fire onSwitched for this service or for one bound earlier.
        itemHolder.enable.setOnCheckedChangeListener(null);
        if (item.active == 1) {
            itemHolder.enable.setChecked(true);
        } else {
            itemHolder.enable.setChecked(false);
        }

        itemHolder.enable.setOnCheckedChangeListener((compoundButton, enabled) -> {
            editableServicesInterface.onSwitched(item, enabled);
        });

        // Asks the swipe layout to close first, then reports a selection only if the layout's
        // status reads Close afterwards.
        itemHolder.parentLayout.setOnClickListener(v -> {
            itemHolder.swipeRevealLayout.close();

            if (itemHolder.swipeRevealLayout.getOpenStatus() == SwipeLayout.Status.Close) {
                editableServicesInterface.onSelected(item);
            }
        });

        itemHolder.deleteService.setOnClickListener(v -> {
            editableServicesInterface.onDeleted(item.id);
        });

        // The trash button opens the row the same way a left drag would, revealing deleteService.
        itemHolder.deleteBtn.setOnClickListener(view -> {
            itemHolder.swipeRevealLayout.open(true, SwipeLayout.DragEdge.Left);
        });
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        final HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
        headerHolder.title.setText(title);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder{
        TextView name;
        TextView price;
        Switch enable;
        FrameLayout parentLayout;
        Button deleteService;
        SwipeLayout swipeRevealLayout;
        LinearLayout bottom_wrapper;
        ImageButton deleteBtn;

        ItemViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            price = itemView.findViewById(R.id.price);
            enable = itemView.findViewById(R.id.enable);
            parentLayout = itemView.findViewById(R.id.clickarea);
            deleteService = itemView.findViewById(R.id.deleteService);
            swipeRevealLayout = itemView.findViewById(R.id.swipeRevealLayout);
            bottom_wrapper = itemView.findViewById(R.id.bottom_wrapper);
            deleteBtn = itemView.findViewById(R.id.delete_btn);

        }
    }

    private static class HeaderViewHolder extends RecyclerView.ViewHolder {

        private final TextView title;

        HeaderViewHolder(View view) {
            super(view);

            title = view.findViewById(R.id.title);

        }
    }
}
