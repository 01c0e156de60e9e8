/*
 * Renders the services of one category as a section of a sectioned RecyclerView and lets rows be
 * reordered by dragging a handle. The colour id given at construction is looked up in the colour
 * list for the header dot and for every row dot, so all of them share the category's colour. Taps
 * on name or price and touches on the drag handle are forwarded to OnStartDragListener. While a
 * drag is under way, the ItemTouchHelperViewHolder callbacks on the row grey its background and
 * dim its handle, then restore them.
 */
package com.bratenex.app.stylist.services.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bratenex.app.R;
import com.bratenex.core.interfaces.OnStartDragListener;
import com.bratenex.core.models.ServicesModel.CategoryColor;
import com.bratenex.core.models.ServicesModel.ServiceModel;
import com.bratenex.core.utils.ItemTouchHelperViewHolder;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;

public class ServicesSection extends Section {
    private String title;
    private ArrayList<ServiceModel> list;
    private Context mContext;
    private int mColorId;
    private ArrayList<CategoryColor> mCategoryColors;

    final private OnStartDragListener mDragStartListener;

    /**
     * Returns the same list the section binds from, not a copy, so changes made through it alter
     * what later binds show.
     */
    public ArrayList<ServiceModel> getList() {
        return list;
    }

    private String currency;

    public ServicesSection(String sectionName, int colorId, ArrayList<ServiceModel> list,
                           Context mContext, String currency, ArrayList<CategoryColor> mCategoryColors,
                           OnStartDragListener dragListener) {
        super(SectionParameters.builder()
                .itemResourceId(R.layout.item_service_row)
                .headerResourceId(R.layout.item_service_cat_section_header)
                .build());

        // The item count is fixed into the title here. For example, "Color" with 4 services gives
        // "Color(4)".
        this.title = String.format("%s(%s)", sectionName, list.size());
        this.list = list;
        this.mContext = mContext;
        this.currency = currency;
        this.mCategoryColors = mCategoryColors;
        this.mColorId = colorId;
        this.mDragStartListener = dragListener;
    }

    @Override
    public int getContentItemsTotal() {
        return list.size();
    }

    public ServiceModel getItem(int pos) {
        return list.get(pos);
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ItemViewHolder itemHolder = (ItemViewHolder) holder;
        final ServiceModel item = list.get(position);

        itemHolder.name.setText(item.name);
        // Uses the locale's currency format with the given code swapped in. An unknown code is
        // only logged and leaves the locale's default currency.
        NumberFormat n = NumberFormat.getCurrencyInstance();
        try {
            n.setCurrency(Currency.getInstance(currency));
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        itemHolder.price.setText(n.format(item.price));

        // Set Service color

        itemHolder.circleImageView.getDrawable()
                .setColorFilter(Color.parseColor(getCategoryColorCode(mColorId,
                        itemHolder.circleImageView.getContext())), PorterDuff.Mode.SRC_IN);

        // Taps on the name or price open the service through the listener, which keeps the handle
        // free for dragging.
        itemHolder.price.setOnClickListener((View view) -> mDragStartListener.onItemClicked(item));
        itemHolder.name.setOnClickListener((View view) -> mDragStartListener.onItemClicked(item));

        // Start a drag whenever the handle view is touched
        itemHolder.drag.setOnTouchListener((View v, MotionEvent event) -> {
            // Only the initial ACTION_DOWN calls onStartDrag, so one touch starts at most one
            // drag. Returning false leaves the event unconsumed for other handlers.
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN ||
                    event.getAction() == MotionEvent.ACTION_DOWN) {
                mDragStartListener.onStartDrag(itemHolder);
            }
            return false;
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

        headerHolder.circleCatImageView.getDrawable()
                .setColorFilter(Color.parseColor(getCategoryColorCode(mColorId,
                        headerHolder.circleCatImageView.getContext())), PorterDuff.Mode.SRC_IN);
    }

    /**
     * Matches the colour by id and returns its code after '#'. Otherwise it returns colorBlack
     * written as the hex of its ARGB int: 0xFF112233 gives "#ff112233", which Color.parseColor
     * reads as #AARRGGBB.
     */
    private String getCategoryColorCode(int colorId, Context context) {
        for (CategoryColor colorsModel :
                mCategoryColors) {
            if (colorId == colorsModel.getId()) {
                return "#" + colorsModel.getColorCode();
            }
        }
        return "#" + Integer.toHexString(ContextCompat.getColor(context, R.color.colorBlack));
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {
        TextView name;
        TextView price;
        ImageView circleImageView;
        ImageView drag;
        View divider;

        ItemViewHolder(View itemView) {
            super(itemView);
            // Elevation is raised here at creation and again when the row is selected. onItemClear
            // resets only the background and the handle alpha.
            itemView.setElevation(20);

            name = itemView.findViewById(R.id.name);
            price = itemView.findViewById(R.id.price);
            circleImageView = itemView.findViewById(R.id.iv_circle);
            drag = itemView.findViewById(R.id.drag);
            divider = itemView.findViewById(R.id.divider);
        }

        /**
         * Called when the row is picked up: a grey background and a half-transparent handle mark
         * the row being dragged.
         */
        @Override
        public void onItemSelected() {
            itemView.setBackgroundColor(ResourcesCompat.getColor(mContext.getResources(),
                    R.color.middleGray, null));
            itemView.setElevation(20);
            drag.setAlpha(.5f);
        }

        /**
         * Colour 0 is fully transparent ARGB, which removes the drag highlight, and the handle
         * alpha goes back to opaque.
         */
        @Override
        public void onItemClear() {
            itemView.setBackgroundColor(0);
            drag.setAlpha(1);
        }
    }

    private class HeaderViewHolder extends RecyclerView.ViewHolder {

        private final TextView title;
        private ImageView circleCatImageView;

        HeaderViewHolder(View view) {
            super(view);

            title = view.findViewById(R.id.title);
            circleCatImageView = view.findViewById(R.id.iv_circle_cat);
        }
    }
}
