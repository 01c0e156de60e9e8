/*
 * A section of a sectioned RecyclerView that lists services under a titled header. Each row shows
 * quantity and name, description, price, currency symbol and duration. A row starts read-only with
 * edit and delete buttons. Edit unlocks price and duration and shows save. Save parses both values
 * and passes them, with the service, to the EditableServicesInterface, while delete sends the
 * service straight to that interface. The section never changes its list itself, and a status of
 * "paid" hides edit and delete on every row.
 */
package com.bratenex.app.stylist.appointmentdetail.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.bratenex.app.R;
import com.bratenex.core.models.ServicesModel;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;

public class ChoosableServicesSection extends Section {

    private final String title;
    private final ArrayList<ServicesModel.ServiceModel> list;
    private final EditableServicesInterface editableServicesInterface;
    /**
     * A currency code handed to Currency.getInstance when each row is bound.
     */
    private final String currency;
    private boolean enableChanges;
    /**
     * Must not be null, because it is unboxed on every bind.
     */
    private Boolean displayPrices;
    private String status = "unconfirmed";

    private Context mContext;

    public ChoosableServicesSection(final String title,
                                    final ArrayList<ServicesModel.ServiceModel> list,
                                    EditableServicesInterface editableServicesInterface,
                                    Boolean displayPrices,
                                    Boolean enableChanges,
                                    final String currency,
                                    String status) {

        // The library inflates these two layouts and passes the views to getItemViewHolder and
        // getHeaderViewHolder.
        super(SectionParameters.builder()
                .itemResourceId(R.layout.item_choosable_service_row)
                .headerResourceId(R.layout.item_service_header)
                .build());

        this.displayPrices = true;
        this.status = "unconfirmed";
        this.title = title;
        this.list = list;
        this.displayPrices = displayPrices;
        this.enableChanges = enableChanges;
        this.editableServicesInterface = editableServicesInterface;
        this.currency = currency;
        this.status = status;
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
    public void onBindItemViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        // The position counts from this section's first row, not from the whole adapter, so it
        // indexes list directly.
        final ServicesModel.ServiceModel model = list.get(position);
        mContext = itemHolder.itemView.getContext();

        if (!displayPrices) {
            itemHolder.price.setVisibility(View.GONE);
            itemHolder.currency.setVisibility(View.GONE);
        }

        // The formatter is used only for its currency symbol. If the code is unknown, setCurrency
        // is skipped and the symbol falls back to the default locale's currency. A null code makes
        // Currency.getInstance throw NullPointerException, which this catch does not handle.
        NumberFormat formatter = NumberFormat.getCurrencyInstance();
        try {
            formatter.setCurrency(Currency.getInstance(currency));
        }catch (IllegalArgumentException exc) {
            exc.printStackTrace();
        }

        // For example, qty 2 and name Haircut give "2 x Haircut".
        itemHolder.name.setText(model.qty + " x " + model.name);
        itemHolder.description.setText(model.description);
        itemHolder.price.setText(String.valueOf(model.price));
        itemHolder.currency.setText(String.valueOf(formatter.getCurrency().getSymbol()));
        itemHolder.duration.setText(String.valueOf(model.duration));
        // Fields and buttons are reset on every bind because a recycled holder may still be in
        // edit mode from the row it showed before.
        setEditText(itemHolder.price, false);
        setEditText(itemHolder.duration, false);

        itemHolder.edit.setVisibility(View.VISIBLE);
        itemHolder.delete.setVisibility(View.VISIBLE);
        itemHolder.save.setVisibility(View.GONE);

        // This is an exact, case-sensitive match. A null status throws NullPointerException here.
        if (status.equals("paid")) {
            itemHolder.edit.setVisibility(View.GONE);
            itemHolder.delete.setVisibility(View.GONE);
        }

        // Listeners are set on every bind and replace the ones for the holder's previous row, so
        // clicks act on the current model. Edit only unlocks the fields; nothing is sent until
        // save.
        itemHolder.edit.setOnClickListener(view -> {
            setEditText(itemHolder.price, true);
            setEditText(itemHolder.duration, true);
            itemHolder.edit.setVisibility(View.GONE);
            itemHolder.delete.setVisibility(View.GONE);
            itemHolder.save.setVisibility(View.VISIBLE);
            enableChanges = true;
        });

        itemHolder.save.setOnClickListener(view -> {
            // The typed text is parsed as a float and an int. A price like 12.5 is accepted, but
            // duration must be a whole number such as 30. If either does not parse, the row
            // stays in edit mode.
            float amount;
            int duration;
            try {
                // Float.parseFloat ignores locale, so "12,5" fails and keeps edit mode, while
                // "1e2" is accepted as 100.0. Integer.parseInt rejects "30.0".
                amount = Float.parseFloat(itemHolder.price.getText().toString().trim());
                duration = Integer.parseInt(itemHolder.duration.getText().toString().trim());
            } catch (NumberFormatException exc) {
                return;
            }
            setEditText(itemHolder.price, false);
            setEditText(itemHolder.duration, false);
            itemHolder.edit.setVisibility(View.VISIBLE);
            itemHolder.delete.setVisibility(View.VISIBLE);
            itemHolder.save.setVisibility(View.GONE);
            // The row is locked again before the callback runs; updating the model and refreshing
            // the list are left to the interface.
            editableServicesInterface.savePriceAndDuration(model, amount, duration);
        });

        itemHolder.delete.setOnClickListener(view -> {
            // There is no confirmation step, and this section does not remove the service from
            // list itself.
            editableServicesInterface.onDeleteClicked(model);
        });
    }

    /**
     * Locks or unlocks a field by toggling all four flags together, so a locked field can be
     * neither focused nor typed in. Locking tints the background TRANSPARENT with SRC_IN to hide
     * its underline, and unlocking clears the filter to bring it back.
     */
    private void setEditText(EditText editText, Boolean editable) {
        editText.setFocusable(editable);
        editText.setEnabled(editable);
        editText.setCursorVisible(editable);
        editText.setFocusableInTouchMode(editable);
        if (!editable)
            editText.getBackground().setColorFilter(Color.TRANSPARENT, android.graphics.PorterDuff.Mode.SRC_IN);
        else
            editText.getBackground().clearColorFilter();
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(final RecyclerView.ViewHolder holder) {
        final HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
        headerHolder.title.setText(title);
    }

    public interface EditableServicesInterface {
        void onDeleteClicked(ServicesModel.ServiceModel service);

        void savePriceAndDuration(ServicesModel.ServiceModel service, float amount, int duration);
    }

    private static class HeaderViewHolder extends RecyclerView.ViewHolder {

        private final TextView title;

        HeaderViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
        }
    }

    /**
     * Looks up each row view once per holder so later binds reuse them. Price and duration are
     * TextInputEditText so that setEditText can lock them.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {


        TextView name,
                currency,
                description;

        TextInputEditText price,
                duration;

        ImageButton edit;

        Button save;

        ImageButton delete;
        ItemViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            price = itemView.findViewById(R.id.input_service_price);
            duration = itemView.findViewById(R.id.input_service_time);
            currency = itemView.findViewById(R.id.txt_currency);
            edit = itemView.findViewById(R.id.service_edit);
            save = itemView.findViewById(R.id.service_save);
            delete = itemView.findViewById(R.id.service_delete);
            description = itemView.findViewById(R.id.description);
        }
    }
}
