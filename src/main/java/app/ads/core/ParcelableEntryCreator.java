package app.ads.core;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

/**
 * Reads fields until the end position from the header, so unknown field ids are skipped and
 * missing fields keep their defaults of null and 0.
 */
public final class ParcelableEntryCreator implements Parcelable.Creator<ParcelableEntry> {
    @Override
    public final ParcelableEntry createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        int i = 0;
        String str = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of the header hold the field id
            char c = (char) readInt;
            // Field id 1 carries the string and field id 2 the int.
            if (c == 1) {
                str = ParcelReader.readString(parcel, readInt);
            } else if (c != 2) {
                ParcelReader.skipField(parcel, readInt);
            } else {
                i = ParcelReader.readInt(parcel, readInt);
            }
        }
        ParcelReader.checkEnd(parcel, end);
        return new ParcelableEntry(str, i);
    }

    @Override
    public final ParcelableEntry[] newArray(int i) {
        return new ParcelableEntry[i];
    }
}
