/*
 * Turns a finished future into a callback outcome for trigger URI registration.
 * TriggerRegistrationTask.run first asks a FailureAccess future for a stored failure; otherwise it
 * collects the result through getUninterruptibly. Any failure is passed to callback.a and the run
 * stops. On success, the SettingsSetter in callback.b is checked for its thread and the
 * REGISTER_TRIGGER_URIS flag is read. If the flag is set, trigger.d is stored under key trigger.g.
 * Either way registrationInProgress is cleared and registerPendingTriggers runs.
 */
package app.trigger.registration;

import android.util.SparseArray;

import com.google.android.gms.internal.ads.m9_2;
import com.google.android.gms.internal.ads.po0;
import com.google.android.gms.measurement.internal.zzmu;

import app.futures.FailureAccess;
import app.strings.FitMode;
import app.tracking.Flags;
import app.tracking.SettingsSetter;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class RegistrationUtils extends androidx.preference.a_2 {

    /**
     * Waits for an already completed future, restoring the thread's interrupt flag
     * if an interrupt arrived while waiting.
     */
    public static void getUninterruptibly(Future future) throws ExecutionException {
        m9_2.i(future.isDone(), "Future was expected to be done: %s", future);
        // get() on a done future returns without blocking, so a retry after an
        // InterruptedException ends on the next pass. The interrupt is recorded rather than
        // swallowed.
        boolean interrupted = false;
        while (true) {
            try {
                future.get();
                break;
            } catch (InterruptedException e) {
                interrupted = true;
            } catch (Throwable th) {
                // An ExecutionException or any other throw still restores the interrupt flag
                // before it propagates.
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                throw th;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    public static final class TriggerRegistrationTask<V> implements Runnable {

        public final Future<V> future;
        public final po0 callback;

        public TriggerRegistrationTask(CallbackFuture callbackFuture, po0 callback) {
            this.future = callbackFuture;
            this.callback = callback;
        }

        @Override
        public final void run() {
            Future<V> future = this.future;
            po0 callback = this.callback;
            // A FailureAccess future can hand over its failure directly, skipping get() and its
            // ExecutionException wrapping.
            if (future instanceof FailureAccess) {
                Throwable failure = ((FailureAccess) future).tryGetFailure();
                if (failure != null) {
                    callback.a(failure);
                    return;
                }
            }
            try {
                getUninterruptibly(future);
            } catch (ExecutionException e) {
                // The cause is unwrapped so the callback gets the same kind of throwable as on the
                // FailureAccess path.
                callback.a(e.getCause());
                return;
            } catch (RuntimeException | Error e) {
                callback.a(e);
                return;
            }
            SettingsSetter setter = (SettingsSetter) callback.b;
            setter.checkThread();
            boolean enabled = setter.host.config.isEnabled(null, Flags.REGISTER_TRIGGER_URIS);
            Object obj = callback.a;
            // With the flag off, no trigger time is stored and backoffStep is left unchanged. The
            // setter still clears its in-progress state and moves on to pending triggers.
            if (!enabled) {
                setter.registrationInProgress = false;
                setter.registerPendingTriggers();
                setter.logger().verbose.log(((zzmu) obj).a, "registerTriggerAsync ran. uri");
                return;
            }
            // The whole array is read, changed and written back. SparseArray.put replaces any
            // value already stored under the same key.
            SparseArray<Long> triggerTimes = setter.storage().getTriggerTimes();
            zzmu trigger = (zzmu) obj;
            triggerTimes.put(trigger.g, trigger.d);
            setter.storage().setTriggerTimes(triggerTimes);
            setter.registrationInProgress = false;
            // backoffStep is reset to 1 only on this success path.
            setter.backoffStep = 1;
            setter.logger().verbose.log(trigger.a, "Successfully registered trigger URI");
            // Called last, after registrationInProgress is cleared and the time is stored.
            setter.registerPendingTriggers();
        }

        @Override
        public final String toString() {
            // Produces the class's simple name with one unnamed value, the callback, by linking a
            // new holder after the helper's tail.
            FitMode.ToStringHelper helper = new FitMode.ToStringHelper(TriggerRegistrationTask.class.getSimpleName());
            FitMode.ToStringHelper.ValueHolder holder = new FitMode.ToStringHelper.ValueHolder();
            helper.tail.next = holder;
            helper.tail = holder;
            holder.value = this.callback;
            return helper.toString();
        }
    }
}
