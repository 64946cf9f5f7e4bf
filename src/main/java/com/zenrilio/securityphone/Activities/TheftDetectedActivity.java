/*
 * Runs the screen for a single detection type taken from the launching intent. It lights the
 * display and starts AntiTheftService in the foreground with the same action and type. Between
 * onStart and onStop it binds to that service to learn whether the type is still among its active
 * detections. The isActive flag that binding sets drives updateButtons, which swaps the two
 * animations, and stopDetection ends the detection either by clearing intruder-selfie preferences
 * or by telling the service to stop and moving to OptionsActivity. showDetectionDialog checks
 * overlay, notification and microphone permissions to choose between the alert sheet and the
 * options sheet, whose rows lead to the permission and settings launchers declared here.
 */
package com.zenrilio.securityphone.Activities;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.POST_NOTIFICATIONS;
import static android.Manifest.permission.READ_MEDIA_IMAGES;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import app.service.ProtectionEvent;

import app.ui.ActionClickListener2;
import app.ui.ClickDispatcher;
import app.ui.DismissClickListener;

import app.ui.textfield.ClickHandlerFive;

import android.annotation.SuppressLint;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zenrilio.securityphone.R;
import com.zenrilio.securityphone.receivers.DeviceAdminReceiver;
import com.zenrilio.securityphone.service.AntiTheftService;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import app.callbacks.ActivityCallback;

import app.listeners.DeviceAdminClickListener;
import app.listeners.ToggleClickListener;
import app.listeners.NavClickListener;

import app.analytics.AnalyticsLogger;

import app.binding.AnimationCardBinding;
import app.binding.ButtonPairTextBinding;
import app.binding.PreferencesBinding;

import app.settings.AntiTheftStore;
import app.settings.LocaleHelper;

/**
 * InlinedApi is suppressed because constants such as POST_NOTIFICATIONS and READ_MEDIA_IMAGES come
 * from newer API levels than some the class runs on.
 */
@SuppressLint("InlinedApi")
public class TheftDetectedActivity extends BaseActivity {

    public static final int NO_VALUE = 0;

    /**
     * Created in onCreate; binding holds the root layout, the icon, the caption and the two
     * animations that updateButtons swaps.
     */
    public AnimationCardBinding binding;
    public AntiTheftStore preferences;
    public AnalyticsLogger analytics;

    /**
     * Read from the "detection_type" extra; the intent must carry it, since onCreate reads its
     * labelResId at once and both sheets branch on it.
     */
    public ProtectionEvent detectionType;
    public BottomSheetDialog alertSheet;
    public BottomSheetDialog optionsSheet;

    /**
     * Starts true, so the first updateButtons call shows the secondary animation until
     * onServiceConnected replaces it with the service's own state.
     */
    public boolean isActive = true;

    public boolean stopRequested;

    /**
     * A single instance is kept because unbindService in onStop must receive the same connection
     * that bindService got in onStart.
     */
    public final AntiTheftConnection connection = new AntiTheftConnection();

    // Every result refreshes the sheet as ActivityCallback's TheftDetectedActivity branch does.
    public final ActivityResultLauncher<String> postNotificationsLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), new ActivityCallback<>(5, this));

    /**
     * Microphone requests and camera or photos requests share callback kind 4, so both
     * multi-permission results go through the same ActivityCallback handling.
     */
    public final ActivityResultLauncher<String[]> microphonePermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), new ActivityCallback<>(4, this));

    public final ActivityResultLauncher<String[]> cameraOrPhotosLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), new ActivityCallback<>(4, this));

    /**
     * The device admin and overlay settings screens return through StartActivityForResult with
     * kind 5, the same kind as the notification permission launcher.
     */
    public final ActivityResultLauncher<Intent> adminPermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ActivityCallback<>(5, this));

    public final ActivityResultLauncher<Intent> overlaySettingsLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ActivityCallback<>(5, this));

    @Override public final void attachBaseContext(Context newBase) {
        // Wrapping the base context with the saved locale before attaching it makes the string
        // resources of this screen resolve in the stored language.
        super.attachBaseContext(LocaleHelper.applySavedLocale(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The screen-on flags are added to the window before the content is set, so the display
        // turns on when this activity is shown and does not time out while it stays in front.
        Window window = getWindow();

        // Turn on screen
        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        // Keep screen on
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        super.onCreate(savedInstanceState);
        binding = AnimationCardBinding.inflate(getLayoutInflater());
        setContentView(binding.rootLayout);

        preferences = new AntiTheftStore(this);
        analytics = new AnalyticsLogger(this);

        analytics.logEvent(null, "theft_detected_activity");

        binding.iconImage.setOnClickListener(new ClickDispatcher(7, this));

        detectionType = (ProtectionEvent) getIntent().getSerializableExtra("detection_type");

        // The service gets the intent's own action, which may be null, and the same detection
        // type; startForegroundService requires the service to call startForeground shortly after
        // it starts.
        ContextCompat.startForegroundService(this,
                new Intent(this, AntiTheftService.class)
                .setAction(getIntent().getAction())
                .putExtra("detection_type", detectionType));

        // The icon is shown only when the intent has no action. The same null check lets back stop
        // detection at once in handleBackPress.
        binding.iconImage.setVisibility(getIntent().getAction() != null ? View.GONE : View.VISIBLE);

        binding.captionText.setText(detectionType.labelResId);

        binding.primaryAnimation.setOnClickListener(new ClickHandlerFive(7, this));

        // Runs while isActive is still true, before the service connection can report the real
        // state.
        updateButtons();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // BIND_AUTO_CREATE creates the service if it is not running, and onServiceConnected then
        // syncs isActive with it.
        bindService(
        new Intent(this, AntiTheftService.class),
        connection,
        Context.BIND_AUTO_CREATE);
    }

    @Override
    public final void onStop() {
        // Unbinding before super.onStop balances the bind in onStart, so each start and stop cycle
        // holds at most one binding.
        unbindService(connection);
        super.onStop();
    }

    private final class AntiTheftConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast requires the returned binder to be AntiTheftService.ServiceBinder; any
            // other binder throws ClassCastException here.
            AntiTheftService.ServiceBinder binder = ((AntiTheftService.ServiceBinder) service);
            // isActive becomes true only if the service currently lists this detection type; a
            // type the service no longer runs shows the primary animation instead.
            isActive = binder.getService().activeDetections.contains(detectionType);
            updateButtons();
        }

        /**
         * A disconnect is ignored, so isActive keeps the last value the service reported.
         */
        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    }

    /**
     * INTRUDER_SELFIE is stopped only by clearing its preferences, and the screen stays open. Every
     * other type sends action_stop_detection to the service, opens OptionsActivity and finishes.
     */
    public final void stopDetection() {
        analytics.logEvent(null, "theft_detect_activity_deactivate");
        // The icon is looked up by id rather than through binding, and made visible even when the
        // intent carried an action and onCreate hid it.
        findViewById(R.id.iconImage).setVisibility(View.VISIBLE);
        isActive = false;
        // Both flags are reset before branching, so updateButtons below shows the primary
        // animation.
        stopRequested = false;
        if (detectionType == ProtectionEvent.INTRUDER_SELFIE) {
            // Both intruder selfie keys are set false with apply, which writes asynchronously; the
            // service is not contacted on this branch.
            preferences.editor.putBoolean("intruderSelfie", false).putBoolean("intruderLockSelfie", false).apply();
        } else {
            startService(
            new Intent(this, AntiTheftService.class)
            .setAction("action_stop_detection")
            .putExtra("detection_type", detectionType));
            startActivity(
                    new Intent(this, OptionsActivity.class));
            // finish removes this screen after OptionsActivity is launched, so going back from
            // OptionsActivity does not return here.
            finish();
        }
        // Runs on both branches; after finish it still updates the views of the finishing
        // activity.
        updateButtons();
    }

    /**
     * Any other type, such as INTRUDER_SELFIE, matches neither branch and opens nothing.
     */
    public final void showDetectionDialog() {
        boolean overlay = Settings.canDrawOverlays(this);
        boolean notification = ContextCompat.checkSelfPermission(this, POST_NOTIFICATIONS) == PERMISSION_GRANTED;
        boolean microphone = ContextCompat.checkSelfPermission(this, RECORD_AUDIO) == PERMISSION_GRANTED;

        // Clap and whistle need only the microphone; without it the options sheet opens instead of
        // the alert.
        if (detectionType == ProtectionEvent.CLAP_DETECTION || detectionType == ProtectionEvent.WHISTLE_DETECTION) {
            if (microphone) {
                showAlertDialog();
            }
            else {
                showOptionsSheet();
            }
        } else if (detectionType == ProtectionEvent.POCKET || detectionType == ProtectionEvent.HEADPHONE || detectionType == ProtectionEvent.MOTION || detectionType == ProtectionEvent.FULL_BATTERY || detectionType == ProtectionEvent.CHARGER_DISCONNECT || detectionType == ProtectionEvent.WIFI_DISCONNECT) {
            if (overlay && notification) {
                showAlertDialog();
            }
            else {
                showOptionsSheet();
            }
        }
    }

    public final void showAlertDialog() {
        analytics.logEvent(null, "theft_detect_ac_dialog");
        // A new sheet is built on each call, and alertSheet keeps only the latest one.
        alertSheet = new BottomSheetDialog(this, R.style.ThemeOverlay_App_BottomSheetDialog);

        ButtonPairTextBinding alertBinding = ButtonPairTextBinding.inflate(LayoutInflater.from(this));

        ActionClickListener2 actionListener = new ActionClickListener2(10, this);
        DismissClickListener dismissListener = new DismissClickListener(8, this);

        alertBinding.valueText.setText(detectionType.labelResId);

        // The cases are ProtectionEvent ordinals, so they follow the enum's declaration order and
        // reordering it changes which title each type gets; ordinal 5 and any value above 9 keep
        // the layout's title.
        switch (detectionType.ordinal()) {

            case 0:
                alertBinding.titleText.setText(R.string.alert_title_full_battery);
                break;

            case 1:
                alertBinding.titleText.setText(R.string.alert_title_headphone);
                break;

            case 2:
                // Only ordinals 2 and 3 show the subtitle; the other cases leave it at the
                // layout's visibility.
                alertBinding.subtitleText.setVisibility(View.VISIBLE);
                alertBinding.titleText.setText(R.string.alert_title_motion);
                break;

            case 3:
                alertBinding.subtitleText.setVisibility(View.VISIBLE);
                alertBinding.titleText.setText(R.string.alert_title_pocket);
                break;

            case 4:
                alertBinding.titleText.setText(R.string.alert_title_charger);
                break;

            case 6:
                alertBinding.titleText.setText(R.string.alert_title_clap);
                break;

            case 7:
                alertBinding.titleText.setText(R.string.alert_title_whistle);
                break;

            case 8:
                alertBinding.titleText.setText(R.string.alert_title_wifi);
                break;

            case 9:
                alertBinding.titleText.setText(R.string.alert_title_intruder);
                break;

            default:
                break;
        }

        alertBinding.primaryButton.setOnClickListener(actionListener);
        alertBinding.secondaryButton.setOnClickListener(dismissListener);

        alertSheet.setContentView(alertBinding.rootView);
        alertSheet.show();
    }

    public final void showOptionsSheet() {
        // Like the alert sheet, a fresh sheet is built on every call.
        optionsSheet = new BottomSheetDialog(this, R.style.ThemeOverlay_App_BottomSheetDialog);

        PreferencesBinding sheetBinding = PreferencesBinding.inflate(LayoutInflater.from(this));
        optionsSheet.setContentView(sheetBinding.rootView);

        // Admin and storage rows appear only for INTRUDER_SELFIE, the camera row also for clap and
        // whistle, and the microphone row only for clap and whistle.
        sheetBinding.adminRow.setVisibility(detectionType == ProtectionEvent.INTRUDER_SELFIE ? View.VISIBLE : View.GONE);

        sheetBinding.cameraRow.setVisibility(detectionType == ProtectionEvent.INTRUDER_SELFIE || detectionType == ProtectionEvent.WHISTLE_DETECTION || detectionType == ProtectionEvent.CLAP_DETECTION ? View.VISIBLE : View.GONE);

        sheetBinding.storageRow.setVisibility(detectionType == ProtectionEvent.INTRUDER_SELFIE ? View.VISIBLE : View.GONE);

        // The notification row appears only from API 33 (TIRAMISU), where POST_NOTIFICATIONS is a
        // runtime permission.
        sheetBinding.notificationRow.setVisibility(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? View.VISIBLE : View.GONE);

        sheetBinding.microphoneRow.setVisibility(detectionType == ProtectionEvent.WHISTLE_DETECTION || detectionType == ProtectionEvent.CLAP_DETECTION ? View.VISIBLE : View.GONE);

        // overlay
        sheetBinding.overlaySwitch.setChecked(Settings.canDrawOverlays(this));

        // notification
        sheetBinding.notificationSwitch.setChecked(ContextCompat.checkSelfPermission(this, POST_NOTIFICATIONS) == PERMISSION_GRANTED);

        // mic
        sheetBinding.microphoneSwitch.setChecked(ContextCompat.checkSelfPermission(this, RECORD_AUDIO) == PERMISSION_GRANTED);

        // intruder only permissions
        if (detectionType == ProtectionEvent.INTRUDER_SELFIE) {
            // device admin
            DevicePolicyManager devicePolicyManager = getSystemService(DevicePolicyManager.class);
            ComponentName adminReceiver = new ComponentName(this, DeviceAdminReceiver.class);
            sheetBinding.adminSwitch.setChecked(devicePolicyManager.isAdminActive(adminReceiver));

            // camera
            sheetBinding.cameraSwitch.setChecked(ContextCompat.checkSelfPermission(this, CAMERA) == PERMISSION_GRANTED);

            // media
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                // Below API 33 the storage switch reflects WRITE_EXTERNAL_STORAGE; from API 33 on
                // it reflects READ_MEDIA_IMAGES.
                sheetBinding.storageSwitch.setChecked(ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE) == PERMISSION_GRANTED);
            }
            else {
                sheetBinding.storageSwitch.setChecked(ContextCompat.checkSelfPermission(this, READ_MEDIA_IMAGES) == PERMISSION_GRANTED);
            }
        }

        // Set for every type, which covers clap and whistle, whose camera row is visible but which
        // skip the intruder block; for INTRUDER_SELFIE it repeats the same check.
        sheetBinding.cameraSwitch.setChecked(ContextCompat.checkSelfPermission(this, CAMERA) == PERMISSION_GRANTED);

        // Listeners are attached to every row, hidden ones included, but a row set to GONE cannot
        // be tapped.
        sheetBinding.microphoneRow.setOnClickListener(new ToggleClickListener(this, 1));

        sheetBinding.overlayRow.setOnClickListener(new ToggleClickListener(this, 3));

        sheetBinding.adminRow.setOnClickListener(new DeviceAdminClickListener(this, 0));

        sheetBinding.cameraRow.setOnClickListener(new ToggleClickListener(this, 0));

        sheetBinding.storageRow.setOnClickListener(new ToggleClickListener(this, 2));

        sheetBinding.notificationRow.setOnClickListener(new NavClickListener(6, this));

        optionsSheet.show();
    }

    public final void updateButtons() {
        // The two animations are mutually exclusive; INVISIBLE rather than GONE keeps their layout
        // space, so the screen does not shift when they swap.
        binding.primaryAnimation.setVisibility(isActive ? View.INVISIBLE : View.VISIBLE);
        binding.secondaryAnimation.setVisibility(isActive ? View.VISIBLE : View.INVISIBLE);
        // The listener is replaced on each call, so repeated calls leave exactly one listener on
        // the secondary animation.
        binding.secondaryAnimation.setOnClickListener(new DeviceAdminClickListener(this, 1));
    }

    @Override public final void handleBackPress() {
        analytics.logEvent(null, "back_button");
        // With no action, back always stops detection; with an action, back stops it only once
        // isActive is false, so a running detection ignores back.
        if (getIntent().getAction() == null) {
            stopDetection();
        }
        else if (getIntent() != null && !isActive) {
            stopDetection();
        }
    }

}
