package activityresult;

import android.os.Bundle;

import java.util.HashMap;

/**
 * The registry state that ActivityResultObserver reads, all by key: keyToCallback holds the
 * registered callbacks, parsedPendingResults the parsed results still waiting for a callback, and
 * pendingResults the raw ActivityResults waiting.
 */
public final class ActivityResultRegistry {
    public final HashMap<String, CallbackAndContract> keyToCallback = new HashMap<>();
    public final HashMap<String, Object> parsedPendingResults = new HashMap<>();
    public final Bundle pendingResults = new Bundle();

    /**
     * Forgets the key: its callback and any result still waiting for it.
     */
    public final void unregister(String key) {
        this.keyToCallback.remove(key);
        this.parsedPendingResults.remove(key);
        this.pendingResults.remove(key);
    }
}
