package com.huawei.hwmfoundation.utils.contact;

import android.content.Context;

/**
 * Entry to the phone's address book: initialize once with a context, then build queries.
 */
public final class Contacts {
    private static Context context;

    private Contacts() {
    }

    public static void initialize(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static Query getQuery() {
        if (context == null) {
            throw new IllegalStateException("Contacts.initialize must be called first");
        }
        return new Query(context);
    }
}
