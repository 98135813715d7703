package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A way to get the one-time password (by SMS or by a call): offered by the phone step
 * (EnterPhoneAndPassViewModel), and the one chosen is handed to the password screen in its
 * arguments ("passMeth").
 */
public final class PasswordMethod implements Parcelable {
    public final LimitController.ActionType type;

    public PasswordMethod(LimitController.ActionType type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(type.ordinal());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PasswordMethod && ((PasswordMethod) other).type == type;
    }

    @Override
    public int hashCode() {
        return type.hashCode();
    }

    @Override
    public String toString() {
        return "PasswordMethod(type=" + type + ")";
    }

    public static final Parcelable.Creator<PasswordMethod> CREATOR = new Parcelable.Creator<PasswordMethod>() {
        @Override
        public PasswordMethod createFromParcel(Parcel parcel) {
            return new PasswordMethod(LimitController.ActionType.values()[parcel.readInt()]);
        }

        @Override
        public PasswordMethod[] newArray(int size) {
            return new PasswordMethod[size];
        }
    };
}
