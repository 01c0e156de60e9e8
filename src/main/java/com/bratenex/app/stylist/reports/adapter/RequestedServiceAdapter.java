/*
 * Lists requested services and their shares in a RecyclerView. The adapter keeps the list it was
 * given and inflates item_requested_services for each holder. Each row binds the entry's service
 * name and percent. The list is held by reference, so changes made by the caller show up after a
 * notify call.
 */
package com.bratenex.app.stylist.reports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratenex.app.R;
import com.bratenex.app.stylist.reports.models.ReportModel;

import java.util.ArrayList;

public class RequestedServiceAdapter extends RecyclerView.Adapter<RequestedServiceAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<ReportModel.Report.Service> items;

    public RequestedServiceAdapter(Context context, ArrayList<ReportModel.Report.Service> reports) {
        this.mContext = context;
        this.items = reports;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        protected TextView service_name, percent;

        public ViewHolder(View v) {
            super(v);
            percent = v.findViewById(R.id.percent);
            service_name = v.findViewById(R.id.service_name);
        }
    }

    @Override
    public RequestedServiceAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_requested_services, null);
        RequestedServiceAdapter.ViewHolder vh = new RequestedServiceAdapter.ViewHolder(v);
        return vh;
    }

    @Override
    public int getItemCount() {
        // A null list reads as zero rows, which keeps onBindViewHolder from ever indexing it.
        return items != null ? items.size() : 0;
    }

    /**
     * Throws for a position outside the list, or when the list is null.
     */
    public ReportModel.Report.Service getItem(int pos) {
        return items.get(pos);
    }

    @Override
    public void onBindViewHolder(RequestedServiceAdapter.ViewHolder holder, int position) {
        ReportModel.Report.Service note = items.get(position);
        // String.valueOf formats percent by its Java type before the sign is added, so an int 40
        // shows as 40% while a double would show 40.0%.
        holder.percent.setText(String.valueOf(note.percent) + "%");
        holder.service_name.setText(note.service);
    }
}
