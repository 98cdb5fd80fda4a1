package com.tencent.open.utils;

import android.content.Context;

/**
 * Holds the Context that the library's caller hands in.
 */
public class e {
    private static Context context = null;

    public static Context a() {
        return context;
    }

    public static void a(Context context) {
        e.context = context;
    }
}
