package unnamed;

/**
 * Where the app is in its life: the process as a whole (ProcessAppLifecycleOwner: DidEnterForeground,
 * DidEnterBackground, DidDestroy) and the app's screens as the map and order screens hear it
 * (OnStart, OnStop, Background, WillEnterForeground).
 */
public enum AppState {
    DidEnterForeground,
    DidEnterBackground,
    DidDestroy,
    OnStart,
    OnStop,
    Background,
    WillEnterForeground
}
