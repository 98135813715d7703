package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Hands the given result holder and the three strings to a task that runs on the app component.
 */
public final class SaveTask implements Runnable {
    public final EventTarget mService;
    public final AtomicReference mResult;
    public final String mKey;
    public final String mValue;
    public final String mTag;

    public SaveTask(EventTarget service, AtomicReference result, String key, String value, String tag) {
        mService = service;
        mResult = result;
        mKey = key;
        mValue = value;
        mTag = tag;
    }

    /**
     * The thread and initialization checks run before anything is queued. If a check throws, no
     * ConditionalPropertiesTask is executed.
     */
    @Override
    public final void run() {
        AppComponent pipe = mService.appHolder.appComponent();
        pipe.checkThread();
        pipe.checkInitialized();
        // The request comes from the same component as the task, with false as its argument.
        pipe.execute(new ConditionalPropertiesTask(pipe, this.mResult, this.mKey, this.mValue, this.mTag, pipe.createRequest(false)));
    }
}
