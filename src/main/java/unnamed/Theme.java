/*
 * Theme type whose DEFAULT instance answers getResId from current, the theme that ThemeFactory
 * builds when the class is initialized.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Theme {
  public static final ThemeDefault DEFAULT = new ThemeDefault(null);
  public static final Theme current = ThemeFactory.INSTANCE.createDefault();

  public abstract int getResId();

  public static final class ThemeDefault extends Theme {
    public ThemeDefault(DefaultConstructorMarker marker) {}

    @Override
    public int getResId() {
      // Delegates to current on each call, so DEFAULT has no resource id of its own.
      return Theme.current.getResId();
    }
  }
}
