package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The bonuses sheet (BonusesBottomSheet) as the order screens open it: which order it puts
 * bonuses on. StateHolder.Source names the same values for the Kotlin callers.
 */
public interface BonusesScreen {
    enum Source implements StateHolder.Target {
        /** The order being put together on the main screen. */
        CurrentOrderBonus,
        /** The created order selected on the order page. */
        CreatedOrderBonus;

        public static final Parcelable.Creator<Source> CREATOR = new Parcelable.Creator<Source>() {
            @Override
            public Source createFromParcel(Parcel in) {
                return Source.valueOf(in.readString());
            }

            @Override
            public Source[] newArray(int size) {
                return new Source[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name());
        }
    }
}
