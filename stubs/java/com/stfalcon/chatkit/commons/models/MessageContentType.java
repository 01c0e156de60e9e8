// Stand-in for ChatKit 0.3.3 (com.stfalcon.chatkit.commons.models): messages with content beyond text.
package com.stfalcon.chatkit.commons.models;

public interface MessageContentType extends IMessage {
    /** A message that shows a picture when its URL is not null. */
    interface Image extends IMessage {
        String getImageUrl();
    }
}
