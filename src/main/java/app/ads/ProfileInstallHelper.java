/*
 * One class serving several unrelated callback interfaces, each method casting the shared target
 * to the type it needs. The int type chosen at construction is read only by onAdLoaded. The other
 * methods assume the target fits their interface: a TaskRunnable, CalendarConfig,
 * ParcelFileDescriptor, CaptureSession, ProfileInstallReceiver or ReportTask. A target of the
 * wrong kind fails with ClassCastException when that method runs.
 */
package app.ads;

import app.tasks.TaskRunnable;

import app.camera.futures.FutureCallback;

import android.os.ParcelFileDescriptor;
import android.util.Log;

import androidx.profileinstaller.ProfileInstallReceiver;

import app.calendar.CalendarConfig;

import app.camera.CaptureSession;
import app.camera.SessionStates;

import app.dates.DateChecks;

import app.firebase.CrashController;
import app.firebase.ReportTask;

import app.gmaone.FullScreenAd;

import app.logging.Logger;

import app.profileinstall.InstallDiagnostics;

import app.scar.AdLoadListener;
import app.scar.AdRequestInfo;

import app.settings.AppSettings;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.io.Serializable;
import java.nio.channels.FileChannel;
import java.util.Calendar;
import java.util.concurrent.CancellationException;

import org.chromium.net.d_2;

public final class ProfileInstallHelper implements AdLoadListener, SuccessContinuation, d_2, InstallDiagnostics, FutureCallback {
    /**
     * Variant selector used only by onAdLoaded: 0 and 4 each pick one ad class, and any other
     * value picks the third.
     */
    public final int type;
    public final Object target;

    public ProfileInstallHelper(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // app.scar.AdLoadListener
    public void onAdLoaded() {
        switch (this.type) {
            case 0:
                // Stores the finished ad in its loader's infoCache under the request's placement
                // id; ConcurrentHashMap rejects null keys and values, so both must be set.
                TaskRunnable task = (TaskRunnable) this.target;
                ((ScarAdLoader) task.owner).infoCache.put(((AdRequestInfo) task.request).placementId, (FullScreenAd) task.item);
                return;
            case 4:
                TaskRunnable task2 = (TaskRunnable) this.target;
                ((ScarAdLoader) task2.owner).infoCache.put(((AdRequestInfo) task2.request).placementId, (app.gmatwo.FullScreenAd) task2.item);
                return;
            default:
                TaskRunnable task3 = (TaskRunnable) this.target;
                ((ScarAdLoader) task3.owner).infoCache.put(((AdRequestInfo) task3.request).placementId, (app.gmathree.FullScreenAd) task3.item);
                return;
        }
    }

    public boolean isOutsideRange(Calendar calendar) {
        CalendarConfig calendarConfig = (CalendarConfig) this.target;
        // True when DateChecks reports the date before the configured start or after the
        // configured end.
        return DateChecks.isBefore(calendar, calendarConfig.start) || DateChecks.isAfter(calendar, calendarConfig.end);
    }

    @Override // app.profileinstall.InstallDiagnostics
    public void logDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override // org.chromium.net.d_2
    public FileChannel a() throws IOException {
        ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) this.target;
        // getStatSize returns -1 when the descriptor is not a regular file, so only real files
        // become a channel, and the AutoCloseInputStream takes ownership of the descriptor.
        if (parcelFileDescriptor.getStatSize() != -1) {
            return new ParcelFileDescriptor.AutoCloseInputStream(parcelFileDescriptor).getChannel();
        }
        // Closes the rejected descriptor before throwing so it is not left open.
        parcelFileDescriptor.close();
        throw new IllegalArgumentException("Not a file: " + parcelFileDescriptor);
    }

    @Override // app.camera.futures.FutureCallback
    public void onFailure(Throwable error) {
        // Holding the session lock makes stopping the opener, reading the state and the failure
        // transition one step against other users of that lock.
        synchronized (((CaptureSession) this.target).lock) {
            ((CaptureSession) this.target).opener.stop();
            int state = SessionStates.ordinal(((CaptureSession) this.target).state);
            // Only state ordinals 3, 5 and 6 reach failOpen; a CancellationException just stops
            // the opener, with no log and no failOpen.
            if ((state == 3 || state == 5 || state == 6) && !(error instanceof CancellationException)) {
                Logger.error("CaptureSession", "Opening session with fail ".concat(SessionStates.name(((CaptureSession) this.target).state)), error);
                ((CaptureSession) this.target).failOpen();
            }
        }
    }

    @Override // app.camera.futures.FutureCallback
    public void onSuccess(Object obj) {
        Void result = (Void) obj;
    }

    @Override // app.profileinstall.InstallDiagnostics
    public void reportResult(Serializable serializable, int i) {
        String name;
        // Maps the installer result code to its constant name for logging; codes without a case,
        // such as 9, log an empty name.
        switch (i) {
            case 1:
                name = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                name = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                name = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                name = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                name = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                name = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                name = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                name = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                name = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                name = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                name = "";
                break;
        }
        // Codes 6, 7 and 8 log at error level and cast the payload to Throwable, so callers must
        // pass the exception for them; every code, named or not, is then set as the receiver's
        // result code.
        if (i == 6 || i == 7 || i == 8) {
            Log.e("ProfileInstaller", name, (Throwable) serializable);
        } else {
            Log.d("ProfileInstaller", name);
        }
        ((ProfileInstallReceiver) this.target).setResultCode(i);
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public Task then(Object obj) {
        // Without settings no reports are sent, and an already completed task with a null result
        // keeps the chain finishing.
        if (((AppSettings) obj) == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null);
            return Tasks.forResult(null);
        }
        CrashController controller = ((ReportTask) this.target).controller;
        // Tasks.whenAll completes once both the sendPending task and the reporter's send on the
        // worker executor finish, and fails if either fails.
        return Tasks.whenAll(CrashController.sendPending(controller), controller.reporter.send(null, controller.executors.worker));
    }

    /**
     * Binds a ReportTask for use by then, with type fixed at 1.
     */
    public ProfileInstallHelper(ReportTask reportTask, String str) {
        this.type = 1;
        this.target = reportTask;
    }
}
