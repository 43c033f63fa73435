package activityresult;

import android.os.Bundle;

import java.util.HashMap;

/**
 * The registry state that ActivityResultObserver reads, all by key: e holds the registered
 * callbacks, f the parsed results still waiting for a callback, g the raw ActivityResults waiting.
 */
public final class h_2 {
    public final HashMap<String, f_2> e = new HashMap<>();
    public final HashMap<String, Object> f = new HashMap<>();
    public final Bundle g = new Bundle();

    /**
     * Forgets the key: its callback and any result still waiting for it.
     */
    public final void f(String key) {
        this.e.remove(key);
        this.f.remove(key);
        this.g.remove(key);
    }
}
