/*
 * Immutable settings for the address-typing screen. The constructor resolves each argument against
 * a bit mask of defaults and stores the result. equals, hashCode and toString cover all twelve
 * fields, so two configurations built from equal values and the same listener objects compare
 * equal.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import telsanix.global_sev.R;

/**
 * Config for address typing
 *
 * @param pointConsumer - called when user selected point
 * @param goToMapListener - called when user select point on map
 * @param entranceListener - called when user changed entrance
 * @param lastAddressesColor - color of last addresses items
 */
public final class TypeAddressConfiguration {

    public final Function1<AddressPoint, Unit> pointConsumer;

    public final boolean enableNearestAddresses;

    public final boolean enableFavoriteAddresses;

    public final boolean enablePointOnMap;

    /**
     * Null when bit 0x10 of the mask is set or when null is passed.
     */
    public final Function0<Unit> goToMapListener;

    public final String entrance;

    public final Function1<Entrance, Unit> entranceListener;

    public final String initialTextOfInput;

    /**
     * An Android colour resource id, which bit 0x100 replaces with R.color.colorBlue.
     */
    public final int lastAddressesColor;

    public final String hint;

    public final Function1<Boolean, Unit> exitListener;

    public final boolean isEntranceEnabled;

    /**
     * @param defaultsMask bits of the arguments that take their default values
     */
    public TypeAddressConfiguration(Function1 pointConsumer, boolean enableNearestAddresses, boolean enableFavoriteAddresses, boolean enablePointOnMap, Function0 goToMapListener, String entrance, Function1 entranceListener, String initialTextOfInput, int lastAddressesColor, String hint, Function1 exitListener, boolean isEntranceEnabled, int defaultsMask) {
        // Each set bit of defaultsMask replaces one argument with its default: 2 nearest off, 4
        // favourites on, 8 point-on-map on, 0x10 map listener null, 0x20 entrance empty, 0x40
        // entrance listener null, 0x80 initial text empty, 0x100 colorBlue, 0x200 hint empty,
        // 0x400 exit listener null, 0x800 entrance disabled. Bit 1 is never read, so pointConsumer
        // is always stored as passed.
        boolean pointOnMap = true;
        if ((defaultsMask & 8) == 0) {
            pointOnMap = enablePointOnMap;
        }
        // hintText starts empty and is replaced by the hint argument only when bit 0x200 is clear.
        String hintText = "";
        String entranceText;
        if ((defaultsMask & 0x20) != 0) {
            entranceText = "";
        } else {
            entranceText = entrance;
        }
        String initialText;
        if ((defaultsMask & 0x80) != 0) {
            initialText = "";
        } else {
            initialText = initialTextOfInput;
        }
        if ((defaultsMask & 0x200) == 0) {
            hintText = hint;
        }
        // Example: mask 0x30 keeps every argument except goToMapListener, which becomes null, and
        // entrance, which becomes an empty string.
        boolean nearestAddresses = (defaultsMask & 2) != 0 ? false : enableNearestAddresses;
        boolean favoriteAddresses = (defaultsMask & 4) != 0 ? true : enableFavoriteAddresses;
        Function0 mapListener = (defaultsMask & 0x10) != 0 ? null : goToMapListener;
        Function1 entranceChangeListener = (defaultsMask & 0x40) != 0 ? null : entranceListener;
        int addressesColor = (defaultsMask & 0x100) != 0 ? R.color.colorBlue : lastAddressesColor;
        Function1 exitChangeListener = (defaultsMask & 0x400) == 0 ? exitListener : null;
        boolean entranceEnabled = (defaultsMask & 0x800) == 0 ? isEntranceEnabled : false;
        this.pointConsumer = pointConsumer;
        this.enableNearestAddresses = nearestAddresses;
        this.enableFavoriteAddresses = favoriteAddresses;
        this.enablePointOnMap = pointOnMap;
        this.goToMapListener = mapListener;
        this.entrance = entranceText;
        this.entranceListener = entranceChangeListener;
        this.initialTextOfInput = initialText;
        this.lastAddressesColor = addressesColor;
        this.hint = hintText;
        this.exitListener = exitChangeListener;
        this.isEntranceEnabled = entranceEnabled;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TypeAddressConfiguration) {
                TypeAddressConfiguration config = (TypeAddressConfiguration) other;
                // Reference fields are compared with Intrinsics.areEqual, which treats two nulls
                // as equal and otherwise calls equals.
                if (Intrinsics.areEqual(this.pointConsumer, config.pointConsumer) && this.enableNearestAddresses == config.enableNearestAddresses && this.enableFavoriteAddresses == config.enableFavoriteAddresses && this.enablePointOnMap == config.enablePointOnMap && Intrinsics.areEqual(this.goToMapListener, config.goToMapListener) && Intrinsics.areEqual(this.entrance, config.entrance) && Intrinsics.areEqual(this.entranceListener, config.entranceListener) && Intrinsics.areEqual(this.initialTextOfInput, config.initialTextOfInput) && this.lastAddressesColor == config.lastAddressesColor && Intrinsics.areEqual(this.hint, config.hint) && Intrinsics.areEqual(this.exitListener, config.exitListener) && this.isEntranceEnabled == config.isEntranceEnabled) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Each field is folded in with multiplier 31: null references and false count as 0, true
        // counts as 1, and the colour is added as its raw int.
        int result = (pointConsumer != null ? pointConsumer.hashCode() : 0) * 31;
        result = (result + (enableNearestAddresses ? 1 : 0)) * 31;
        result = (result + (enableFavoriteAddresses ? 1 : 0)) * 31;
        result = (result + (enablePointOnMap ? 1 : 0)) * 31;
        result = (result + (goToMapListener != null ? goToMapListener.hashCode() : 0)) * 31;
        result = (result + (entrance != null ? entrance.hashCode() : 0)) * 31;
        result = (result + (entranceListener != null ? entranceListener.hashCode() : 0)) * 31;
        result = ((result + (initialTextOfInput != null ? initialTextOfInput.hashCode() : 0)) * 31 + lastAddressesColor) * 31;
        result = (result + (hint != null ? hint.hashCode() : 0)) * 31;
        result = (result + (exitListener != null ? exitListener.hashCode() : 0)) * 31;
        return result + (isEntranceEnabled ? 1 : 0);
    }

    @Override
    public String toString() {
        // Produces TypeAddressConfiguration(name=value, ...) with the fields in declaration order;
        // listeners print through their own toString.
        StringBuilder builder = new StringBuilder();
        builder.append("TypeAddressConfiguration(pointConsumer=").append(this.pointConsumer).append(", enableNearestAddresses=").append(this.enableNearestAddresses).append(", enableFavoriteAddresses=").append(this.enableFavoriteAddresses).append(", enablePointOnMap=").append(this.enablePointOnMap).append(", goToMapListener=").append(this.goToMapListener).append(", entrance=").append(this.entrance).append(", entranceListener=").append(this.entranceListener).append(", initialTextOfInput=");
        builder.append(this.initialTextOfInput).append(", lastAddressesColor=").append(this.lastAddressesColor).append(", hint=").append(this.hint).append(", exitListener=").append(this.exitListener).append(", isEntranceEnabled=").append(this.isEntranceEnabled).append(")");
        return builder.toString();
    }
}
