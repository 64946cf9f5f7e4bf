/*
 * Routes a click on the ad debug dialog's list to one action by comparing the clicked index with
 * five indexes fixed at construction. The info item parses the dialog's ad info as a URL query and
 * shows its pairs in a new alert with Share and Close buttons. Creative preview and
 * troubleshooting start tasks on executor Rk.a. The settings and flag items, depending on
 * gestureConfig.f(), either run their task on Rk.f right away or pass a wrapping task, together
 * with Rk.f, to Rk.a.
 */
package ads.debug;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.Qk;
import com.google.android.gms.internal.ads.Rk;
import com.google.android.gms.internal.ads.vx;

import adclient.AdLog;
import adruntime.AppServices;

import java.util.HashMap;
import java.util.Set;

public final class DebugDialogListener implements DialogInterface.OnClickListener {

    /**
     * Each of these five ints is the list position of one item; the position passed to onClick is
     * checked against them in the order info, creative, troubleshoot, settings, flag, so if two
     * are equal the earlier one wins, and a position matching none does nothing.
     */
    public final int flagWhich;

    public final int settingsWhich;

    public final int troubleshootWhich;

    public final int creativeWhich;

    public final int infoWhich;

    public final DebugDialog dialog;

    public DebugDialogListener(DebugDialog dialog,int infoWhich,int creativeWhich, int troubleshootWhich, int settingsWhich, int flagWhich) {
        this.dialog = dialog;
        this.infoWhich = infoWhich;
        this.creativeWhich = creativeWhich;
        this.troubleshootWhich = troubleshootWhich;
        this.settingsWhich = settingsWhich;
        this.flagWhich = flagWhich;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {

        DebugDialog debugDialog = this.dialog;

        debugDialog.getClass();
        Context context;
        Qk targetExecutor;
        Qk defaultExecutor;
        if (i == this.infoWhich) {
            context = debugDialog.context;
            if (context instanceof Activity) {
                String str = debugDialog.adInfo;
                String message = "No debug information";
                // Empty or null ad info skips parsing and keeps the fallback message.
                if (!TextUtils.isEmpty(str)) {
                    // Each '+' is rewritten as '%20' before the string is set as an
                    // already-encoded query, so a plus meant as a space is percent-encoded like
                    // one; for example "a=b+c" becomes "a=b%20c".
                    Uri uri = new Uri.Builder().encodedQuery(str.replaceAll("\\+", "%20")).build();
                    StringBuilder builder = new StringBuilder();
                    AdDebugManager manager = AppServices.instance.debugManager;
                    HashMap map = AdDebugManager.queryParameters(uri);
                    // Each pair becomes "key = value" followed by a blank line; trim then drops
                    // the final "\n\n", so a single pair {a: b} gives exactly "a = b".
                    for (String key : (Set<String>) map.keySet()) {
                        builder.append(key);
                        builder.append(" = ");
                        builder.append((String) map.get(key));
                        builder.append("\n\n");
                    }
                    String text = builder.toString().trim();
                    // If the query yields no pairs the text is empty and the fallback message
                    // stays.
                    if (!TextUtils.isEmpty(text)) {
                        message = text;
                    }
                }
                AdDebugManager debugManager = AppServices.instance.debugManager;
                AlertDialog.Builder dialogBuilder = AdDebugManager.dialogBuilder(context);
                dialogBuilder.setMessage(message);
                dialogBuilder.setTitle("Ad Information");
                dialogBuilder.setPositiveButton("Share", new ShareDebugListener(debugDialog, message));
                dialogBuilder.setNegativeButton("Close", new NoopClickListener());
                dialogBuilder.create().show();
                return;
            }
            // AlertDialog needs an Activity context; with any other context nothing is shown and
            // only an error is logged.
            AdLog.error("Can not create dialog without Activity Context");
        } else if (i == this.creativeWhich) {
            AdLog.debug("Debug mode [Creative Preview] selected.");
            Rk.a.execute(new asyncwork.ExecTask(2, debugDialog));
        } else if (i == this.troubleshootWhich) {
            AdLog.debug("Debug mode [Troubleshooting] selected.");
            Rk.a.execute(new DebugModeTask(debugDialog, 1));
        } else if (i == this.settingsWhich) {
            vx gestureConfig = debugDialog.gestureConfig;
            targetExecutor = Rk.f;
            defaultExecutor = Rk.a;
            // When f() is true the settings task runs directly on Rk.f; otherwise a DelayedTask
            // runs on Rk.a and is handed Rk.f as its target executor.
            if (gestureConfig.f()) {
                targetExecutor.execute(new IpcRunnable(0,debugDialog));
            } else {
                defaultExecutor.execute(new adtasks.DelayedTask(debugDialog,1, targetExecutor));
            }
        } else if (i == this.flagWhich) {
            vx gestureConfig = debugDialog.gestureConfig;
            targetExecutor = Rk.f;
            defaultExecutor = Rk.a;
            // Same split as the settings item: a ShakeTask on Rk.f when f() is true, else a
            // FallbackTask on Rk.a given Rk.f.
            if (gestureConfig.f()) {
                targetExecutor.execute(new gestures.ShakeTask(1,debugDialog));
            } else {
                defaultExecutor.execute(new FallbackTask(debugDialog, 0, targetExecutor));
            }
        }
    }
}
