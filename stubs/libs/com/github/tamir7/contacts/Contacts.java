// Stand-in for tamir7's Contacts entry point: keeps the application context for contact queries.
package com.github.tamir7.contacts;

import android.content.Context;

public final class Contacts {
    private static Context context;

    public static void initialize(Context ctx) {
        context = ctx.getApplicationContext();
    }
}
