package activityresult;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;

/**
 * A registered callback together with the contract that parses results for it.
 */
public final class CallbackAndContract {
    public final ActivityResultContract contract;
    public final ActivityResultCallback callback;

    public CallbackAndContract(ActivityResultContract contract, ActivityResultCallback callback) {
        this.contract = contract;
        this.callback = callback;
    }
}
