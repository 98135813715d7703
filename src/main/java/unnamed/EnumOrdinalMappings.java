/*
 * Static table that maps TypeHolder.Kind ordinals to switch case numbers 1 to 7. The array is
 * sized by Kind.all(), so any other ordinal keeps the value 0.
 */
package unnamed;

public final class EnumOrdinalMappings
 {


    public static final int[] ordinalMapping = new int[
        TypeHolder.Kind.all().length];
    static {
        try {
            // Ordinal 3 gives 1, 4 gives 2, 2 gives 3, 5 gives 4, 6 gives 5, 0 gives 6 and 1 gives
            // 7.
            ordinalMapping[3] = 1;
        } catch(NoSuchFieldError ignore) {
        }
        try {
            ordinalMapping[4] = 2;
        } catch(NoSuchFieldError ignore) {
        }
        try {
            ordinalMapping[2] = 3;
        } catch(NoSuchFieldError ignore) {
        }
        try {
            ordinalMapping[5] = 4;
        } catch(NoSuchFieldError ignore) {
        }
        try {
            ordinalMapping[6] = 5;
        } catch(NoSuchFieldError ignore) {
        }
        try {
            ordinalMapping[0] = 6;
        } catch(NoSuchFieldError ignore) {
        }
        try {
            ordinalMapping[1] = 7;
        } catch(NoSuchFieldError ignore) {
        }

    }
}
