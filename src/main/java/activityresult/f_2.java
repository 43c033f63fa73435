package activityresult;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;

/**
 * A registered callback together with the contract that parses results for it.
 */
public final class f_2 {
    public final ActivityResultContract contract;
    public final ActivityResultCallback callback;

    public f_2(ActivityResultContract contract, ActivityResultCallback callback) {
        this.contract = contract;
        this.callback = callback;
    }
}
