package activityresult;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable.Creator shared by the activity-result types: id 10 reads an ActivityResult, id 11 an
 * IntentSenderRequest, each in the order its writeToParcel writes.
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final int id;

    public ParcelCreator(int id) {
        this.id = id;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        if (this.id == 10) {
            return new ActivityResult(parcel);
        }
        IntentSender intentSender = parcel.readParcelable(IntentSender.class.getClassLoader(), IntentSender.class);
        Intent fillInIntent = parcel.readParcelable(Intent.class.getClassLoader(), Intent.class);
        return new IntentSenderRequest(intentSender, fillInIntent, parcel.readInt(), parcel.readInt());
    }

    @Override
    public Object[] newArray(int size) {
        return this.id == 10 ? new ActivityResult[size] : new IntentSenderRequest[size];
    }
}
