package app.service;

/* Imports of the library code merged in (only library code constructs these kinds): kept out of the build.
import app.billing.BillingClientController;
import app.billing.BillingResultCallback;
import app.gms.ServiceBinding;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.Base64;
*/

import com.zenrilio.securityphone.service.AntiTheftService;

/*
import java.io.ByteArrayOutputStream;

import app.listeners.ConsentDismissListener;

import app.consent.ConsentError;
import app.consent.ConsentFormHost;
import app.consent.StoredInfoStore;
import app.consent.errors.ConsentFormError;

import org.json.JSONException;
import org.json.JSONObject;

import app.measurement.DeepLinkFetchTask;
import app.measurement.MeasurementFrontend;
import app.measurement.MeasurementHost;
*/

/**
 * Runs one of several small jobs; {@code kind} selects the job and {@code target} is the object it acts on.
 */
public final class BackgroundTask implements Runnable {
    public final int kind;
    public Object target;

    public BackgroundTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            /* The other kinds: library code merged in (only library code constructs these kinds): kept out of the build.
            default: {
                MeasurementFrontend analytics = (MeasurementFrontend) target;
                analytics.checkOnWorkerThread();
                if (analytics.getPersistedConfig().deepLinkRetrieved.get()) {
                    analytics.getLogger().verbose.log("Deferred Deep Link already retrieved. Not fetching again.");
                    return;
                }
                // The count is stored incremented before the limit check. Runs with counts 0 to 4
                // schedule a fetch (five tries), and the sixth run marks it retrieved and stops.
                long attempts = analytics.getPersistedConfig().deepLinkAttempts.get();
                analytics.getPersistedConfig().deepLinkAttempts.set(attempts + 1);
                if (attempts >= 5) {
                    analytics.getLogger().error.log("Permanently failed to retrieve Deferred Deep Link. Reached maximum retries.");
                    analytics.getPersistedConfig().deepLinkRetrieved.set(true);
                    return;
                }
                // The fetch task is created once and reused on later attempts.
                if (analytics.deepLinkFetchTask == null) {
                    analytics.deepLinkFetchTask = new DeepLinkFetchTask(analytics, (MeasurementHost) analytics.host);
                }
                analytics.deepLinkFetchTask.schedule(0);
                break;
            }
            case 4: {
                BillingResultCallback receiver = (BillingResultCallback) target;
                BillingClientController client = receiver.client;
                // The connection state is updated before the failure is logged and passed to the
                // receiver.
                client.setConnectionState(0);
                com.android.billingclient.api.a_2 result = com.android.billingclient.api.b_2.i;
                client.logFailure(24, 6, result);
                receiver.onResult(result);
                break;
            }
            case 3: {
                ConsentFormHost factory = (ConsentFormHost) target;
                StoredInfoStore dirProvider = factory.storedInfo;
                JSONObject payload = new JSONObject();
                Context context = factory.context;
                // A JSONException stops filling the payload, but the bridge call below still sends
                // whatever was added before it.
                try {
                    PackageManager packageManager = context.getPackageManager();
                    ApplicationInfo applicationInfo = context.getApplicationInfo();
                    payload.put("app_name", packageManager.getApplicationLabel(applicationInfo).toString());
                    Drawable icon = context.getPackageManager().getApplicationIcon(context.getApplicationInfo());
                    String iconDataUrl = null;
                    if (icon != null) {
                        // The icon is rendered at its intrinsic size. PNG is lossless, so quality
                        // 100 has no effect.
                        Bitmap bitmap = Bitmap.createBitmap(icon.getIntrinsicWidth(), icon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                        icon.draw(canvas);
                        ByteArrayOutputStream os = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
                        // Flag 2 is Base64.NO_WRAP, which keeps the data URL on one line.
                        String base64 = Base64.encodeToString(os.toByteArray(), 2);
                        iconDataUrl = "data:image/png;base64,".concat(String.valueOf(base64));
                    }
                    // With no icon this puts null, which JSONObject.put treats as removing the
                    // key.
                    payload.put("app_icon", iconDataUrl);
                    JSONObject category = new JSONObject();
                    for (String key : dirProvider.getAll().keySet()) {
                        category.put(key, dirProvider.getAll().get(key));
                    }
                    payload.put("stored_infos_map", category);
                } catch (JSONException ignored) {
                }
                factory.form.bridge.call("UMP_configureFormWithAppAssets", payload.toString());
                break;
            }
            case 2: {
                String msg = "No consentInformation.";
                int code = 1;
                ConsentError error = new ConsentError(code, msg);
                ConsentFormError formError = error.toFormError();
                ConsentDismissListener listener = (ConsentDismissListener) target;
                listener.onConsentFormDismissed(formError);
                break;
            }
            case 1:
                ((ServiceBinding) target).reportError(2, "Service disconnected");
                break;
            */
            case 0: {
                AntiTheftService service = (AntiTheftService) target;
                try {
                    // Flipping every 1000 ms gives a blink of one second on and one second off. If
                    // setTorchMode throws, the flag stays flipped and nothing is reposted, so the
                    // blinking ends.
                    service.torchOn = !service.torchOn;
                    service.cameraManager.setTorchMode(service.torchCameraId, service.torchOn);

                    service.torchHandler.postDelayed(this, 1000);
                } catch (Exception e) {
                    // ignore exception
                }
                break;
            }
        }
    }
}
