/*
 * Keeps keystrokes typed into a web view's password field from reaching the page as typed. When
 * onCreateInputConnection gets a non-null connection, it wraps that connection in a and sets the
 * static flag a_3. While a_3 is true, dispatchKeyEvent and onKeyDown inspect key-down events. If
 * SecureJsInterface.isPWDEdit is also set, each printable character key is replaced with a
 * KEYCODE_STAR event. Enter, back, delete and keys with no Unicode character pass through, and
 * delete also sets a.b.
 */
package com.tencent.open.c;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.tencent.open.log.f;
import com.tencent.open.web.security.SecureJsInterface;
import com.tencent.open.web.security.a;

import app.strings.StringTable;

public class c extends b {

    private a wrappedConnection = null;
    /**
     * Overwritten by each substitution in either key method.
     */
    private KeyEvent substitutedEvent = null;
    /**
     * Static, so it is shared by every instance: one view obtaining a connection turns filtering
     * on for all of them, and one getting null turns it off for all.
     */
    public static boolean a_3 = false;

    public c(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        f.b(StringTable.dispatchLogTag(), StringTable.dispatchLogPrefix() + a_3);
        boolean rslt = true;
        // Until a_3 is set, every event goes straight to the superclass; key-up and other non-down
        // actions also skip filtering.
        if (!a_3) {
            rslt = super.dispatchKeyEvent(keyEvent);
        } else if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyEvent.getKeyCode()) {
                case KeyEvent.KEYCODE_ENTER:
                    rslt = super.dispatchKeyEvent(keyEvent);
                    break;
                case KeyEvent.KEYCODE_DEL:
                    // Delete is still passed through, but the static flag b on a is set first.
                    a.b = true;
                    rslt = super.dispatchKeyEvent(keyEvent);
                    break;
                case KeyEvent.KEYCODE_BACK:
                    rslt = super.dispatchKeyEvent(keyEvent);
                    break;
                default:
                    // A zero Unicode character means a key with no printable output, such as an
                    // arrow key, which needs no masking.
                    if (keyEvent.getUnicodeChar() == 0) {
                        rslt = super.dispatchKeyEvent(keyEvent);
                        break;
                    }
                    // While a password field is edited, printable characters are replaced by a stand-in key event
                    if (SecureJsInterface.isPWDEdit) {
                        int keyChar = keyEvent.getUnicodeChar();
                        // These two ranges cover printable ASCII except space (32), backtick (96)
                        // and tilde (126). Typing 'a' (97) dispatches KEYCODE_STAR instead, while
                        // a space (32) goes through as typed.
                        if ((keyChar >= 33 && keyChar <= 95) || (keyChar >= 97 && keyChar <= 125)) {
                            // Kept in substitutedEvent, which holds the last substituted event.
                            substitutedEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_STAR);
                            rslt = super.dispatchKeyEvent(substitutedEvent);
                            break;
                        }
                    }
                    rslt = super.dispatchKeyEvent(keyEvent);
                    break;
            }
        } else {
            rslt = super.dispatchKeyEvent(keyEvent);
        }

        return rslt;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        f.c(StringTable.inputConnectionLogTag(), StringTable.inputConnectionLogPrefix() + SecureJsInterface.isPWDEdit);
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        f.a(StringTable.createdConnectionLogTag(), StringTable.createdConnectionLogPrefix() + connection);
        // A non-null connection turns filtering on and is replaced by one wrapped in a with false
        // as its second argument; a null connection turns filtering off and is returned as is.
        if (connection != null) {
            a_3 = true;
            wrappedConnection = new a(super.onCreateInputConnection(outAttrs), false);
            connection = wrappedConnection;
        } else {
            a_3 = false;
        }
        return connection;
    }

    /**
     * Applies the same rules as dispatchKeyEvent, branching on the event's own action and key code
     * rather than the keyCode argument.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        f.b(StringTable.keyDownLogTag(), StringTable.keyDownLogPrefix() + a_3);
        boolean rslt = true;
        if (!a_3) {
            rslt = super.onKeyDown(keyCode, keyEvent);
        } else if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyEvent.getKeyCode()) {
                case KeyEvent.KEYCODE_ENTER:
                    rslt = super.onKeyDown(keyCode, keyEvent);
                    break;
                case KeyEvent.KEYCODE_DEL:
                    a.b = true;
                    rslt = super.onKeyDown(keyCode, keyEvent);
                    break;
                case KeyEvent.KEYCODE_BACK:
                    rslt = super.onKeyDown(keyCode, keyEvent);
                    break;
                default:
                    if (keyEvent.getUnicodeChar() == 0) {
                        rslt = super.onKeyDown(keyCode, keyEvent);
                        break;
                    }
                    if (SecureJsInterface.isPWDEdit) {
                        int keyChar = keyEvent.getUnicodeChar();
                        if ((keyChar >= 33 && keyChar <= 95) || (keyChar >= 97 && keyChar <= 125)) {
                            substitutedEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_STAR);
                            // The substituted event's key code is passed as well, so the
                            // superclass sees KEYCODE_STAR in both arguments rather than the typed
                            // key.
                            rslt = super.onKeyDown(substitutedEvent.getKeyCode(), substitutedEvent);
                            break;
                        }
                    }
                    rslt = super.onKeyDown(keyCode, keyEvent);
                    break;
            }
        } else {
            rslt = super.onKeyDown(keyCode, keyEvent);
        }

        return rslt;
    }
}
