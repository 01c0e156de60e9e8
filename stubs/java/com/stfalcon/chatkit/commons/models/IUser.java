// Stand-in for ChatKit 0.3.3 (com.stfalcon.chatkit.commons.models): the author of a message.
package com.stfalcon.chatkit.commons.models;

public interface IUser {
    String getId();

    String getName();

    String getAvatar();
}
