package activityresult;

import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.HashMap;

public final class ActivityResultObserver implements LifecycleEventObserver {
    public final ActivityResultRegistry registry;
    public final String key;
    public final ActivityResultCallback callback;
    public final ActivityResultContract contract;

    public ActivityResultObserver(ActivityResultRegistry registry, String key, ActivityResultCallback callback, ActivityResultContract contract) {
        this.registry = registry;
        this.key = key;
        this.callback = callback;
        this.contract = contract;
    }

    // Registers the callback on start and hands over any pending or saved result
    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        boolean isStart = Lifecycle.Event.ON_START.equals(event);
        String key = this.key;
        ActivityResultRegistry registry = this.registry;
        if (isStart) {
            HashMap hashMap = registry.keyToCallback;
            ActivityResultCallback callback = this.callback;
            ActivityResultContract contract = this.contract;
            // The callback is registered only from ON_START until ON_STOP.
            hashMap.put(key, new CallbackAndContract(contract, callback));
            HashMap hashMap2 = registry.parsedPendingResults;
            if (hashMap2.containsKey(key)) {
                Object obj = hashMap2.get(key);
                // Each pending entry is removed before delivery, so it reaches the callback once.
                hashMap2.remove(key);
                callback.onActivityResult(obj);
            }
            Bundle bundle = registry.pendingResults;
            ActivityResult activityResult = (ActivityResult) bundle.getParcelable(key);
            if (activityResult != null) {
                bundle.remove(key);
                // A saved pending result is passed through contract.parseResult first, whereas a parsed
                // pending result is handed over as it is.
                callback.onActivityResult(contract.parseResult(activityResult.resultCode, activityResult.data));
            }
        } else if (Lifecycle.Event.ON_STOP.equals(event)) {
            // Only the callback entry is removed; pending results are left for the next ON_START.
            registry.keyToCallback.remove(key);
        } else if (Lifecycle.Event.ON_DESTROY.equals(event)) {
            registry.unregister(key);
        }
    }
}
