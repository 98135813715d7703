/*
 * A measurement task that, when executed, tells the host's service that exposure of one ad unit
 * began, stamped with the task's timestamp.
 */
package unnamed;

public final class AdUnitExposureTask extends MeasurementClient.Task {
    public final String adUnitId;
    public final MeasurementClient host;

    public AdUnitExposureTask(MeasurementClient host2, String adUnitId2) {
        host2.super(true);
        this.host = host2;
        this.adUnitId = adUnitId2;
    }

    @Override
    public final void execute() {
        this.host.service.beginAdUnitExposure(this.adUnitId, this.timestamp);
    }
}
