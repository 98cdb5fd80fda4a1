package com.tencent.open.utils;

import android.content.Context;

/**
 * Holds the Context that the library's caller hands in.
 */
public class e {
    private static Context a = null;

    public static Context a() {
        return a;
    }

    public static void a(Context context) {
        a = context;
    }
}
