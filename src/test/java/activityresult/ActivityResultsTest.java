/*
 * Checks the activity-result pieces under Robolectric. ActivityResult and IntentSenderRequest must
 * come back equal after a write to and a read from a Parcel. ActivityResultObserver, driven by a
 * real LifecycleRegistry, must register its callback on start and hand over the results already
 * waiting in the registry. It must also drop the key's state on stop and destroy.
 */
package activityresult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ActivityResultsTest {

    /**
     * Writes value, rewinds and reads it back with creator. The position check fails if the
     * creator leaves written bytes unread, which would shift every field read after them.
     */
    private static <T extends Parcelable> T throughParcel(T value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Without rewinding to 0, the reads would start at the end of the written data.
        parcel.setDataPosition(0);
        T read = creator.createFromParcel(parcel);
        assertEquals("every field is read back", parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
        return read;
    }

    @Test
    public void resultsComeBackEqualFromAParcel() {
        ActivityResult result = throughParcel(new ActivityResult(-1, new Intent("scan").putExtra("code", "G7")), ActivityResult.CREATOR);
        assertEquals(-1, result.resultCode);
        assertEquals("scan", result.data.getAction());
        assertEquals("G7", result.data.getStringExtra("code"));
        // Null data is written and read back as null, which covers a cancelled result.
        ActivityResult cancelled = throughParcel(new ActivityResult(0, null), ActivityResult.CREATOR);
        assertEquals(0, cancelled.resultCode);
        assertNull(cancelled.data);

        // IntentSender has no public constructor, so one is built by reflection around a fresh
        // Binder; the sender read back is then compared with it.
        IntentSender sender = ReflectionHelpers.callConstructor(IntentSender.class, ClassParameter.from(IBinder.class, new Binder()));
        IntentSenderRequest request = throughParcel(new IntentSenderRequest(sender, new Intent("fill"), 3, 1), IntentSenderRequest.CREATOR);
        assertEquals(sender, request.intentSender);
        assertEquals("fill", request.fillInIntent.getAction());
        assertEquals(3, request.flagsMask);
        assertEquals(1, request.flagsValues);
    }

    @Test
    public void observerRegistersOnStartDeliversOnceAndForgetsOnDestroy() {
        ActivityResultRegistry registry = new ActivityResultRegistry();
        // Both a parsed result and a raw ActivityResult wait under the key before the observer
        // starts. The parsed one is expected first, then the raw one passed through the contract's
        // parseResult.
        registry.parsedPendingResults.put("scan", "pending");
        registry.pendingResults.putParcelable("scan", new ActivityResult(-1, new Intent().putExtra("code", "G7")));
        List<Object> delivered = new ArrayList<>();
        ActivityResultContract<String, String> contract = new ActivityResultContract<String, String>() {
            @Override
            public Intent createIntent(Context context, String input) {
                return new Intent(input);
            }

            @Override
            public String parseResult(int resultCode, Intent intent) {
                return "parsed " + resultCode + " " + intent.getStringExtra("code");
            }
        };
        // The owner must return the registry that is built with that owner, so the one-slot array
        // lets the lambda reach a lifecycle assigned after the lambda exists.
        LifecycleRegistry[] lifecycle = new LifecycleRegistry[1];
        LifecycleOwner owner = () -> lifecycle[0];
        lifecycle[0] = new LifecycleRegistry(owner);
        lifecycle[0].addObserver(new ActivityResultObserver(registry, "scan", delivered::add, contract));

        lifecycle[0].handleLifecycleEvent(Lifecycle.Event.ON_START);
        // "parsed -1 G7" is parseResult applied to the raw result: resultCode -1 followed by its
        // code extra.
        assertEquals(List.of("pending", "parsed -1 G7"), delivered);
        assertTrue(registry.keyToCallback.containsKey("scan"));
        assertEquals(contract, registry.keyToCallback.get("scan").contract);
        assertFalse(registry.parsedPendingResults.containsKey("scan"));
        assertFalse(registry.pendingResults.containsKey("scan"));

        // Stopping unregisters the callback, so a result put afterwards has no one to receive it.
        lifecycle[0].handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        assertFalse(registry.keyToCallback.containsKey("scan"));
        registry.parsedPendingResults.put("scan", "late");
        // Destroy clears the late result without delivering it, so the count stays at the two
        // results delivered on start.
        lifecycle[0].handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        assertEquals(2, delivered.size());
        assertFalse(registry.parsedPendingResults.containsKey("scan"));
    }
}
