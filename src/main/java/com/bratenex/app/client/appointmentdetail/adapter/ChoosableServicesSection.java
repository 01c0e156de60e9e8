/*
 * A Section for the sectioned RecyclerView adapter library. The library sizes it with
 * getContentItemsTotal, builds holders from the two layouts given to super, and then calls
 * onBindHeaderViewHolder and onBindItemViewHolder to fill them. Each row reads one ServiceModel
 * from list, which is stored by reference rather than copied. Toggling a switch only passes the
 * model and its new state to EditableServicesInterface, and nothing in the section writes
 * model.selected.
 */
package com.bratenex.app.client.appointmentdetail.adapter;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratenex.app.R;
import com.bratenex.core.models.ServicesModel;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;

/**
 * The client's section of an appointment's services: a header with the category, then one row per
 * service ("2 x Cut", the price when shown) with a switch that reports the choice.
 */
public class ChoosableServicesSection extends Section {

    private final String title;
    private final ArrayList<ServicesModel.ServiceModel> list;
    private final EditableServicesInterface editableServicesInterface;
    private final boolean displayPrices;
    private final boolean enableChanges;
    private final String currency;

    public ChoosableServicesSection(String title, ArrayList<ServicesModel.ServiceModel> list,
                                    EditableServicesInterface editableServicesInterface,
                                    Boolean displayPrices, Boolean enableChanges, String currency) {
        super(SectionParameters.builder()
                .itemResourceId(R.layout.item_appointment_service_row)
                .headerResourceId(R.layout.item_service_header)
                .build());
        this.title = title;
        this.list = list;
        this.editableServicesInterface = editableServicesInterface;
        // displayPrices and enableChanges arrive boxed and are unboxed here, so passing null for
        // either throws NullPointerException in the constructor.
        this.displayPrices = displayPrices;
        this.enableChanges = enableChanges;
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
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        ServicesModel.ServiceModel model = list.get(position);
        itemHolder.name.setText(model.qty + " x " + model.name);
        // A new formatter is made for each bind in the device's default locale, so symbol
        // placement and digits follow that locale while a valid currency code picks the currency.
        NumberFormat formatter = NumberFormat.getCurrencyInstance();
        try {
            formatter.setCurrency(Currency.getInstance(currency));
        } catch (IllegalArgumentException | NullPointerException exc) {
            exc.printStackTrace();
        }
        // The row total: a price of 15 with qty 2 formats 30 in the chosen currency.
        itemHolder.price.setText(formatter.format(model.price * model.qty));
        itemHolder.price.setVisibility(displayPrices ? View.VISIBLE : View.GONE);
        // A recycled holder still carries the previous row's listener, so clearing it first stops
        // the setChecked below from reporting a change for that earlier model.
        itemHolder.enable.setOnCheckedChangeListener(null);
        // Only selected == 1 shows the switch on; 0 or any other value shows it off.
        itemHolder.enable.setChecked(model.selected == 1);
        // With enableChanges false the switch shows the state, but the user can't toggle it.
        itemHolder.enable.setEnabled(enableChanges);
        // The lambda captures this row's model. Since model.selected isn't changed here, a later
        // rebind resets the switch from the model unless the callback updates it.
        itemHolder.enable.setOnCheckedChangeListener((button, checked) ->
                editableServicesInterface.onSwitched(model, checked));
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        ((HeaderViewHolder) holder).title.setText(title);
    }

    public interface EditableServicesInterface {
        void onSwitched(ServicesModel.ServiceModel service, boolean active);
    }

    private static class HeaderViewHolder extends RecyclerView.ViewHolder {
        private final TextView title;

        HeaderViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
        }
    }

    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        private final TextView name;
        private final TextView price;
        private final CompoundButton enable;

        ItemViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            price = view.findViewById(R.id.price);
            enable = view.findViewById(R.id.enable);
        }
    }
}
