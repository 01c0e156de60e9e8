// Stand-in for Fast Android Networking 1.0.2 (com.androidnetworking): only the start-up call the app makes.
package com.androidnetworking;

import android.content.Context;

public final class AndroidNetworking {
    private static Context context;

    private AndroidNetworking() {
    }

    /** Keeps the application context; the app makes no request through this library. */
    public static void initialize(Context context) {
        if (context != null) AndroidNetworking.context = context.getApplicationContext();
    }
}
