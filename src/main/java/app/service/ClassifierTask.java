package app.service;

/* Imports of the library code merged in (only library code constructs these kinds): kept out of the build.
import app.ads.internal.AdsRuntime;

import app.ads.client.AdListenerDispatcher;
import app.ads.client.AdsSettings;
import app.ads.client.RemoteAdListener;

import app.ads.preview.PreviewLinkRequest;
import app.ads.preview.PreviewManager;

import app.ads.util.AdsLog;

import app.helpers.MeasurementAccess;
import app.tabs.CallbackProxy;
import app.tasks.CancelListener;
import app.tasks.CancellationCallback;

import android.content.Context;
import android.os.Bundle;
*/
import android.os.Handler;
/*
import android.os.RemoteException;
*/
import android.preference.PreferenceManager;
/*
import android.text.TextUtils;
*/

import com.zenrilio.securityphone.service.AntiTheftService;
/*
import com.google.android.gms.internal.ads.Cb;
import com.google.android.gms.internal.ads.Hb;
import com.google.android.gms.internal.ads.Nb;
*/

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/*
import app.listeners.ConsentDismissListener;

import app.consent.ConsentError;
import app.consent.errors.ConsentFormError;

import org.json.JSONException;
import org.json.JSONObject;
*/
import org.tensorflow.lite.support.label.Category;
import org.tensorflow.lite.task.audio.classifier.Classifications;

/*
import app.measurement.AppInfoSnapshot;
import app.measurement.BackgroundTransitionTask;
import app.measurement.DeferredTaskHolder;
import app.measurement.Flag;
import app.measurement.Flags;
import app.measurement.LifecycleTracker;
import app.measurement.MeasurementConfig;
import app.measurement.MeasurementFrontend;
import app.measurement.MeasurementHost;
import app.measurement.MeasurementLogger;
import app.measurement.MeasurementUtils;
import app.measurement.ServiceCallTask;
import app.measurement.ServiceClient;
import app.measurement.SessionManager;
import app.measurement.SessionTimer;
*/

/**
 * Runs one of several small jobs; {@code kind} selects the job and {@code target} is the object it acts on.
 */
public final class ClassifierTask implements Runnable {
    public final int kind;
    public Object target;

    public ClassifierTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            /* The other kinds: library code merged in (only library code constructs these kinds): kept out of the build.
            case 6: {
                BackgroundTransitionTask transition = (BackgroundTransitionTask) target;
                LifecycleTracker tracker = transition.tracker;
                tracker.session.checkOnWorkerThread();
                SessionManager session = tracker.session;
                session.getLogger().verbose.log("Application going to the background");
                // The backgrounded flag is persisted before the in-memory flag and before the
                // session is ended.
                session.getPersistedConfig().backgrounded.set(true);
                session.checkOnWorkerThread();
                session.inBackground = true;
                MeasurementHost host = (MeasurementHost) session.host;
                // With manual session tracking, the session is left open when the app goes to the
                // background.
                if (!host.config.isSessionTrackingManual()) {
                    long durationMs = transition.elapsedMillis;
                    SessionTimer timer = session.sessionTimer;
                    timer.endSession(durationMs, false, false);
                    timer.timeoutTask.cancel();
                }
                MeasurementLogger logger = session.getLogger();
                Long timestamp = transition.timestampMillis;
                logger.debug.logValue(timestamp, "Application backgrounded at: timestamp_millis");
                MeasurementFrontend frontend = session.getFrontend();
                frontend.checkOnWorkerThread();
                frontend.checkInitialized();
                MeasurementHost frontendHost = (MeasurementHost) frontend.host;
                ServiceClient client = MeasurementAccess.serviceClient(frontendHost);
                // App info is sent when not connected to the remote service, or when its reported
                // version is at least 242600.
                if (!client.isConnectedToRemote() || client.getUtils().getServiceVersion() >= 242600) {
                    ServiceClient client2 = MeasurementAccess.serviceClient(frontendHost);
                    AppInfoSnapshot appInfo = client2.buildAppInfo(true);
                    client2.enqueue(new ServiceCallTask(client2, 0, appInfo));
                }
                Flag<Boolean> uploadFlag = Flags.sgtmBatchUpload;
                MeasurementConfig config = host.config;
                if (config.isEnabled(null, uploadFlag)) {
                    MeasurementUtils utils = session.getUtils();
                    Context context = host.context;
                    long interval;
                    // A matching bundling platform uses a fixed 1000 ms. Other packages read
                    // batchUploadLatency for their package name.
                    if (utils.isPlatformMatch(context.getPackageName(), config.bundlingPlatform)) {
                        interval = 1000L;
                    } else {
                        interval = config.getLong(context.getPackageName(), Flags.batchUploadLatency);
                    }
                    MeasurementLogger uploadLogger = session.getLogger();
                    Long intervalValue = interval;
                    uploadLogger.info.logValue(intervalValue, "[sgtm] Scheduling batch upload with minimum latency in millis");
                    host.getUploadScheduler().scheduleUpload(interval);
                }
                return;
            }
            case 5: {
                DeferredTaskHolder holder = (DeferredTaskHolder) target;
                holder.pendingCall = null;
                return;
            }
            case 4:
                return;
            case 3: {
                ConsentFormError formError = new ConsentError(3, "No valid response received yet.").toFormError();
                ConsentDismissListener consentDismissListener = (ConsentDismissListener) target;
                consentDismissListener.onConsentFormDismissed(formError);
                return;
            }
            case 2: {
                PreviewLinkRequest request = (PreviewLinkRequest) target;
                AdsRuntime runtime = AdsRuntime.instance;
                PreviewManager previewManager = runtime.previewManager;
                Context context = request.context;
                String adUnitId = request.adUnitId;
                String linkToken = request.linkToken;
                Hb urlFlag = Nb.z4;
                AdsSettings settings = AdsSettings.instance;
                String response = PreviewManager.fetchResponse(context,
                        previewManager.buildLinkUri(context, (String) settings.flags.get(urlFlag), adUnitId, linkToken).toString(),
                        linkToken);
                // TextUtils.isEmpty is true for both null and "". Either case skips parsing and
                // shows the system-error dialog at the end.
                if (!TextUtils.isEmpty(response)) {
                    String trimmed = response.trim();
                    String gct;
                    try {
                        // Only this constructor throws JSONException here. A parse failure shows
                        // the error dialog and returns before gct is stored.
                        JSONObject object = new JSONObject(trimmed);
                        gct = object.optString("gct");
                        previewManager.status = object.optString("status");
                        Cb linkFlag = Nb.Q8;
                        // With the flag on, status "0" or "2" counts as linked and records the ad
                        // unit. Any other status stores "" instead.
                        if ((Boolean) settings.flags.get(linkFlag)) {
                            boolean linked = "0".equals(previewManager.status) || "2".equals(previewManager.status);
                            previewManager.setLinked(linked);
                            runtime.appState.getSettings().setPreviewAdUnit(!linked ? "" : adUnitId);
                        }
                    } catch (JSONException e) {
                        AdsLog.logAt(5);
                        PreviewManager.showDialog(context,
                                "In-app preview failed to load because of a system error. Please try again later.",
                                true, true);
                        return;
                    }
                    synchronized (previewManager.lock) {
                        previewManager.gct = gct;
                    }
                    // Statuses are checked in the order 2, 1, 0. A missing status reads as "" from
                    // optString, matches none of them, and returns without a dialog.
                    if ("2".equals(previewManager.status)) {
                        AdsLog.info("Creative is not pushed for this device.");
                        PreviewManager.showDialog(context, "There was no creative pushed from DFP to the device.", false, false);
                        return;
                    }
                    if ("1".equals(previewManager.status)) {
                        AdsLog.info("The app is not linked for creative preview.");
                        previewManager.requestLink(context, adUnitId, linkToken);
                        return;
                    }
                    if ("0".equals(previewManager.status)) {
                        AdsLog.info("Device is linked for in app preview.");
                        PreviewManager.showDialog(context, "The device is successfully linked for creative preview.", false, true);
                    }
                    return;
                }
                AdsLog.info("Not linked for in app preview.");
                PreviewManager.showDialog(context,
                        "In-app preview failed to load because of a system error. Please try again later.", true, true);
                return;
            }
            default: {
                CancellationCallback callback = (CancellationCallback) target;
                Object lock = callback.lock;
                // The listener is read and called while holding callback.lock. A null listener is
                // skipped.
                synchronized (lock) {
                    CancelListener listener = callback.listener;
                    if (listener != null) {
                        listener.onCanceled();
                    }
                }
                return;
            }
            case 1: {
                AdListenerDispatcher dispatcher = (AdListenerDispatcher) target;
                RemoteAdListener listener = dispatcher.holder.listener;
                if (listener != null) {
                    try {
                        listener.notifyError(1);
                    }
                    catch (RemoteException remoteException) {
                        AdsLog.logAt(5);
                    }
                }
                return;
            }
            */
            case 0: {
                AntiTheftService service = (AntiTheftService) target;
                try {
                    // The tensor is filled from the recorder before classifying, so each pass
                    // covers the latest audio.
                    service.audioTensor.load(service.audioRecord);
                    List<Classifications> results = service.audioClassifier.classify(service.audioTensor);
                    // Only the categories of the first classification result are scanned.
                    if (!results.isEmpty()) {
                        Iterator<Category> it = results.get(0).getCategories().iterator();
                        while (it.hasNext()) {
                            Category category = it.next();
                            int index = category.getIndex();
                            HashSet<ProtectionEvent> activeDetections = service.activeDetections;
                            float score = category.getScore();
                            // Category 56 is taken as a clap, 35 as a whistle.
                            if (index == 56) {
                                // The score is scaled to a percent and truncated. With the default
                                // sensitivity 80 the bar is 20: score 0.25 gives 25 and fires,
                                // while 0.2 gives 20 and does not. Higher sensitivity lowers the
                                // bar.
                                if (activeDetections.contains(ProtectionEvent.CLAP_DETECTION) && (int)(score * 100.0f) > 100 - PreferenceManager.getDefaultSharedPreferences(service).getInt("key_clap_sensitivity", 80)) {
                                    service.showTheftAlert(ProtectionEvent.CLAP_DETECTION);
                                }
                            }
                            if (category.getIndex() == 35) {
                                if (activeDetections.contains(ProtectionEvent.WHISTLE_DETECTION) && (int)(score * 100.0f) > 100 - PreferenceManager.getDefaultSharedPreferences(service).getInt("key_clap_sensitivity", 80)) {
                                    service.showTheftAlert(ProtectionEvent.WHISTLE_DETECTION);
                                }
                                break;
                            }
                        }
                    }
                }
                catch (Exception e) {
                    // A failure is only printed. The repost below still happens, so listening
                    // continues.
                    e.printStackTrace();
                }
                Handler handler = service.clapHandler;
                // Each pass reposts itself 500 ms later. Listening stops once clapHandler is null.
                if (handler != null) {
                    handler.postDelayed(this, 500);
                }
                break;
            }
        }
    }
}
