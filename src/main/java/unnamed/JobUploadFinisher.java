package unnamed;

import android.app.job.JobParameters;

public final class JobUploadFinisher implements Runnable {
    public final MeasurementJobHelper service;
    public final MeasurementLogger logger;
    public final JobParameters jobParams;

    public JobUploadFinisher(MeasurementJobHelper service, MeasurementLogger logger, JobParameters jobParams) {
        this.service = service;
        this.logger = logger;
        this.jobParams = jobParams;
    }

    @Override
    public final void run() {
        // Fails with NullPointerException before anything is logged if service is null.
        service.getClass();

        // The log line is written before the job is finished.
        logger.log.write("AppMeasurementJobService processed last upload request.");
        ((MeasurementJobService) service.client).finishJob(jobParams, false);
    }
}
