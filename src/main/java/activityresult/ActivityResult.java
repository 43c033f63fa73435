/*
 * Holds an activity's result code and optional result Intent, and converts both to and from a
 * Parcel. The write method and the Parcel constructor use the same field order.
 */
package activityresult;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ActivityResult implements Parcelable {
    public static final Parcelable.Creator<ActivityResult> CREATOR = new ParcelCreator(10);
    public final Intent data;
    public final int resultCode;

    public ActivityResult(int i, Intent intent) {
        this.resultCode = i;
        this.data = intent;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        int i = this.resultCode;
        // Code -1 prints as RESULT_OK, 0 as RESULT_CANCELED, and any other code as its number; for
        // example, 5 prints as "5".
        return "ActivityResult{resultCode=" + (i != -1 ? i != 0 ? String.valueOf(i) : "RESULT_CANCELED" : "RESULT_OK") + ", data=" + this.data + '}';
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.resultCode);
        Intent intent = this.data;
        // A 0/1 presence flag precedes the Intent, so a null Intent writes nothing more, and the
        // Parcel constructor reads the flag before deciding whether to read an Intent.
        parcel.writeInt(intent == null ? 0 : 1);
        if (intent != null) {
            intent.writeToParcel(parcel, i);
        }
    }

    public ActivityResult(Parcel parcel) {
        this.resultCode = parcel.readInt();
        this.data = parcel.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(parcel);
    }
}
