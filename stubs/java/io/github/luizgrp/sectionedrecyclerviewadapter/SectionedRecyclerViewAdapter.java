// Stand-in for SectionedRecyclerViewAdapter 3.2.0 (io.github.luizgrp.sectionedrecyclerviewadapter): a RecyclerView adapter made of sections.
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Map<Section, Integer> sections = new LinkedHashMap<>();
    // each section added gets two new view types (header, item), so recycled holders never cross sections
    private int nextViewType;

    /**
     * Returns nothing here, while the library's addSection returns the tag it generates for the
     * section.
     */
    public void addSection(Section section) {
        sections.put(section, nextViewType);
        // Two view types per section here (even for the header, odd for items), where the library
        // reserves six per section, so getItemViewType numbers differ from the library's.
        nextViewType += 2;
    }

    public void removeAllSections() {
        sections.clear();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Section section : sections.keySet()) count += section.getSectionItemsTotal();
        return count;
    }

    public Section getSectionForPosition(int position) {
        for (Section section : sections.keySet()) {
            if (position < section.getSectionItemsTotal()) return section;
            position -= section.getSectionItemsTotal();
        }
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }

    /** The item index within its section (the header does not count); -1 for a header. */
    public int getPositionInSection(int position) {
        for (Section section : sections.keySet()) {
            if (position < section.getSectionItemsTotal()) return position - (section.hasHeader() ? 1 : 0);
            position -= section.getSectionItemsTotal();
        }
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }

    @Override
    public int getItemViewType(int position) {
        Section section = getSectionForPosition(position);
        return sections.get(section) + (getPositionInSection(position) < 0 ? 0 : 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        for (Map.Entry<Section, Integer> entry : sections.entrySet()) {
            if (viewType / 2 * 2 != entry.getValue()) continue;
            Section section = entry.getKey();
            boolean header = viewType % 2 == 0;
            int layout = header ? section.parameters.headerResourceId : section.parameters.itemResourceId;
            View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            return header ? section.getHeaderViewHolder(view) : section.getItemViewHolder(view);
        }
        throw new IllegalStateException("No section for view type " + viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        Section section = getSectionForPosition(position);
        int inSection = getPositionInSection(position);
        if (inSection < 0) section.onBindHeaderViewHolder(holder);
        else section.onBindItemViewHolder(holder, inSection, new ArrayList<>(payloads));
    }
}
