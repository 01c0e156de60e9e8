// Stand-in for ChatKit 0.3.3 (com.stfalcon.chatkit.messages): the messages, newest first, with a date header above each day.
package com.stfalcon.chatkit.messages;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.utils.DateFormatter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MessagesListAdapter<MESSAGE extends IMessage> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int DATE_HEADER = 0;

    /** Long presses on a message. */
    public interface OnMessageViewLongClickListener<MESSAGE extends IMessage> {
        void onMessageViewLongClick(View view, MESSAGE message);
    }

    private final String senderId;
    private final MessageHolders holders;
    private final ImageLoader imageLoader;
    private final List<MESSAGE> messages = new ArrayList<>();
    private final List<Object> rows = new ArrayList<>();
    private DateFormatter.Formatter dateHeadersFormatter;
    private OnMessageViewLongClickListener<MESSAGE> longClickListener;
    private RecyclerView recyclerView;

    /** Messages whose user id is senderId are the user's own (outcoming). */
    public MessagesListAdapter(String senderId, MessageHolders holders, ImageLoader imageLoader) {
        this.senderId = senderId;
        this.holders = holders;
        this.imageLoader = imageLoader;
    }

    public void setDateHeadersFormatter(DateFormatter.Formatter formatter) {
        dateHeadersFormatter = formatter;
        changed();
    }

    public void setOnMessageViewLongClickListener(OnMessageViewLongClickListener<MESSAGE> listener) {
        longClickListener = listener;
    }

    public void addToStart(MESSAGE message, boolean scroll) {
        messages.add(0, message);
        changed();
        if (scroll && recyclerView != null) recyclerView.scrollToPosition(0);
    }

    /** Replaces the message with the same id, or adds it as the newest one. */
    public void upsert(MESSAGE message, boolean moveToStartIfUpdate) {
        int index = indexOf(message);
        if (index < 0) {
            addToStart(message, false);
        } else if (moveToStartIfUpdate) {
            messages.remove(index);
            addToStart(message, false);
        } else {
            messages.set(index, message);
            changed();
        }
    }

    public boolean update(MESSAGE message) {
        int index = indexOf(message);
        if (index < 0) return false;
        messages.set(index, message);
        changed();
        return true;
    }

    private int indexOf(MESSAGE message) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getId().equals(message.getId())) return i;
        }
        return -1;
    }

    /** Rows run from the newest message up; a day's header follows its oldest message (the list is laid out bottom up). */
    private void changed() {
        rows.clear();
        for (int i = 0; i < messages.size(); i++) {
            MESSAGE message = messages.get(i);
            rows.add(message);
            if (i == messages.size() - 1 || !DateFormatter.isSameDay(message.getCreatedAt(), messages.get(i + 1).getCreatedAt())) {
                rows.add(message.getCreatedAt());
            }
        }
        // Every change rebuilds all rows and redraws the whole list, whereas ChatKit notifies only
        // the inserted or changed items.
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getItemViewType(int position) {
        Object row = rows.get(position);
        return row instanceof IMessage ? MessageHolders.viewType((MESSAGE) row, senderId) : DATE_HEADER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != DATE_HEADER) return holders.create(parent, viewType, imageLoader);
        TextView header = new TextView(parent.getContext());
        header.setGravity(Gravity.CENTER);
        header.setPadding(0, 16, 0, 16);
        header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(header) {
        };
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object row = rows.get(position);
        if (row instanceof Date) {
            Date date = (Date) row;
            ((TextView) holder.itemView).setText(dateHeadersFormatter != null ? dateHeadersFormatter.format(date)
                    : DateFormatter.format(date, DateFormatter.Template.STRING_DAY_MONTH_YEAR));
            return;
        }
        MESSAGE message = (MESSAGE) row;
        ((MessageHolders.BaseMessageViewHolder<MESSAGE>) holder).onBind(message);
        holder.itemView.setOnLongClickListener(v -> {
            if (longClickListener == null) return false;
            longClickListener.onMessageViewLongClick(v, message);
            return true;
        });
    }
}
