package unnamed;

import java.lang.reflect.AccessibleObject;

/**
 * Chooses the accessibility helper by version.
 */
public abstract class AccessibilityHelper {

    /**
     * Helper to use.
     */
    public static final AccessibilityHelper instance = VersionInfo.sdkVersion < 9 ? new LegacyAccessibilityHelper() : new ModernAccessibilityHelper();

    /**
     * Attempts to make accessible {@code AccessibleObject}.
     *
     * @param accessibleObject The target object to be made accessible.
     */
    public abstract void makeAccessible(AccessibleObject accessibleObject);
}
