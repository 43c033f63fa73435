/*
 * Holds an IntentSender, an optional fill-in Intent and two int flag fields, and writes them to a
 * Parcel. Only the sender is required; the fill-in Intent may be null and is written as such.
 */
package activityresult;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class IntentSenderRequest implements Parcelable {
    public static final Parcelable.Creator<IntentSenderRequest> CREATOR = new ParcelCreator(11);
    public final Intent fillInIntent;
    public final IntentSender intentSender;
    public final int flagsMask;
    public final int flagsValues;

    /**
     * Only intentSender is checked for null; fillInIntent is stored as given.
     */
    public IntentSenderRequest(IntentSender intentSender, Intent intent, int flagsMask, int flagsValues) {
        Intrinsics.checkNotNullParameter(intentSender, "intentSender");
        this.intentSender = intentSender;
        this.fillInIntent = intent;
        this.flagsMask = flagsMask;
        this.flagsValues = flagsValues;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        // The write order is sender, fill-in Intent, mask, then values, and anything that reads
        // this Parcel back must read in that exact order.
        parcel.writeParcelable(this.intentSender, i);
        parcel.writeParcelable(this.fillInIntent, i);
        parcel.writeInt(this.flagsMask);
        parcel.writeInt(this.flagsValues);
    }
}
