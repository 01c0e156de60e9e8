// Stand-in for ChatKit 0.3.3 (com.stfalcon.chatkit.messages): which holder class and layout show each kind of message.
package com.stfalcon.chatkit.messages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.commons.models.MessageContentType;
import com.stfalcon.chatkit.utils.DateFormatter;

/** Holders find their views by the library's ids (messageText, messageTime, messageUserAvatar, image) in the layout given. */
public class MessageHolders {
    static final int INCOMING_TEXT = 1;
    static final int OUTCOMING_TEXT = 2;
    static final int INCOMING_IMAGE = 3;
    static final int OUTCOMING_IMAGE = 4;

    private final Class<?>[] holders = new Class<?>[5];
    private final int[] layouts = new int[5];
    private final Object[] payloads = new Object[5];

    private MessageHolders set(int type, Class<?> holder, int layout, Object payload) {
        holders[type] = holder;
        layouts[type] = layout;
        payloads[type] = payload;
        return this;
    }

    public MessageHolders setIncomingTextConfig(Class<? extends BaseMessageViewHolder<? extends IMessage>> holder, int layout, Object payload) {
        return set(INCOMING_TEXT, holder, layout, payload);
    }

    public MessageHolders setOutcomingTextConfig(Class<? extends BaseMessageViewHolder<? extends IMessage>> holder, int layout, Object payload) {
        return set(OUTCOMING_TEXT, holder, layout, payload);
    }

    public MessageHolders setIncomingImageConfig(Class<? extends BaseMessageViewHolder<? extends IMessage>> holder, int layout, Object payload) {
        return set(INCOMING_IMAGE, holder, layout, payload);
    }

    public MessageHolders setOutcomingImageConfig(Class<? extends BaseMessageViewHolder<? extends IMessage>> holder, int layout, Object payload) {
        return set(OUTCOMING_IMAGE, holder, layout, payload);
    }

    /**
     * Unlike ChatKit, there are no date-header rows or custom content types here: each message
     * maps to one of the four types.
     */
    static int viewType(IMessage message, String senderId) {
        boolean out = message.getUser() != null && senderId.equals(message.getUser().getId());
        boolean image = message instanceof MessageContentType.Image && ((MessageContentType.Image) message).getImageUrl() != null;
        return image ? (out ? OUTCOMING_IMAGE : INCOMING_IMAGE) : (out ? OUTCOMING_TEXT : INCOMING_TEXT);
    }

    BaseMessageViewHolder<?> create(ViewGroup parent, int type, ImageLoader imageLoader) {
        if (holders[type] == null) throw new IllegalStateException("No holder set for message view type " + type);
        View view = LayoutInflater.from(parent.getContext()).inflate(layouts[type], parent, false);
        try {
            // Only a (View, Object) constructor is looked up, while ChatKit also accepts a holder
            // with just a (View) constructor.
            java.lang.reflect.Constructor<?> constructor = holders[type].getDeclaredConstructor(View.class, Object.class);
            constructor.setAccessible(true);
            BaseMessageViewHolder<?> holder = (BaseMessageViewHolder<?>) constructor.newInstance(view, payloads[type]);
            holder.imageLoader = imageLoader;
            return holder;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(holders[type] + " needs a (View, Object) constructor", e);
        }
    }

    public abstract static class BaseMessageViewHolder<MESSAGE extends IMessage> extends RecyclerView.ViewHolder {
        protected final Object payload;
        protected ImageLoader imageLoader;

        public BaseMessageViewHolder(View itemView, Object payload) {
            super(itemView);
            this.payload = payload;
        }

        @SuppressWarnings("unchecked")
        protected <V extends View> V find(String idName) {
            int id = itemView.getResources().getIdentifier(idName, "id", itemView.getContext().getPackageName());
            return id == 0 ? null : (V) itemView.findViewById(id);
        }

        /** Shows the message text and time; subclasses add to it. */
        public void onBind(MESSAGE message) {
            TextView text = find("messageText");
            if (text != null) text.setText(message.getText());
            TextView time = find("messageTime");
            if (time != null) time.setText(DateFormatter.format(message.getCreatedAt(), DateFormatter.Template.TIME));
        }

        void loadImage(String idName, String url) {
            ImageView view = find(idName);
            // The holder's payload goes to the loader, while ChatKit passes null as the loader
            // payload by default.
            if (view != null && imageLoader != null && url != null) imageLoader.loadImage(view, url, payload);
        }
    }

    /** Incoming messages also show their author's avatar. */
    public static class BaseIncomingMessageViewHolder<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE> {
        public BaseIncomingMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
        }

        @Override
        public void onBind(MESSAGE message) {
            super.onBind(message);
            // The avatar view is left as it is when there is no avatar, while ChatKit hides it
            // then.
            if (message.getUser() != null) loadImage("messageUserAvatar", message.getUser().getAvatar());
        }
    }

    public static class IncomingTextMessageViewHolder<MESSAGE extends IMessage> extends BaseIncomingMessageViewHolder<MESSAGE> {
        public IncomingTextMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
        }
    }

    public static class OutcomingTextMessageViewHolder<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE> {
        public OutcomingTextMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
        }
    }

    public static class IncomingImageMessageViewHolder<MESSAGE extends MessageContentType.Image> extends BaseIncomingMessageViewHolder<MESSAGE> {
        public IncomingImageMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
        }

        @Override
        public void onBind(MESSAGE message) {
            super.onBind(message);
            loadImage("image", message.getImageUrl());
        }
    }

    public static class OutcomingImageMessageViewHolder<MESSAGE extends MessageContentType.Image> extends BaseMessageViewHolder<MESSAGE> {
        public OutcomingImageMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
        }

        @Override
        public void onBind(MESSAGE message) {
            super.onBind(message);
            loadImage("image", message.getImageUrl());
        }
    }
}
