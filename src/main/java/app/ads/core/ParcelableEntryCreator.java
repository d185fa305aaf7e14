/*
 * Rebuilds a ParcelableEntry from a parcel written as a header followed by tagged fields. Field 1
 * is read as the name and field 2 as the int value.
 */
package app.ads.core;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class ParcelableEntryCreator implements Parcelable.Creator<ParcelableEntry> {
    @Override
    public final ParcelableEntry createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        int value = 0;
        String name = null;
        // Unknown fields are skipped, and a missing field leaves null or 0. A repeated field keeps
        // its last value, and checkEnd runs once the loop reaches end.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id
            char fieldId = (char) header;
            if (fieldId == 1) {
                name = ParcelReader.readString(parcel, header);
            } else if (fieldId != 2) {
                ParcelReader.skipField(parcel, header);
            } else {
                value = ParcelReader.readInt(parcel, header);
            }
        }
        ParcelReader.checkEnd(parcel, end);
        return new ParcelableEntry(name, value);
    }

    @Override
    public final ParcelableEntry[] newArray(int i) {
        return new ParcelableEntry[i];
    }
}
