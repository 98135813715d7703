/*
 * Converts between stored strings and app values: string lists joined by semicolons, "lat,lng"
 * coordinate pairs, and the MapProvider and ServiceType enums. Each parser falls back to a default
 * rather than throwing on bad text, while the enum writers throw on an ordinal they do not know.
 */
package unnamed;

import java.util.List;
import java.util.ListIterator;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class ConvertersKt {
    public static final ConvertersKt INSTANCE = null;
    public static final Regex SEPARATOR_SPLITTER = new Regex(";");

    /**
     * Appends ';' after every element and then drops the final one, so [a, b] becomes "a;b" and an
     * empty list becomes "". Trailing empty elements do not survive a trip through splitSemicolon:
     * ["a", ""] gives "a;", which splits back to [a].
     */
    public static final String joinSemicolon(List<String> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        StringBuilder sb = new StringBuilder();
        for (String str : list) {
            sb.append(str);
            sb.append(";");
        }
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "sb.toString()");
        return sb2;
    }

    public static final List<String> splitSemicolon(String str) {
        Intrinsics.checkNotNullParameter(str, "raw");
        // Trailing empty parts are trimmed below: "a;;b;;" gives [a, "", b], while ";;" or ""
        // gives EmptyList.INSTANCE.
        List<String> parts = SEPARATOR_SPLITTER.split(str, 0);
        if (parts.isEmpty()) {
            return CollectionsKt.emptyList();
        }
        // Walks back from the end to the last non-empty part. After previous() returns index i,
        // nextIndex() is i, so take keeps i + 1 parts. For [a, "", b, "", ""] it stops at b (i =
        // 2) and keeps three.
        ListIterator<String> listIterator = parts.listIterator(parts.size());
        while (listIterator.hasPrevious()) {
            if (!(listIterator.previous().length() == 0)) {
                return CollectionsKt.take(parts, listIterator.nextIndex() + 1);
            }
        }
        // Reached only when every part is empty.
        return CollectionsKt.emptyList();
    }

    public static final Pair<Double, Double> parseLatLng(String str) {
        Intrinsics.checkNotNullParameter(str, "raw");
        // Only the first two comma-separated parts are read and extra parts are ignored. Fewer
        // than two parts makes get(1) throw, which the catch turns into (0.0, 0.0).
        List parts = StringsKt.split(str, new String[]{","}, false, 0);
        try {
            return new Pair<>(Double.valueOf(ResourcesManager.doubleOrZero(StringsKt.toDoubleOrNull((String) parts.get(0)))), Double.valueOf(ResourcesManager.doubleOrZero(StringsKt.toDoubleOrNull((String) parts.get(1)))));
        } catch (Exception unused) {
            return new Pair<>(Double.valueOf(0.0d), Double.valueOf(0.0d));
        }
    }

    public static final String mapTypeToString(MapProvider mapProvider) {
        Intrinsics.checkNotNullParameter(mapProvider, "enum");
        // Strings are picked by ordinal, so they follow MapProvider's declaration order, and
        // reordering the constants changes what is written.
        int ordinal = mapProvider.ordinal();
        if (ordinal == 0) {
            return "Google";
        }
        if (ordinal == 1) {
            return "2Gis";
        }
        if (ordinal == 2) {
            return "OSM";
        }
        if (ordinal != 3) {
            throw new NoWhenBranchMatchedException();
        }
        return "GoogleHybrid";
    }

    public static final MapProvider parseMapType(String str) {
        // The hashCode comparison only narrows the candidates and equals confirms the match, so
        // "Google", any unknown text and any colliding string all keep the GOOGLE default.
        MapProvider mapProvider = MapProvider.GOOGLE;
        Intrinsics.checkNotNullParameter(str, "raw");
        int hashCode = str.hashCode();
        if (hashCode == 78569) {
            if (str.equals("OSM")) {
                mapProvider = MapProvider.OSM;
            }
        } else if (hashCode == 1561151) {
            if (str.equals("2Gis")) {
                mapProvider = MapProvider.TWOGIS;
            }
        } else if (hashCode == 2019013045) {
            if (str.equals("GoogleHybrid")) {
                mapProvider = MapProvider.GOOGLE_HYBRID;
            }
        }
        return mapProvider;
    }

    public static final String vehicleTypeToString(ServiceType serviceType) {
        Intrinsics.checkNotNullParameter(serviceType, "enum");
        int ordinal = serviceType.ordinal();
        if (ordinal == 0) {
            return "taxi";
        }
        if (ordinal == 1) {
            return "evacuator";
        }
        if (ordinal == 2) {
            return "ambulance";
        }
        if (ordinal != 3) {
            throw new NoWhenBranchMatchedException();
        }
        return "cargo";
    }

    public static final ServiceType parseVehicleType(String str) {
        // Same pattern as parseMapType: "taxi" and anything unrecognised, including a different
        // letter case, yield TAXI.
        ServiceType serviceType = ServiceType.TAXI;
        Intrinsics.checkNotNullParameter(str, "raw");
        int hashCode = str.hashCode();
        if (hashCode == 94431164) {
            if (str.equals("cargo")) {
                serviceType = ServiceType.CARGO;
            }
        } else if (hashCode == 462768792) {
            if (str.equals("evacuator")) {
                serviceType = ServiceType.EVACUATOR;
            }
        } else if (hashCode == 1991738780) {
            if (str.equals("ambulance")) {
                serviceType = ServiceType.AMBULANCE;
            }
        }
        return serviceType;
    }
}
