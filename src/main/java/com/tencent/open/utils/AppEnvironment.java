package com.tencent.open.utils;

import android.content.Context;

import java.io.File;

/**
 * The handed-in Context's files folder and package name; null while none was handed in.
 */
public class AppEnvironment {

    public static File getFilesDir() {
        Context context = e.a();
        return context == null ? null : context.getFilesDir();
    }

    public static String getAppName() {
        Context context = e.a();
        return context == null ? null : context.getPackageName();
    }
}
