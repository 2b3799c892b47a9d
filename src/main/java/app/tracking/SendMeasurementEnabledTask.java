/*
 * Tells the connected remote measurement service that measurement is enabled. If no remote service
 * is bound, it logs an error and returns. Otherwise it checks info, sends it and then runs
 * afterServiceCall. A RemoteException is logged and not rethrown.
 */
package app.tracking;

import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzo;

import checks.Checks;

public final class SendMeasurementEnabledTask implements Runnable {
    public final zzo info;
    public final MeasurementService measurementService;

    public SendMeasurementEnabledTask(MeasurementService measurementService, zzo info) {
        this.info = info;
        this.measurementService = measurementService;
    }

    @Override // java.lang.Runnable
    public final void run() {
        zzo info = this.info;
        MeasurementService measurementService = this.measurementService;
        MeasurementServiceInterface remote = measurementService.remoteService;
        if (remote == null) {
            measurementService.getLogger().error.log("Failed to send measurementEnabled to service");
            return;
        }
        try {
            Checks.checkNotNull(info);
            // checkNotNull runs inside the try, so only the RemoteException path is caught here.
            remote.sendMeasurementEnabled(info);
            // Runs only after the send returns without throwing.
            measurementService.afterServiceCall();
        } catch (RemoteException e) {
            measurementService.getLogger().error.logValue(e, "Failed to send measurementEnabled to the service");
        }
    }
}
