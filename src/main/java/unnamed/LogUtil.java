package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class LogUtil {
    public static final LogUtil INSTANCE = new LogUtil();

    /**
     * Only checks arguments. Bit 2 of mask selects the "ERROR" tag. Without it the given tag is
     * used.
     */
    public static void log$default(LogUtil instance, String msg, String tag, int mask) {
        String resolvedTag = (mask & 2) != 0 ? "ERROR" : tag;
        Intrinsics.checkNotNullParameter(msg, "msg");
        Intrinsics.checkNotNullParameter(resolvedTag, "tag");
    }

}
