package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.Date;
import java.util.Map;

public final class CrashReporter implements ErrorReporter {
    public static final CrashReporter INSTANCE = new CrashReporter();

    public enum CustomKey {
        FirmId("Firm Id"),
        ServiceId("Service Id"),
        PhoneNumber("Phone Number");
        
        public final String label;

        CustomKey(String label) {
            this.label = label;
        }
    }

    static {
        // Registers this singleton as the shared ErrorReporter when the class first loads.
        NullSafety.checkParam(INSTANCE, "<set-?>");
        ErrorReporter.Holder.instance = INSTANCE;
    }

    @Override
    public void recordException(Exception exc) {
        NullSafety.checkParam(exc, "e");
        CrashController controller = CrashService.getInstance().core.controller;
        // The thread and the time are captured on the caller before the log task is queued, so
        // they describe where the error was recorded.
        Thread thread = Thread.currentThread();
        Date date = new Date();
        BackgroundWorker worker = controller.worker;
        ExceptionLogTask task = new ExceptionLogTask(controller, date, exc, thread);
        worker.submit(new WorkerTask(worker, task));
    }

    public final void setCustomKey(CustomKey customKey, Object obj) {
        NullSafety.checkParam(customKey, "key");
        NullSafety.checkParam(obj, "value");
        String label = customKey.label;
        NullSafety.checkParam(label, "key");
        NullSafety.checkParam(obj, "value");
        CrashService service = CrashService.getInstance();
        String value = String.valueOf(obj);
        CrashController controller = service.core.controller;
        try {
            // An IllegalArgumentException is rethrown only in debuggable apps. Otherwise it is
            // logged and no keys are written.
            controller.userMetadata.setCustomKey(label, value);
        } catch (IllegalArgumentException e) {
            Context context = controller.context;
            // Flag 2 marks a debuggable application
            if (context != null && (context.getApplicationInfo().flags & 2) != 0) {
                throw e;
            }
            CrashLog.DEFAULT.log("Attempting to set custom attribute with null key, ignoring.");
            return;
        }
        // Queues the whole current key map, in a read-only view, for the worker to write.
        Map map = Collections.unmodifiableMap(controller.userMetadata.customKeys);
        controller.worker.submit(new CustomKeysWriteTask(controller, map));
    }
}
