/*
 * Checks that ViewClickDispatcher routes a click by its int code to the delegate it was built
 * with. Code 2 clears an EditText, code 3 passes the click on, and code 7 toggles password
 * masking. Anonymous delegates override the refresh or click callback to count calls in refreshed.
 */
package com.talvitec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import textfield.ClearTextDelegate;
import textfield.ClickDelegate;
import textfield.PasswordToggleDelegate;

@RunWith(RobolectricTestRunner.class)
public class ViewClickDispatcherTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Counts delegate callbacks. JUnit makes a new test instance for each test method, so the
     * count starts at zero every time.
     */
    private int refreshed;

    @Test
    public void clearCodeEmptiesTheTextAndRefreshes() {
        EditText field = new EditText(context);
        field.setText("4711");
        new ViewClickDispatcher(2, new ClearTextDelegate(field) {
            @Override
            public void refreshState() {
                refreshed++;
            }
        }).onClick(field);
        assertEquals("", field.getText().toString());
        assertEquals(1, refreshed);
    }

    @Test
    public void clickCodeHandsTheClickOn() {
        new ViewClickDispatcher(3, new ClickDelegate() {
            @Override
            public void handleClick() {
                refreshed++;
            }
        }).onClick(null);
        assertEquals(1, refreshed);
    }

    @Test
    public void laterCodesToggleMaskingAndKeepTheCaret() {
        EditText field = new EditText(context);
        field.setText("secret");
        field.setSelection(3);
        ViewClickDispatcher toggle = new ViewClickDispatcher(7, new PasswordToggleDelegate(field) {
            @Override
            public void refreshState() {
                refreshed++;
            }
        });
        // The first click masks the field and the second unmasks it. Each keeps the caret at 3 and
        // calls refreshState once.
        toggle.onClick(field);
        assertTrue(field.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(3, field.getSelectionEnd());
        toggle.onClick(field);
        assertNull(field.getTransformationMethod());
        assertEquals(3, field.getSelectionEnd());
        assertEquals(2, refreshed);
    }
}
