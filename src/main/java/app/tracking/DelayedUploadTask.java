/*
 * When its delay fires, execute prepares the upload manager and logs a verbose message, then tells
 * the manager's uploader to start.
 */
package app.tracking;

public final class DelayedUploadTask extends DelayedRunnable {
    public final UploadManager uploadManager;

    public DelayedUploadTask(UploadManager uploadManager, Scheduler scheduler) {
        super(scheduler);
        this.uploadManager = uploadManager;
    }

    @Override // app.tracking.DelayedRunnable
    public final void execute() {
        UploadManager uploadManager = this.uploadManager;
        // prepare runs before the logger and uploader are used.
        uploadManager.prepare();
        uploadManager.getLogger().verbose.log("Starting upload from DelayedRunnable");
        uploadManager.uploader.startUpload();
    }
}
