/*
 * Drives AntiTheftService and its screens under Robolectric with intents, broadcasts, sensor
 * events and recorded audio, then checks what the service starts, shows, registers and releases.
 * grantAndPlay runs before each test: it allows overlays, grants notifications and audio, gives
 * the media player shadow a playable source and hands binding screens a newly created service.
 * reset clears the static audio source and overlay flag afterwards. Services are built with start
 * and driven with startCommand and toService intents. Work posted to the main looper, such as
 * broadcast delivery, runs only after idle or idleFor, so most triggers are followed by one of
 * them.
 */
package com.zenrilio.securityphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.service.ProtectionEvent;
import com.zenrilio.securityphone.Activities.ActivationActivity;
import com.zenrilio.securityphone.Activities.OptionsActivity;
import com.zenrilio.securityphone.Activities.TheftDetectedActivity;
import com.zenrilio.securityphone.receivers.BootReceiver;
import com.zenrilio.securityphone.receivers.DetectionScheduleReceiver;
import com.zenrilio.securityphone.service.AntiTheftService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Protection modes: activation, each mode's trigger, the alarm and stopping it. */
@RunWith(RobolectricTestRunner.class)
public class ProtectionTest {
    /**
     * The application whose shadow every helper reads for permissions, started services and
     * started activities.
     */
    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void grantAndPlay() {
        // Overlay and both runtime permissions are granted so that activation is not stopped by a
        // permission dialog; tests that need the dialog turn overlays off again.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.RECORD_AUDIO);
        // Every data source is described as 1000 ms long with no preparation delay, so the alarm
        // player can be prepared and started whatever resource the service sets.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // A service is created before any test code runs, so a screen that binds during setup
        // always finds one; tests that need a particular service call bindTo again.
        bindTo(Robolectric.buildService(AntiTheftService.class).create().get());
    }

    /** The screens that bind to AntiTheftService get this running service. */
    void bindTo(AntiTheftService service) {
        // Binding to the service's component from any screen returns this service's binder field,
        // so the screen talks to this exact instance; a later call replaces the earlier one.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AntiTheftService.class), service.binder);
    }

    /** The activation screen, its bind to the service taken from the started services. */
    ActivationActivity activation(Intent intent) {
        ActivationActivity screen = Robolectric.buildActivity(ActivationActivity.class, intent).setup().get();
        // Anything started during setup is dropped, so the next getNextStartedService returns only
        // what a later click on this screen starts.
        shadowOf(app).clearStartedServices();
        return screen;
    }

    /** The alarm screen as the service opens it, here with no mode running. */
    TheftDetectedActivity alarmScreen(ProtectionEvent mode) {
        TheftDetectedActivity screen = Robolectric.buildActivity(TheftDetectedActivity.class, new Intent(app, TheftDetectedActivity.class)
                .setAction("action_theft_detected").putExtra("detection_type", mode)).setup().get();
        // The primary animation must be visible right after setup, because callers go on to click
        // it.
        assertEquals(View.VISIBLE, screen.binding.primaryAnimation.getVisibility());
        return screen;
    }

    @After
    public void reset() {
        // Both values are static shadow state, cleared here so a recorder source or overlay grant
        // does not carry into the next test.
        ShadowAudioRecord.clearSource();
        ShadowSettings.setCanDrawOverlays(false);
    }

    /**
     * Builds the intent for every start, stop and alarm command: the action string plus the mode
     * as a serializable extra under detection_type.
     */
    static Intent toService(String action, ProtectionEvent mode) {
        return new Intent(RuntimeEnvironment.getApplication(), AntiTheftService.class)
                .setAction(action).putExtra("detection_type", mode);
    }

    static ServiceController<AntiTheftService> start(ProtectionEvent mode) {
        // Only onCreate runs here; the caller must call startCommand for the intent to be handled,
        // which lets tests add sensors between the two steps.
        return Robolectric.buildService(AntiTheftService.class, toService("action_start_detection", mode)).create();
    }

    /** The trigger opened the alarm screen (no PIN stored) for this mode. */
    void assertAlert(ProtectionEvent mode) {
        // getNextStartedActivity removes the intent it returns, so each call checks the next alert
        // in order.
        Intent alert = shadowOf(app).getNextStartedActivity();
        assertEquals(TheftDetectedActivity.class.getName(), alert.getComponent().getClassName());
        assertEquals("action_theft_detected", alert.getAction());
        assertEquals(mode, alert.getSerializableExtra("detection_type"));
    }

    void idle() {
        // Runs the tasks already due on the main looper without moving the clock: enough for
        // posted broadcast delivery, but delayed work needs idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void activateStartsTheServiceAndDeactivateStopsIt() {
        ActivationActivity screen = activation(new Intent(app, ActivationActivity.class)
                .putExtra("detection_type", ProtectionEvent.CHARGER_DISCONNECT));
        assertEquals(app.getString(ProtectionEvent.CHARGER_DISCONNECT.labelResId),
                ((TextView) screen.findViewById(R.id.captionText)).getText().toString());
        // Activating sends action_start_detection with the mode to the service and sets RESULT_OK
        // for the caller.
        screen.findViewById(R.id.activateButton).performClick();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals("action_start_detection", started.getAction());
        assertEquals(ProtectionEvent.CHARGER_DISCONNECT, started.getSerializableExtra("detection_type"));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        // The intent the screen started is replayed on a new service, and handling it must post
        // the foreground notification with the detection_started text.
        AntiTheftService service = Robolectric.buildService(AntiTheftService.class, started).create().startCommand(0, 1).get();
        assertEquals(app.getString(R.string.detection_started),
                shadowOf(shadowOf(service).getLastForegroundNotification()).getContentText().toString());

        screen.findViewById(R.id.deactivateButton).performClick();
        // Deactivate sends a stop intent, which is only read here, not replayed.
        assertEquals("action_stop_detection", shadowOf(app).getNextStartedService().getAction());
    }

    @Test
    public void anArmedModeOpenedAgainFromHomeOffersDeactivate() {
        // A charger service is armed and bound first, so the activation screen opened from home
        // finds the mode already running.
        ServiceController<AntiTheftService> charger = start(ProtectionEvent.CHARGER_DISCONNECT).startCommand(0, 1);
        bindTo(charger.get());
        OptionsActivity home = HomeTest.home();
        // Clicks the home button labelled with the mode's name; the activity it starts is then set
        // up as the activation screen.
        HomeTest.find(home.getWindow().getDecorView(), Button.class, app.getString(ProtectionEvent.CHARGER_DISCONNECT.labelResId)).performClick();
        ActivationActivity screen = activation(shadowOf(home).getNextStartedActivity());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.deactivateButton).getVisibility());

        screen.findViewById(R.id.deactivateButton).performClick();
        Intent stop = shadowOf(app).getNextStartedService();
        assertEquals("action_stop_detection", stop.getAction());
        // Replaying the stop on the armed service with start id 2 must empty its active
        // detections.
        charger.withIntent(stop).startCommand(0, 2);
        assertTrue(charger.get().activeDetections.isEmpty());
    }

    @Test
    public void activateAsksForAMissingPermissionFirst() {
        // Overlays are denied again after grantAndPlay allowed them, so activating must show the
        // permission dialog and start no service.
        ShadowSettings.setCanDrawOverlays(false);
        ActivationActivity screen = activation(new Intent(app, ActivationActivity.class)
                .putExtra("detection_type", ProtectionEvent.POCKET));
        screen.findViewById(R.id.activateButton).performClick();
        assertTrue(screen.permissionDialog.isShowing());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void aStartWithoutAModeIsIgnored() {
        // The start intent has no detection_type extra, so the service must arm nothing and post
        // no foreground notification.
        AntiTheftService service = Robolectric.buildService(AntiTheftService.class,
                new Intent(app, AntiTheftService.class).setAction("action_start_detection")).create().startCommand(0, 1).get();
        assertTrue(service.activeDetections.isEmpty());
        assertNull(shadowOf(service).getLastForegroundNotification());
    }

    @Test
    public void deactivatingIntruderSelfieClearsItsSwitches() {
        // Both selfie switches start on; commit writes synchronously, so the screen reads them at
        // setup.
        app.getSharedPreferences("AntiTheftCopyPrefs", Context.MODE_PRIVATE).edit().putBoolean("intruderSelfie", true).putBoolean("intruderLockSelfie", true).commit();
        ActivationActivity screen = activation(new Intent(app, ActivationActivity.class)
                .putExtra("detection_type", ProtectionEvent.INTRUDER_SELFIE));
        // Deactivating this mode turns both switches off in the screen's preferences and, unlike
        // the other modes, starts no service.
        screen.findViewById(R.id.deactivateButton).performClick();
        assertFalse(screen.prefs.prefs.getBoolean("intruderSelfie", true));
        assertFalse(screen.prefs.prefs.getBoolean("intruderLockSelfie", true));
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void broadcastModesTriggerOnTheirBroadcast() {
        // Each input pairs by index with the mode below: headset state 0, a supplicant reported
        // not connected, and a battery level of 100 on a scale of 100.
        Intent[] inputs = {
                new Intent(Intent.ACTION_POWER_DISCONNECTED),
                new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0),
                new Intent(WifiManager.SUPPLICANT_CONNECTION_CHANGE_ACTION).putExtra(WifiManager.EXTRA_SUPPLICANT_CONNECTED, false),
                new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 100).putExtra(BatteryManager.EXTRA_SCALE, 100)};
        ProtectionEvent[] modes = {ProtectionEvent.CHARGER_DISCONNECT, ProtectionEvent.HEADPHONE,
                ProtectionEvent.WIFI_DISCONNECT, ProtectionEvent.FULL_BATTERY};
        for (int i = 0; i < modes.length; i++) {
            // A fresh service per mode is armed with start id 1 and then sent its broadcast, which
            // is delivered when idle runs.
            ServiceController<AntiTheftService> service = start(modes[i]).startCommand(0, 1);
            app.sendBroadcast(inputs[i]);
            idle();
            assertAlert(modes[i]);
            // Each service is stopped with start id 2 before the next mode is armed, so only the
            // newest service is armed when the next broadcast goes out.
            service.withIntent(toService("action_stop_detection", modes[i])).startCommand(0, 2);
        }
    }

    @Test
    public void sensorModesTriggerOnTheirReadingsOnceArmed() {
        ServiceController<AntiTheftService> motion = start(ProtectionEvent.MOTION);
        SensorManager sensors = motion.get().getSensorManager();
        // Both sensors are added before startCommand so the service can find them when it handles
        // the start.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor proximity = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY);
        shadowOf(sensors).addSensor(accelerometer);
        shadowOf(sensors).addSensor(proximity);
        motion.startCommand(0, 1);
        // No accelerometer listener is registered straight after the start command; the test
        // expects arming only after a delay, which the six-second idleFor covers.
        assertFalse(shadowOf(sensors).hasListener(motion.get(), accelerometer));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // The screen-off broadcast, delivered by idle, is sent before the readings; the next test
        // covers the screen-on case.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle();
        // A resting reading of 0, 0, 9.8 followed by one whose x value jumps by 6 must raise a
        // MOTION alert.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[]{0, 0, 9.8f}).build());
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[]{6, 0, 9.8f}).build());
        assertAlert(ProtectionEvent.MOTION);

        // The same service is switched to pocket with start id 2, and the motion alarm is stopped
        // before the pocket readings.
        motion.withIntent(toService("action_start_detection", ProtectionEvent.POCKET)).startCommand(0, 2);
        motion.get().stopAlarm();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        for (int i = 0; i < 2; i++) {
            // After another six-second wait, two proximity readings of 5 go to the proximity
            // sensor's listeners only, and they must raise a POCKET alert.
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(proximity).setValues(new float[]{5, 0, 0}).build(), proximity);
        }
        assertAlert(ProtectionEvent.POCKET);
    }

    @Test
    public void motionWithTheScreenOnTriggersOnlyWhenAllowed() {
        for (boolean allowed : new boolean[]{false, true}) {
            // The preference is written before each service starts, and no screen-off broadcast is
            // sent, so only the preference decides whether motion may alert.
            app.getSharedPreferences("AntiTheftCopyPrefs", Context.MODE_PRIVATE).edit().putBoolean("detectWhileScreenOn", allowed).commit();
            ServiceController<AntiTheftService> motion = start(ProtectionEvent.MOTION);
            SensorManager sensors = motion.get().getSensorManager();
            Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
            shadowOf(sensors).addSensor(accelerometer);
            motion.startCommand(0, 1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[]{0, 0, 9.8f}).build());
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[]{6, 0, 9.8f}).build());
            if (allowed) {
                assertAlert(ProtectionEvent.MOTION);
            } else {
                // With the preference off, the same two readings must open no activity.
                assertEquals(null, shadowOf(app).getNextStartedActivity());
            }
            // Each service is destroyed before the next iteration builds another on its own sensor
            // manager.
            motion.destroy();
        }
    }

    /** Feeds the recorder a loud 30 ms burst in silence (clap) or a steady 1.5 kHz tone (whistle). */
    void assertAudioTrigger(ProtectionEvent mode) throws InterruptedException {
        boolean clap = mode == ProtectionEvent.CLAP_DETECTION;
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInFloatArray(float[] samples, int offset, int size, boolean blocking) {
                // For a clap, only samples 8001 to 8479 of each read, 479 in all, alternate
                // between +0.8 and -0.8 while the rest stay silent, so a read must ask for more
                // than 8001 samples to contain the burst; for a whistle each sample is
                // 0.3·sin(2π·1500·i/16000), about 10.7 samples per cycle, and the phase starts
                // over at every read.
                for (int i = 0; i < size; i++) {
                    samples[offset + i] = clap ? (i > 8000 && i < 8480 ? (i % 2 == 0 ? 0.8f : -0.8f) : 0f)
                            : (float) (0.3 * Math.sin(2 * Math.PI * 1500 * i / 16000.0));
                }
                // Every requested sample is reported as filled, so the recorder never sees a short
                // read.
                return size;
            }
        });
        ServiceController<AntiTheftService> service = start(mode).startCommand(0, 1);
        // The audio is read on another thread, so the test polls without consuming: up to 100
        // checks 50 ms apart, five seconds in all, for the first started activity; on timeout
        // assertAlert then fails.
        Intent alert = null;
        for (int i = 0; i < 100 && alert == null; i++) {
            Thread.sleep(50);
            alert = shadowOf(app).peekNextStartedActivity();
        }
        assertAlert(mode);
        // The listening thread and the recorder are taken before the stop is sent, so both can
        // still be checked after the service lets them go.
        Thread listening = service.get().clapHandler.getLooper().getThread();
        AudioRecord recorder = service.get().audioRecord;
        service.withIntent(toService("action_stop_detection", mode)).startCommand(0, 2);
        // After the stop the thread has up to one second to end, and the recorder must be
        // released, which leaves it STATE_UNINITIALIZED.
        listening.join(1000);
        assertFalse(listening.isAlive());
        assertEquals(AudioRecord.STATE_UNINITIALIZED, recorder.getState());
    }

    @Test
    public void clapAndWhistleTriggerFromTheRecordedSound() throws InterruptedException {
        // Both modes run one after the other, each with its own service and audio source.
        assertAudioTrigger(ProtectionEvent.CLAP_DETECTION);
        assertAudioTrigger(ProtectionEvent.WHISTLE_DETECTION);
    }

    /** A recorder that the system will not start, as when another app holds the microphone. */
    @Implements(AudioRecord.class)
    public static class RefusedRecorder {
        /**
         * Counts calls to startRecording under this shadow; the test expects 2 after two start
         * commands.
         */
        static int starts;

        @Implementation
        protected void startRecording() {
            starts++;
            // Throws the IllegalStateException that the platform throws when a recorder cannot
            // start.
            throw new IllegalStateException("startRecording() called on an uninitialized AudioRecord.");
        }
    }

    @Test
    @Config(shadows = RefusedRecorder.class)
    public void aClapStartTheRecorderRefusesIsTriedAgainAndTheStopStillEndsTheService() {
        ServiceController<AntiTheftService> service = start(ProtectionEvent.CLAP_DETECTION).startCommand(0, 1);
        // A second start command for the same mode tries the recorder again; the service must
        // survive both failures and still stop itself on the stop command.
        service.startCommand(0, 2);
        assertEquals(2, RefusedRecorder.starts);
        service.withIntent(toService("action_stop_detection", ProtectionEvent.CLAP_DETECTION)).startCommand(0, 3);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void aTriggerOpensThePinScreenWhenAPinIsStored() {
        // A PIN stored under userPassword makes showTheftAlert open MainActivity with the theft
        // action instead of the alarm screen.
        app.getSharedPreferences("AntiTheftCopyPrefs", Context.MODE_PRIVATE).edit().putString("userPassword", "1234").commit();
        start(ProtectionEvent.CHARGER_DISCONNECT).startCommand(0, 1).get().showTheftAlert(ProtectionEvent.CHARGER_DISCONNECT);
        Intent alert = shadowOf(app).getNextStartedActivity();
        assertEquals("com.zenrilio.securityphone.Activities.MainActivity", alert.getComponent().getClassName());
        assertEquals("action_theft_detected", alert.getAction());
    }

    /** Starts the alarm for a charger trigger, with a torch and the volume low. */
    ServiceController<AntiTheftService> ringAlarm() {
        // The flash feature and the camera with id 0 added below give the service a torch; music
        // volume is set to 3 so a raise to the maximum can be seen.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        ServiceController<AntiTheftService> service = start(ProtectionEvent.CHARGER_DISCONNECT).startCommand(0, 1);
        shadowOf(service.get().getSystemService(CameraManager.class)).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        service.get().getSystemService(AudioManager.class).setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        // The alarm starts through the service's own action_theft_detected command with start id
        // 2, and idle lets its posted work finish.
        service.withIntent(toService("action_theft_detected", ProtectionEvent.CHARGER_DISCONNECT)).startCommand(0, 2);
        idle();
        return service;
    }

    @Test
    public void alarmRingsLoopedAtFullVolumeWithTorchAndVibration() {
        AntiTheftService service = ringAlarm().get();
        AudioManager audio = service.getSystemService(AudioManager.class);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // The alarm must raise music volume from 3 to the stream maximum.
        assertEquals(max, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertTrue(service.mediaPlayer.isLooping());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(service.mediaPlayer).getState());
        assertEquals(R.raw.alarm_tune_1, shadowOf(service.mediaPlayer).getSourceResId());
        assertTrue(shadowOf(service.cameraManager).getTorchMode("0"));
        assertTrue(shadowOf(service.vibrator).isVibrating());

        // After the volume is lowered to 1 and the volume-change broadcast is delivered, the
        // service must put it back to the maximum.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 1, 0);
        app.sendBroadcast(new Intent("android.media.VOLUME_CHANGED_ACTION"));
        idle();
        assertEquals(max, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void stopOnTheAlarmScreenSilencesAndReleasesTheMode() {
        ServiceController<AntiTheftService> controller = ringAlarm();
        AntiTheftService service = controller.get();
        CameraManager camera = service.cameraManager;
        MediaPlayer player = service.mediaPlayer;
        // The alarm screen is bound to this ringing service and sends action_theft_detected to it
        // again on setup; that intent is replayed with start id 4.
        bindTo(service);
        TheftDetectedActivity screen = Robolectric.buildActivity(TheftDetectedActivity.class,
                new Intent(app, TheftDetectedActivity.class).setAction("action_theft_detected")
                        .putExtra("detection_type", ProtectionEvent.CHARGER_DISCONNECT)).setup().get();
        assertEquals(app.getString(ProtectionEvent.CHARGER_DISCONNECT.labelResId), screen.binding.captionText.getText().toString());
        assertTrue(screen.isActive);
        Intent again = shadowOf(app).getNextStartedService();
        assertEquals("action_theft_detected", again.getAction());
        controller.withIntent(again).startCommand(0, 4);

        // Earlier started services are dropped, so the next one read is the stop sent by the
        // click.
        shadowOf(app).clearStartedServices();
        screen.binding.secondaryAnimation.performClick();
        Intent stop = shadowOf(app).getNextStartedService();
        assertEquals("action_stop_detection", stop.getAction());
        assertTrue(screen.isFinishing());

        // Handling the stop must release the player to END, turn the torch off, drop the vibrator,
        // restore the volume of 3 set before the alarm, unregister the charger receiver and stop
        // the service.
        controller.withIntent(stop).startCommand(0, 3);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertFalse(shadowOf(camera).getTorchMode("0"));
        assertNull(service.vibrator);
        assertEquals(3, service.getSystemService(AudioManager.class).getStreamVolume(AudioManager.STREAM_MUSIC));
        assertTrue(shadowOf(app).getReceiversForIntent(new Intent(Intent.ACTION_POWER_DISCONNECTED)).isEmpty());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void stopKeepsTheServiceForTheModeLeft() {
        // Two modes run on one service; stopping only the charger must leave headphone as the
        // current mode and keep the service in the foreground.
        ServiceController<AntiTheftService> controller = start(ProtectionEvent.CHARGER_DISCONNECT).startCommand(0, 1);
        controller.withIntent(toService("action_start_detection", ProtectionEvent.HEADPHONE)).startCommand(0, 2);
        AudioManager audio = controller.get().getSystemService(AudioManager.class);
        // The volume of 5 is set while no alarm rings, and the stop must leave it unchanged,
        // unlike a stop that ends an alarm.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        controller.withIntent(toService("action_stop_detection", ProtectionEvent.CHARGER_DISCONNECT)).startCommand(0, 3);
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertFalse(shadowOf(controller.get()).isStoppedBySelf());
        assertEquals(ProtectionEvent.HEADPHONE, controller.get().currentDetectionType);
        assertNotNull(shadowOf(controller.get()).getLastForegroundNotification());
    }

    /** Re-activation from the alarm screen: the permission sheet first, then the alert sheet. */
    @Test
    public void reactivationAsksForMissingPermissionsThenRestartsTheMode() {
        // With overlays denied, a click on the primary animation opens the options sheet instead
        // of restarting; for pocket, switch 5 must be checked and switch 6 unchecked.
        ShadowSettings.setCanDrawOverlays(false);
        TheftDetectedActivity screen = alarmScreen(ProtectionEvent.POCKET);
        screen.binding.primaryAnimation.performClick();
        assertTrue(screen.optionsSheet.isShowing());
        assertTrue(((CompoundButton) screen.optionsSheet.findViewById(R.id.preferenceSwitch5)).isChecked());
        assertFalse(((CompoundButton) screen.optionsSheet.findViewById(R.id.preferenceSwitch6)).isChecked());

        // Once overlays are allowed, the sheet is dismissed and started services are cleared; the
        // second click then leads to the alert sheet, whose primary button sends the restart.
        ShadowSettings.setCanDrawOverlays(true);
        screen.optionsSheet.dismiss();
        shadowOf(app).clearStartedServices();
        screen.binding.primaryAnimation.performClick();
        assertEquals(app.getString(R.string.move_alarm_hint), ((TextView) screen.alertSheet.findViewById(R.id.textView4)).getText().toString());
        screen.alertSheet.findViewById(R.id.primaryButton).performClick();
        Intent restart = shadowOf(app).getNextStartedService();
        assertEquals("action_start_detection", restart.getAction());
        assertEquals(ProtectionEvent.POCKET, restart.getSerializableExtra("detection_type"));
        assertTrue(screen.isActive);
    }

    @Test
    public void wifiReactivationIsRefusedWithoutWifi() {
        // With Wi-Fi turned off, reactivation must show the no_wifi_is_connected toast and start
        // nothing.
        app.getSystemService(WifiManager.class).setWifiEnabled(false);
        TheftDetectedActivity screen = alarmScreen(ProtectionEvent.WIFI_DISCONNECT);
        shadowOf(app).clearStartedServices();
        screen.binding.primaryAnimation.performClick();
        screen.alertSheet.findViewById(R.id.primaryButton).performClick();
        assertEquals(app.getString(R.string.no_wifi_is_connected), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void scheduleReceiverForwardsAndBootReceiverNotifies() {
        // The schedule receiver is called directly with a pocket start intent and must forward it
        // to AntiTheftService with the mode kept.
        new DetectionScheduleReceiver().onReceive(app, new Intent("action_start_detection").putExtra("detection_type", ProtectionEvent.POCKET));
        Intent forwarded = shadowOf(app).getNextStartedService();
        assertEquals(AntiTheftService.class.getName(), forwarded.getComponent().getClassName());
        assertEquals(ProtectionEvent.POCKET, forwarded.getSerializableExtra("detection_type"));

        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Boot completion must post a notification under id 659.
        assertNotNull(shadowOf(app.getSystemService(NotificationManager.class)).getNotification(659));
    }
}
