/*
 * Runnable that, when run, checks the upload service's state, logs a verbose message and then asks
 * the owner to start an upload. The Initializable2 argument goes to the DelayedPostTask base
 * class.
 */
package unnamed;

public final class DelayedUploadTask extends DelayedPostTask {
    public final UploadService service;
    public final Owner uploader;

    public DelayedUploadTask(UploadService service, Initializable2 initializable, Owner uploader) {
        super(initializable);
        this.service = service;
        this.uploader = uploader;
    }

    @Override
    public final void run() {
        this.service.verifyState();
        this.service.getLogger().verbose.log("Starting upload from DelayedRunnable");
        this.uploader.startUpload();
    }
}
