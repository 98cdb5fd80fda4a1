package com.tencent.open.c;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.lang.reflect.Method;

import app.strings.StringTable;

public class b extends WebView {
    public b(Context context) {
        super(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        WebSettings settings = getSettings();
        if (null != settings) {
            Class webSettingsClass = settings.getClass();
            try {
                // Looks up a one-String-argument method by name on the runtime settings class and
                // invokes it on the settings object. Any lookup or invocation failure is swallowed,
                // so attaching never throws.
                Method method = webSettingsClass.getMethod(StringTable.attachMethodName(), String.class);
                if (method != null) {
                    method.invoke(settings, StringTable.attachMethodArgument());
                }
            } catch (Exception e) {
            }
        }
    }
}
