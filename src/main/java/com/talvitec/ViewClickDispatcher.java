/*
 * Dispatches one click to one of five branches by code: 0 closes the QR screen, 1 and 3 forward to
 * a handleClick method, 2 clears a text field, and any other code toggles password masking. Each
 * instance is fixed to one branch for its lifetime.
 */
package com.talvitec;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.datepicker.DatePickerClickTarget;

import textfield.ClearTextDelegate;
import textfield.ClickDelegate;
import textfield.PasswordToggleDelegate;

/**
 * One click listener for several targets. code picks the branch, and receiver must have
 * the type that branch casts to, or the click throws ClassCastException.
 */
public final class ViewClickDispatcher implements View.OnClickListener {
    /**
     * Values other than 0 to 3 take the password-toggle branch.
     */
    public final int code;
    public final Object receiver;

    public ViewClickDispatcher(int code, Object receiver) {
        this.code = code;
        this.receiver = receiver;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.code) {
            case 0:
                ShowQRCodeActivity.onBackButtonClick((ShowQRCodeActivity) this.receiver, view);
                return;
            case 1:
                DatePickerClickTarget target = (DatePickerClickTarget) this.receiver;
                target.handleClick();
                throw null;
            case 2:
                ClearTextDelegate clearTextDelegate = (ClearTextDelegate) this.receiver;
                EditText editText = clearTextDelegate.editText;
                // With no edit text, nothing is cleared and refreshState is skipped.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        // Clears the existing Editable in place rather than replacing the text.
                        text.clear();
                    }
                    clearTextDelegate.refreshState();
                    return;
                }
                return;
            case 3:
                ClickDelegate clickDelegate = (ClickDelegate) this.receiver;
                clickDelegate.handleClick();
                return;
            default:
                PasswordToggleDelegate toggleDelegate = (PasswordToggleDelegate) this.receiver;
                TextView textView = toggleDelegate.textView;
                if (textView != null) {
                    // The cursor offset is saved before the transformation changes so it can be
                    // restored afterwards; getSelectionEnd returns -1 when there is no selection,
                    // and the check below skips that case.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = toggleDelegate.textView;
                    // A masked field is unmasked by removing the method; any other state,
                    // including no method or a different one, gets password masking.
                    if (textView2 != null && (textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        toggleDelegate.textView.setTransformationMethod(null);
                    } else {
                        toggleDelegate.textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        toggleDelegate.textView.setSelection(selectionEnd);
                    }
                    // Runs only when a text view exists, after the switch and the cursor restore.
                    toggleDelegate.refreshState();
                    return;
                }
                return;
        }
    }
}
