// Stand-in for PickImage 2.5.5 (com.vansuita.pickimage.bean): the picked picture, or why there is none.
package com.vansuita.pickimage.bean;

import android.net.Uri;

public class PickResult {
    private final Uri uri;
    private final String path;
    private final Exception error;

    public PickResult(Uri uri, String path, Exception error) {
        this.uri = uri;
        this.path = path;
        this.error = error;
    }

    public Uri getUri() {
        return uri;
    }

    /** A file holding the picture. */
    public String getPath() {
        return path;
    }

    public Exception getError() {
        return error;
    }
}
