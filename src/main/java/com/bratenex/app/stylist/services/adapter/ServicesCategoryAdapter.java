/*
 * Lists service categories in a RecyclerView, each with a colour dot, name, active switch and
 * swipe-revealed delete button, and supports drag reordering through the ItemTouchHelperAdapter
 * callbacks. During a drag, onItemMove reorders the items list in place and notifies the adapter
 * step by step, remembering the dragged category and its latest target. itemMoved then sends that
 * pair to SortListener.onSorted and resets the drag state. Taps, switch flips and deletes are
 * forwarded to the same listener with the category's data. Apart from reordering, the adapter
 * never changes the categories itself.
 */
package com.bratenex.app.stylist.services.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.bratenex.app.R;
import com.bratenex.app.stylist.services.models.CategoriesModel.Category;
import com.bratenex.app.stylist.services.models.CategoriesModel.CategoryColor;
import com.bratenex.core.utils.ItemTouchHelperAdapter;

import java.util.ArrayList;
import java.util.Collections;

public class ServicesCategoryAdapter extends RecyclerView.Adapter<ServicesCategoryAdapter.ViewHolder> implements ItemTouchHelperAdapter {

    /**
     * This field is public and is the same list the caller passed in, and onItemMove reorders it
     * in place.
     */
    public ArrayList<Category> items;
    private SortListener sortListener;
    private ArrayList<CategoryColor> mColorsList;

    /**
     * Drag state: the category picked up on the first onItemMove of a drag, plus the last target
     * index; itemMoved reads both.
     */
    private Category selectedCategory = null;
    private int toPosition = 0;
    private ViewHolder actualcustomViewHolder;

    public interface SortListener {
        void onSorted(int id, int position);
        void onClicked(Category service);
        void onSwitched(int select_category_id, String name, int colorId, boolean active);
        void onDeleted(int select_category_id);
    }

    private Context mContext;

    public ServicesCategoryAdapter(Context mContext, ArrayList<Category> items,
                                   SortListener sortListener, ArrayList<CategoryColor> colorsList) {
        this.mContext = mContext;
        this.items = items;
        this.sortListener = sortListener;
        this.mColorsList = colorsList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the custom layout
        View contactView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_services_category_row, null);
        // Return a new holder instance
        ViewHolder viewHolder = new ViewHolder(contactView);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        } else {
            return 0;
        }
    }

    public Category getItem(int pos) {
        return items.get(pos);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final Category service = items.get(position);

        holder.swipeRevealLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
        holder.swipeRevealLayout.addDrag(SwipeLayout.DragEdge.Left, holder.bottom_wrapper);

        // Tints the circle drawable with the category's colour. SRC_IN keeps the drawable's shape
        // and replaces its colour.
        holder.circleImageView.getDrawable()
                .setColorFilter(Color.parseColor(getCategoryColorCode(service.colorId,
                        holder.circleImageView.getContext())), PorterDuff.Mode.SRC_IN);
        holder.name.setText(service.name);
        // The listener is cleared before setChecked so that rebinding a recycled row does not
        // report a switch change for the wrong category or an unchanged one.
        holder.enable.setOnCheckedChangeListener(null);
        if (service.active == 1) {
            holder.enable.setChecked(true);
        } else {
            holder.enable.setChecked(false);
        }

        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortListener.onClicked(service);
            }
        });

        holder.enable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Passes the category's current id, name and colour id along with the new active
                // state.
                sortListener.onSwitched(service.id, service.name, service.colorId, b);
            }
        });
        holder.deleteCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sortListener.onDeleted(service.id);
            }
        });
    }

    /**
     * Finds the colour whose id matches and prefixes its code with '#', so code "1a2b3c" gives
     * "#1a2b3c". With no match it falls back to colorBlack written as the hex of its ARGB int:
     * 0xFF112233 becomes "#ff112233", which Color.parseColor reads as #AARRGGBB.
     */
    private String getCategoryColorCode(int colorId, Context context) {
        for (CategoryColor colorsModel :
                mColorsList) {
            if (colorId == colorsModel.getId()) {
                return "#" + colorsModel.getColorCode();
            }
        }
        return "#" + Integer.toHexString(ContextCompat.getColor(context, R.color.colorBlack));
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Only the first move of a drag records the category, because later calls start from
        // positions the item has already moved to.
        if (selectedCategory == null) {
            selectedCategory = getItem(fromPosition);
        }
        // Adjacent swaps carry the item one step at a time, so every item in between shifts by
        // one. For example, moving from 1 to 3 swaps (1,2) and then (2,3), leaving the old items 2
        // and 3 at positions 1 and 2.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(items, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(items, i, i - 1);
            }
        }
        // Overwritten on every move so that itemMoved reports the final drop position.
        this.toPosition = toPosition;
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Item drag complete. Reports the dragged category and its new position to the listener.
     */
    @Override
    public void itemMoved(RecyclerView.ViewHolder viewHolder) {
        // Relies on onItemMove having set selectedCategory during this drag. Clearing it
        // afterwards lets the next drag record a fresh category.
        actualcustomViewHolder = (ViewHolder) viewHolder;
        actualcustomViewHolder.parentLayout.setBackgroundColor(Color.parseColor("#f3f7f8"));
        sortListener.onSorted(selectedCategory.id, toPosition);
        selectedCategory = null;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        SwipeLayout swipeRevealLayout;
        LinearLayout bottom_wrapper;
        ImageView circleImageView;

        protected TextView name;
        protected Switch enable;
        protected Button deleteCategory;
        protected LinearLayout parentLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            enable = itemView.findViewById(R.id.enable);
            deleteCategory = itemView.findViewById(R.id.deleteCategory);
            swipeRevealLayout = itemView.findViewById(R.id.swipeRevealLayout);
            bottom_wrapper = itemView.findViewById(R.id.bottom_wrapper);
            parentLayout = itemView.findViewById(R.id.parentLayout);
            circleImageView = itemView.findViewById(R.id.iv_circle);
        }
    }
}
