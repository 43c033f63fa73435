package activityresult;

import android.os.Bundle;

import androidx.lifecycle.m_2;
import androidx.lifecycle.r;
import androidx.lifecycle.t_2;

import activityresult.b_2;
import activityresult.f_2;
import activityresult.h_2;

import java.util.HashMap;

public final class ActivityResultObserver implements r {
    public final h_2 registry;
    public final String key;
    public final b_2 callback;
    public final e.b_2 contract;

    public ActivityResultObserver(h_2 registry, String key, b_2 callback, e.b_2 contract) {
        this.registry = registry;
        this.key = key;
        this.callback = callback;
        this.contract = contract;
    }

    // Registers the callback on start and hands over any pending or saved result
    @Override
    public final void a(t_2 source, m_2 event) {
        boolean isStart = m_2.ON_START.equals(event);
        String key = this.key;
        h_2 registry = this.registry;
        if (isStart) {
            HashMap hashMap = registry.e;
            b_2 callback = this.callback;
            e.b_2 contract = this.contract;
            // The callback is registered only from ON_START until ON_STOP.
            hashMap.put(key, new f_2(contract, callback));
            HashMap hashMap2 = registry.f;
            if (hashMap2.containsKey(key)) {
                Object obj = hashMap2.get(key);
                // Each pending entry is removed before delivery, so it reaches the callback once.
                hashMap2.remove(key);
                callback.a(obj);
            }
            Bundle bundle = registry.g;
            ActivityResult activityResult = (ActivityResult) bundle.getParcelable(key);
            if (activityResult != null) {
                bundle.remove(key);
                // A result saved in g is passed through contract.c first, whereas an entry in f is
                // handed over as it is.
                callback.a(contract.c(activityResult.resultCode, activityResult.data));
            }
        } else if (m_2.ON_STOP.equals(event)) {
            // Only the callback entry in e is removed; f and g are left for the next ON_START.
            registry.e.remove(key);
        } else if (m_2.ON_DESTROY.equals(event)) {
            registry.f(key);
        }
    }
}
