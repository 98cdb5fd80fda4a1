package com.tencent.open.web.security;

public class SecureJsInterface {
    /**
     * Set by the library's caller while a password field is edited.
     */
    public static boolean isPWDEdit = false;
}
