/*
 * Parcelable wrapper for a list of strings. writeToParcel writes the list as field 1 inside a
 * safe-parcelable object header, and CREATOR supplies the reading side.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class StringListParcelable extends SafeParcelableBase {
    public ArrayList<String> strings;

    public StringListParcelable(ArrayList<String> strings) {
        this.strings = strings;
    }

    public StringListParcelable() {

    }

    public static final Parcelable.Creator<StringListParcelable> CREATOR = new StringListParcelableCreator();

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // beginObjectHeader returns the header position. After all fields are written, that
        // position must be passed to finishObjectHeader to close the object.
        int headerStart = SafeParcelHelper.beginObjectHeader(out, 20293);
        SafeParcelHelper.writeStringList(out, 1, this.strings, false);
        SafeParcelHelper.finishObjectHeader(out, headerStart);
    }
}
