/*
 * Styles the status bar of the window held in windowRef according to a ChatBackground theme. Dark
 * themes reset the decor view's system UI flags and apply the theme color. Light themes on API 23
 * or newer set flag value 8192 and the color; on API 21 and 22 they apply only the fallback color.
 * Each step re-reads the window, so if none is set or it has been collected, nothing changes.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

import java.lang.ref.WeakReference;

import telsanix.client.core.CoreInitializer;
import kotlin.jvm.internal.Intrinsics;

public final class StatusBarStyler implements ChatBackground {
    /**
     * Held weakly, so the styler keeps no window alive; once collected, getWindow returns null.
     */
    public static WeakReference< Window> windowRef;
    public static final StatusBarStyler INSTANCE = new StatusBarStyler();

    /**
     * Resetting the visibility to 0 clears flags set by an earlier light theme before the color is
     * applied through ResourcesManager.getColorCompat.
     */
    public final void setStatusBarColor(int color) {
        Window window = this.getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            if (decorView != null) {
                decorView.setSystemUiVisibility(0);
            }
        }
        window = this.getWindow();
        if (window != null) {
            window.setStatusBarColor(ResourcesManager.getColorCompat(CoreInitializer.getAppContext(), color));
        }
    }

    public final Window getWindow() {
        return windowRef != null ? windowRef.get() : null;
    }

    public void setTheme(ChatBackground.Background theme) {
        Intrinsics.checkParameterIsNotNull(theme, "theme");
        int androidVersion = Build.VERSION.SDK_INT;
        Number fallbackColor;
        // Below API 21 this branch only null-checks its message strings and changes nothing.
        if (androidVersion < 21) {
            Intrinsics.checkParameterIsNotNull("Status bar theme doesn't work on API less 21.", "msg");
            Intrinsics.checkParameterIsNotNull("StatusBarImpl", "tag");
        } else {
            if (theme instanceof ChatBackground.Background.DarkBackground) {
                this.setStatusBarColor(((ChatBackground.Background.DarkBackground) theme).backgroundColor);
            } else if (theme instanceof ChatBackground.Background.LightBackground) {
                if (androidVersion >= 23) {
                    Window window = this.getWindow();
                    if (window != null) {
                        View decorView = window.getDecorView();
                        if (decorView != null) {
                            // Replaces all other visibility flags on the decor view with 8192.
                            decorView.setSystemUiVisibility(8192);
                        }
                    }
                    int backgroundColor = ((ChatBackground.Background.LightBackground) theme).backgroundColor;
                    Window statusWindow = this.getWindow();
                    if (statusWindow != null) {
                        statusWindow.setStatusBarColor(ResourcesManager.getColorCompat(CoreInitializer.getAppContext(), backgroundColor));
                    }
                } else {
                    String logMsg = "Can not set LIGHT text theme. Expected API level 23, but launched on " + androidVersion + " instead. Apply fallback theme";
                    Intrinsics.checkParameterIsNotNull(logMsg, "msg");
                    Intrinsics.checkParameterIsNotNull("StatusBarImpl", "tag");
                    fallbackColor = ((ChatBackground.Background.LightBackground) theme).fallbackBackgroundColor;
                    // With no fallback color, the status bar is left unchanged. Otherwise
                    // setStatusBarColor also resets the visibility flags to 0.
                    if (fallbackColor != null) {
                        int backgroundColor = fallbackColor.intValue();
                        StatusBarStyler.INSTANCE.setStatusBarColor(((ChatBackground.Background.LightBackground) theme).fallbackBackgroundColor);
                    }
                }
            }

        }
    }
}
