/*
 * Shows client report rows in a RecyclerView. The adapter keeps the list it was given and inflates
 * item_clients for each holder. Each row binds a client name plus a count followed by the appt
 * string. Because the list is held by reference, later changes to the caller's list show up after
 * a notify call.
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

public class ClientsAdapter extends RecyclerView.Adapter<ClientsAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<ReportModel.Report.ClientReport> items;

    public ClientsAdapter(Context context, ArrayList<ReportModel.Report.ClientReport> reports) {
        this.mContext = context;
        this.items = reports;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        protected TextView client_name, client_number;

        public ViewHolder(View v) {
            super(v);
            client_number = v.findViewById(R.id.client_number);
            client_name = v.findViewById(R.id.client_name);
        }
    }

    @Override
    public ClientsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_clients, null);
        ClientsAdapter.ViewHolder vh = new ClientsAdapter.ViewHolder(v);
        return vh;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView never asks for a bind and items.get is
        // never reached.
        return items != null ? items.size() : 0;
    }

    public ReportModel.Report.ClientReport getItem(int pos) {
        return items.get(pos);
    }

    @Override
    public void onBindViewHolder(ClientsAdapter.ViewHolder holder, int position) {

        ReportModel.Report.ClientReport item = items.get(position);
        holder.client_name.setText(item.client);
        // Joins the number, a space and the appt string resource, so a number of 4 shows as 4, a
        // space, then that resource text.
        holder.client_number.setText(item.number + " " + mContext.getResources().getString(R.string.appt));
    }
}
