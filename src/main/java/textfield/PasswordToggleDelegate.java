package textfield;

import android.widget.EditText;

/**
 * The end-icon delegate that masks or shows its EditText; the owner updates the icon in
 * refreshState.
 */
public abstract class PasswordToggleDelegate {
    public final EditText textView;

    protected PasswordToggleDelegate(EditText textView) {
        this.textView = textView;
    }

    public abstract void refreshState();
}
