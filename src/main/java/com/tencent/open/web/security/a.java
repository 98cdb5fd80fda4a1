package com.tencent.open.web.security;

import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

/**
 * Wraps the web view's input connection. b is set when a delete key was pressed.
 */
public class a extends InputConnectionWrapper {
    public static boolean b = false;

    public a(InputConnection target, boolean mutable) {
        super(target, mutable);
    }
}
