package textfield;

import android.widget.EditText;

/**
 * The end-icon delegate that clears its EditText; the owner updates the icon in refreshState.
 */
public abstract class ClearTextDelegate {
    public final EditText editText;

    protected ClearTextDelegate(EditText editText) {
        this.editText = editText;
    }

    public abstract void refreshState();
}
