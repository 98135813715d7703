package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

@SuppressWarnings("WeakerAccess")
public class PermissionRequester extends ContextCompat {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Requests the given permissions. Before API level 23 the current grant state of each
     * permission is posted to a {@link PermissionResultListener} activity on the main thread.
     */
    public static void requestPermissions(final Activity activity,
                                          final String[] permissions, final int requestCode) {
        // From API 23 the runtime request is used, and an activity implementing
        // PermissionRequestCallback is told first. Below 23 nothing is requested. An activity that
        // is not a PermissionResultListener then gets no result at all.
        if (Build.VERSION.SDK_INT >= 23) {
            if (activity instanceof PermissionRequestCallback) {
                ((PermissionRequestCallback) activity).onBeforeRequest(requestCode);
            }
            activity.requestPermissions(permissions, requestCode);
        } else if (activity instanceof PermissionResultListener) {
            final Handler handler = new Handler(Looper.getMainLooper());
            // Posted instead of called directly, so the listener always runs after this method has
            // returned, as it would for a real request.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    final int[] grantResults = new int[permissions.length];

                    final PackageManager packageManager = activity.getPackageManager();
                    final String packageName = activity.getPackageName();
                    final int permissionCount = permissions.length;
                    for (int i = 0; i < permissionCount; i++) {
                        // Each entry is PERMISSION_GRANTED or PERMISSION_DENIED, in the same order
                        // as permissions.
                        grantResults[i] = packageManager.checkPermission(permissions[i], packageName);
                    }
                    ((PermissionResultListener) activity).onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
            });
        }
    }

    /**
     * Callback interface used in {@link #requestPermissions(Activity, String[], int)} method
     */
    public interface PermissionRequestCallback {
        /**
         * This method called before request was sent
         * @param requestCode Code for performing permission request
         */
        void onBeforeRequest(int requestCode);
    }

    /**
     * Callback interface used in {@link #requestPermissions(Activity, String[], int)} method
     * for receiving the result of this request.
     */
    public interface PermissionResultListener {
        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }
}
