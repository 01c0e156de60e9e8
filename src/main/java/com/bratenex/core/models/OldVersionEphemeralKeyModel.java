/*
 * Turns a GetEphemeralKeyResponse from the network layer into a flat model holding the key's id,
 * object type, secret, timestamps, live-mode flag and associated objects. All copying happens in
 * the constructor, which reads the response's key details and rebuilds each associated object as
 * an inner AssociatedObjects. The getters and setters read and write the fields directly, and the
 * @SerializedName keys let Gson read or write the same shape.
 */
package com.bratenex.core.models;

import com.google.gson.annotations.SerializedName;
import com.bratenex.core.net.models.GetEphemeralKeyResponse;

import java.io.Serializable;
import java.util.ArrayList;

public class OldVersionEphemeralKeyModel {

    @SerializedName("error")
    private boolean error;
    @SerializedName("id")
    private String id;
    @SerializedName("object")
    private String object;
    @SerializedName("secret")
    private String secret;
    @SerializedName("created")
    private long created;
    @SerializedName("expires")
    private long expires;
    @SerializedName("livemode")
    private boolean livemode;
    @SerializedName("associated_objects")
    private ArrayList<AssociatedObjects> associatedObjects;

    public boolean isError() {
        return error;
    }

    public String getId() {
        return id;
    }

    public String getObject() {
        return object;
    }

    public String getSecret() {
        return secret;
    }

    public long getCreated() {
        return created;
    }

    public long getExpires() {
        return expires;
    }

    public boolean isLivemode() {
        return livemode;
    }

    /**
     * Returns the stored list itself, so any change a caller makes to it shows up in this model.
     */
    public ArrayList<AssociatedObjects> getAssociatedObjects() {
        return associatedObjects;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setObject(String object) {
        this.object = object;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public void setExpires(long expires) {
        this.expires = expires;
    }

    public void setLivemode(boolean livemode) {
        this.livemode = livemode;
    }

    public void setAssociatedObjects(ArrayList<AssociatedObjects> associatedObjects) {
        this.associatedObjects = associatedObjects;
    }

    public OldVersionEphemeralKeyModel(GetEphemeralKeyResponse ephemeralKeyResponse) {
        // With a null response, every field keeps its default: false, null or 0.
        if (ephemeralKeyResponse != null) {
            setError(ephemeralKeyResponse.getError());
            // If the key details are missing, only error is copied and the key fields stay at
            // their defaults.
            if (ephemeralKeyResponse.getKeyDetails() != null) {
                setId(ephemeralKeyResponse.getKeyDetails().getId());
                setObject(ephemeralKeyResponse.getKeyDetails().getObj());
                setSecret(ephemeralKeyResponse.getKeyDetails().getSecret());
                setCreated(ephemeralKeyResponse.getKeyDetails().getCreated());
                setExpires(ephemeralKeyResponse.getKeyDetails().getExpires());
                setLivemode(ephemeralKeyResponse.getKeyDetails().getLivemode());
                // The associated list is rebuilt rather than shared, so later changes to the
                // response's list do not reach this model.
                createAssociatedObjects2(ephemeralKeyResponse.getKeyDetails().getAssociated_objects());
            }
        }
    }

    private void createAssociatedObjects2(ArrayList<com.bratenex.core.net.models.AssociatedObjects> associatedObjects) {
        ArrayList<OldVersionEphemeralKeyModel.AssociatedObjects> objects = new ArrayList<>();
        // A null source list leaves associatedObjects null, while an empty one sets an empty list.
        // A source list of two entries produces two new objects with the same ids and types.
        if (associatedObjects != null) {
            for (com.bratenex.core.net.models.AssociatedObjects associatedObject : associatedObjects) {
                objects.add(new OldVersionEphemeralKeyModel.AssociatedObjects(associatedObject));
            }
            setAssociatedObjects(objects);
        }
    }


    public class AssociatedObjects implements Serializable {
        @SerializedName("type")
        private String type;
        @SerializedName("id")
        private String id;

        public String getType() {
            return type;
        }

        public String getId() {
            return id;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Needs a non-null source because getId is called on it directly, so a null element in the
         * source list throws NullPointerException during the outer constructor.
         */
        public AssociatedObjects(com.bratenex.core.net.models.AssociatedObjects associatedObject) {
            setId(associatedObject.getId());
            setType(associatedObject.getType());
        }
    }
}
