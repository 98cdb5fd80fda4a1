/*
 * Robolectric tests of the web views in com.tencent.open.c on a real Activity. setUp resets the
 * static flags c.a_3 and a.b and turns SecureJsInterface.isPWDEdit on, so each test starts with
 * password editing active. attachedView attaches a c and creates its input connection. dispatched
 * reads the private substitutedEvent field, where null means the key passed through unchanged.
 */
package com.tencent.open.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;

import com.tencent.open.utils.e;
import com.tencent.open.web.security.SecureJsInterface;
import com.tencent.open.web.security.a;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SecureWebViewTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        e.a(activity);
        // These flags are static and outlive each view, so they are reset before every test.
        c.a_3 = false;
        a.b = false;
        SecureJsInterface.isPWDEdit = true;
    }

    private c attachedView() {
        c view = new c(activity);
        activity.setContentView(view);
        // The input connection is created here before any masking is checked, and it is asserted
        // to be the a wrapper.
        assertTrue(view.onCreateInputConnection(new EditorInfo()) instanceof a);
        return view;
    }

    private static KeyEvent down(int keyCode, int meta) {
        // Down time, event time and repeat count are 0, and meta carries modifiers such as Shift.
        return new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, keyCode, 0, meta);
    }

    private static KeyEvent dispatched(c view, KeyEvent event) {
        view.dispatchKeyEvent(event);
        // Reads the private field right after this dispatch.
        return ReflectionHelpers.getField(view, "substitutedEvent");
    }

    @Test
    public void settingIsAppliedWhenAttached() {
        b view = new b(activity);
        view.getSettings().setDefaultTextEncodingName("ISO-8859-1");
        activity.setContentView(view);
        // The encoding set before attaching is expected to be replaced by UTF-8 once the view
        // joins the window.
        assertEquals("UTF-8", view.getSettings().getDefaultTextEncodingName());
    }

    @Test
    public void typedCharacterIsMaskedWithAStarKey() {
        c view = attachedView();
        assertTrue(c.a_3);
        // A plain letter is expected to come out as KEYCODE_STAR.
        assertEquals(KeyEvent.KEYCODE_STAR, dispatched(view, down(KeyEvent.KEYCODE_A, 0)).getKeyCode());
    }

    @Test
    public void onlyPrintableCharactersInTheRangesAreMasked() {
        c view = attachedView();
        // Shift+grave types '~'. That key, space, enter, an arrow key and a key-up event are all
        // expected to pass unmasked.
        assertNull(dispatched(view, down(KeyEvent.KEYCODE_GRAVE, KeyEvent.META_SHIFT_ON)));
        assertNull(dispatched(view, down(KeyEvent.KEYCODE_SPACE, 0)));
        assertNull(dispatched(view, down(KeyEvent.KEYCODE_ENTER, 0)));
        assertNull(dispatched(view, down(KeyEvent.KEYCODE_DPAD_LEFT, 0)));
        assertNull(dispatched(view, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A)));
        // Delete is not masked either, but it is expected to set a.b.
        assertFalse(a.b);
        assertNull(dispatched(view, down(KeyEvent.KEYCODE_DEL, 0)));
        assertTrue(a.b);

        // The onKeyDown path is checked apart from dispatchKeyEvent, and a digit there gives a
        // star key.
        view.onKeyDown(KeyEvent.KEYCODE_GRAVE, down(KeyEvent.KEYCODE_GRAVE, KeyEvent.META_SHIFT_ON));
        assertNull(ReflectionHelpers.getField(view, "substitutedEvent"));
        view.onKeyDown(KeyEvent.KEYCODE_1, down(KeyEvent.KEYCODE_1, 0));
        assertEquals(KeyEvent.KEYCODE_STAR, ((KeyEvent) ReflectionHelpers.getField(view, "substitutedEvent")).getKeyCode());
    }

    @Test
    public void nothingIsMaskedWithoutAConnectionOrAPasswordField() {
        c view = new c(activity);
        // A view whose input connection was never created masks nothing.
        assertNull(dispatched(view, down(KeyEvent.KEYCODE_A, 0)));

        view = attachedView();
        // Turning isPWDEdit off after attaching also stops masking.
        SecureJsInterface.isPWDEdit = false;
        assertNull(dispatched(view, down(KeyEvent.KEYCODE_A, 0)));
    }
}
