/*
 * Ends one exposure of an ad unit on the tracker's worker thread. Per-unit counts allow nested
 * starts, and a unit's duration (this task's timestamp minus its stored start) is logged only when
 * its count reaches zero. Once no unit remains, the overall ad exposure duration is logged and the
 * overall start is reset. An unknown ad unit id only produces an error log.
 */
package app.tracking;

import checks.Checks;
import collection.SmallArrayMap;

public final class EndAdUnitExposureTask implements Runnable {
    public final String adUnitId;
    public final long timestamp;
    public final AdExposureTracker tracker;

    public EndAdUnitExposureTask(AdExposureTracker tracker, String adUnitId, long timestamp) {
        this.adUnitId = adUnitId;
        this.timestamp = timestamp;
        this.tracker = tracker;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AdExposureTracker adExposureTracker = tracker;
        adExposureTracker.checkOnWorkerThread();
        String adUnitId = this.adUnitId;
        Checks.checkNotEmpty(adUnitId);
        SmallArrayMap exposureCounts = adExposureTracker.adUnitExposureCounts;
        // A null result means no start is recorded for this id, which sends control to the error
        // branch at the end.
        Integer count = (Integer) exposureCounts.getOrDefault(adUnitId, null);
        if (count != null) {
            ScreenInfo screen = adExposureTracker.getScreenTracker().getCurrentScreen(false);
            // A count of 2 is stored back as 1 and nothing is logged; a count of 1 gives 0, which
            // ends the unit.
            int remaining = count.intValue() - 1;
            if (remaining == 0) {
                // The count entry is removed before the isEmpty check below, so that check already
                // treats this unit as gone.
                exposureCounts.remove(adUnitId);
                SmallArrayMap startTimes = adExposureTracker.adUnitExposureStartTimes;
                Long startTime = (Long) startTimes.getOrDefault(adUnitId, null);
                long time = timestamp;
                if (startTime == null) {
                    adExposureTracker.getLogger().error.log("First ad unit exposure time was never set");
                } else {
                    // For example, a start of 1000 and a timestamp of 4500 give a duration of
                    // 3500.
                    long duration = time - startTime.longValue();
                    startTimes.remove(adUnitId);
                    adExposureTracker.logAdUnitExposure(adUnitId, duration, screen);
                }
                if (exposureCounts.isEmpty()) {
                    long adStart = adExposureTracker.adExposureStartTime;
                    // An overall start of 0 is treated as never set.
                    if (adStart == 0) {
                        adExposureTracker.getLogger().error.log("First ad exposure time was never set");
                    } else {
                        adExposureTracker.logAdExposure(time - adStart, screen);
                        // Reset to 0, the value treated as unset above.
                        adExposureTracker.adExposureStartTime = 0;
                    }
                }
            } else {
                exposureCounts.put(adUnitId, Integer.valueOf(remaining));
            }
        } else {
            adExposureTracker.getLogger().error.logValue(adUnitId, "Call to endAdUnitExposure for unknown ad unit id");
        }
    }
}
