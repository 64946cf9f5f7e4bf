/*
 * Arms or disarms one protection mode of AntiTheftService. onCreate reads the mode from the
 * intent, fits the screen to it and wires the buttons; onStart binds the service and the
 * connection reads whether the mode is already armed, and onStop unbinds. Activate leads to
 * checkPermissionsAndProceed, which asks for one missing permission per call; the two launchers
 * hand the answers to ActivityCallbacks and ActivityCallback. detectionActive is the shared state:
 * it is set from the bound service or after a start, and updateServiceButtons turns it into the
 * visible buttons and the screen's result.
 */
package com.zenrilio.securityphone.Activities;

import android.Manifest;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.zenrilio.securityphone.R;
import com.zenrilio.securityphone.service.AntiTheftService;

import app.analytics.AnalyticsLogger;
import app.callbacks.ActivityCallback;
import app.listeners.ActivationClickListener;
import app.listeners.ActivityCallbacks;
import app.listeners.AdminDialogClickListener;
import app.service.ProtectionEvent;
import app.settings.AntiTheftStore;
import app.ui.ActionClickListener2;
import app.ui.ClickHandler;
import app.ui.ClickDispatcher;
import app.listeners.MultiClickListener;
import app.listeners.OptionsClickListener;

/**
 * Arms one protection mode, opened from the home screen with its "detection_type". Activate asks
 * for the permissions the mode needs (microphone for clap and whistle, overlay, notifications),
 * then sends action_start_detection to AntiTheftService and returns RESULT_OK, which closes the
 * home screen. Deactivate sends action_stop_detection.
 */
public class ActivationActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;

    public AnalyticsLogger analytics;
    public AntiTheftStore prefs;
    public ProtectionEvent detectionType;
    /**
     * True while this screen's mode is armed; it decides which of Activate and Deactivate shows
     * and whether the result stays RESULT_OK.
     */
    public boolean detectionActive;
    public Dialog permissionDialog;
    public Dialog denyInfoDialog;

    /**
     * Registered as a field initializer so the launcher exists before the activity is started,
     * which the result API requires.
     */
    public final ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), new ActivityCallbacks(this));

    /**
     * Used for the overlay and app-details settings pages; whatever the user changed there is
     * handled by ActivityCallback kind 1.
     */
    public final ActivityResultLauncher<Intent> settingsLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ActivityCallback<>(1, this));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activation);
        analytics = new AnalyticsLogger(this);
        prefs = new AntiTheftStore(this);
        detectionType = (ProtectionEvent) getIntent().getSerializableExtra("detection_type");
        // Without a mode nothing on this screen can work, so it closes before any listener is set
        // or analytics is logged.
        if (detectionType == null) {
            finish();
            return;
        }
        analytics.logEvent(null, "activation_activity");
        ((TextView) findViewById(R.id.captionText)).setText(detectionType.labelResId);
        // The microphone note shows for the same two modes that need RECORD_AUDIO in
        // checkPermissionsAndProceed.
        boolean audio = detectionType == ProtectionEvent.CLAP_DETECTION || detectionType == ProtectionEvent.WHISTLE_DETECTION;
        findViewById(R.id.microphoneText).setVisibility(audio ? View.VISIBLE : View.GONE);
        // Activate: the mode's own listener where the code has one, else the same call.
        findViewById(R.id.activateButton).setOnClickListener(detectionType == ProtectionEvent.HEADPHONE ? new ActivationClickListener(this, 0)
                : detectionType == ProtectionEvent.MOTION ? new ActivationClickListener(this, 2)
                : detectionType == ProtectionEvent.CHARGER_DISCONNECT ? new ClickHandler(1, this)
                : detectionType == ProtectionEvent.FULL_BATTERY ? new OptionsClickListener(this, 0)
                : detectionType == ProtectionEvent.POCKET ? new MultiClickListener(this, 0)
                : detectionType == ProtectionEvent.WIFI_DISCONNECT ? new ClickDispatcher(ClickDispatcher.TAG_WIFI_DETECTION, this) : v -> startDetection(detectionType));
        findViewById(R.id.deactivateButton).setOnClickListener(new ActivationClickListener(this, 1));
        findViewById(R.id.backgroundText).setOnClickListener(new AdminDialogClickListener(this, 0));
        // Until the service binds detectionActive is false, so Activate shows first and the result
        // starts as RESULT_CANCELED.
        updateServiceButtons();
    }

    @Override
    public void onStart() {
        super.onStart();
        // BIND_AUTO_CREATE creates the service if it is not running, so the armed state can be
        // read even when no mode has been started yet.
        bindService(new Intent(this, AntiTheftService.class), connection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onStop() {
        // Each onStart bind is matched by this unbind before the activity stops.
        unbindService(connection);
        super.onStop();
    }

    /** Once bound, the armed state comes from the service's activeDetections. */
    public final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder is the service's own local object, so its activeDetections set is read
            // directly; reopening the screen for a mode already armed therefore shows Deactivate.
            detectionActive = ((AntiTheftService.ServiceBinder) service).getService().activeDetections.contains(detectionType);
            updateServiceButtons();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    public final void startDetection(ProtectionEvent type) {
        // The permission check reads the field, not the argument, so the mode must be stored
        // before it is called.
        detectionType = type;
        analytics.logEvent(null, "event_activation_start_button");
        checkPermissionsAndProceed();
    }

    /** Asks for the first missing permission; with all granted, starts the mode. */
    public final void checkPermissionsAndProceed() {
        // Checks run in order microphone, overlay, notifications, and each branch asks for only
        // that one permission; for example a whistle mode with the microphone granted but no
        // overlay permission gets only the overlay request, and the mode starts only on a call
        // that finds all granted.
        boolean audio = detectionType == ProtectionEvent.CLAP_DETECTION || detectionType == ProtectionEvent.WHISTLE_DETECTION;
        if (audio && ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            permissionLauncher.launch(new String[]{Manifest.permission.RECORD_AUDIO});
        } else if (!Settings.canDrawOverlays(this)) {
            new app.ui.ActionClickListener(1, this).onClick(null);
        } else if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            new ActionClickListener2(2, this).onClick(null);
        } else {
            // startForegroundService is needed because from Android 8 an app may not start a plain
            // background service; the service must then call startForeground itself within a short
            // time.
            ContextCompat.startForegroundService(this, new Intent(this, AntiTheftService.class)
                    .setAction("action_start_detection").putExtra("detection_type", detectionType));
            detectionActive = true;
            findViewById(R.id.layoutTracking).setVisibility(View.GONE);
            // updateServiceButtons just below keeps RESULT_OK, since detectionActive is already
            // true.
            setResult(RESULT_OK);
            updateServiceButtons();
        }
    }

    /** Shows which of Activate and Deactivate applies. */
    public final void updateServiceButtons() {
        findViewById(R.id.layoutTracking).setVisibility(detectionActive ? View.GONE : View.VISIBLE);
        findViewById(R.id.deactivateButton).setVisibility(detectionActive ? View.VISIBLE : View.GONE);
        // Only the inactive case sets a result here, so a RESULT_OK set by a start is never
        // overwritten while the mode stays armed.
        if (!detectionActive) setResult(RESULT_CANCELED);
    }

    /**
     * A dialog asking for one permission (tag "overlay", "notification" or "admin"); Deny shows
     * what is lost without it.
     */
    public final void showAllowPermissionDialog(String title, int iconRes, String content, String statement, String tag) {
        // Each call builds a new dialog and replaces the one held in the field.
        permissionDialog = new Dialog(this);
        permissionDialog.setContentView(R.layout.dialog_allow_permission);
        ((TextView) permissionDialog.findViewById(R.id.titleText)).setText(title);
        ((ImageView) permissionDialog.findViewById(R.id.iconImage)).setImageResource(iconRes);
        ((TextView) permissionDialog.findViewById(R.id.valueText)).setText(content);
        permissionDialog.findViewById(R.id.primaryButton).setOnClickListener(v -> {
            permissionDialog.dismiss();
            // Notifications go through the runtime permission launcher; "overlay" opens the system
            // overlay page and any other tag, such as "admin", opens this app's details page, both
            // aimed at this package.
            if (tag.equals("notification")) {
                permissionLauncher.launch(new String[]{Manifest.permission.POST_NOTIFICATIONS});
            } else {
                settingsLauncher.launch(new Intent(tag.equals("overlay") ? Settings.ACTION_MANAGE_OVERLAY_PERMISSION
                        : Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName())));
            }
        });
        permissionDialog.findViewById(R.id.secondaryButton).setOnClickListener(v -> {
            // Deny builds a second dialog with the same title and icon but the statement text, and
            // a single "Got it" button once the second button is hidden.
            denyInfoDialog = new Dialog(this);
            denyInfoDialog.setContentView(R.layout.dialog_allow_permission);
            ((TextView) denyInfoDialog.findViewById(R.id.titleText)).setText(title);
            ((ImageView) denyInfoDialog.findViewById(R.id.iconImage)).setImageResource(iconRes);
            ((TextView) denyInfoDialog.findViewById(R.id.valueText)).setText(statement);
            denyInfoDialog.findViewById(R.id.secondaryButton).setVisibility(View.GONE);
            ((Button) denyInfoDialog.findViewById(R.id.primaryButton)).setText(R.string.got_it);
            denyInfoDialog.findViewById(R.id.primaryButton).setOnClickListener(new AdminDialogClickListener(this, 1));
            denyInfoDialog.show();
        });
        permissionDialog.show();
    }
}
