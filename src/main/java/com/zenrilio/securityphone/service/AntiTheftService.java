/*
 * Runs as a foreground service that arms theft detectors on request and raises an alarm when one
 * fires. Each action_start_detection intent carries a ProtectionEvent in "detection_type". Motion
 * and pocket post a delayed task on the main handler, clap and whistle share one audio recorder
 * that feeds a classifier on a background thread, and every other type registers a broadcast
 * receiver chosen by receiverFor. A detection calls showTheftAlert, which opens an activity at
 * most once until stopAlarm clears alarmTriggered. An action_theft_detected intent then plays a
 * looping tune at full music volume and posts torch and vibration tasks, and action_stop_detection
 * with the same type undoes that type's setup, stopping the service once activeDetections is
 * empty.
 */
package com.zenrilio.securityphone.service;

import app.service.ApiLevelHelper;
import app.service.BackgroundTask;
import app.service.ChannelCompat;
import app.service.ClassifierTask;
import app.service.ForegroundNotifications;
import app.service.MiscDispatchTask;
import app.service.ProtectionEvent;
import app.service.ReceiverCompat;
import app.service.SensorListenerTask;
import app.service.VibrateTask;
import app.settings.AntiTheftStore;
import helpers.HeadphoneReceiver;
import receivers.WifiDisconnectReceiver;
import receivers.DefaultReceiver;
import receivers.VolumeReceiver;
import org.tensorflow.lite.support.audio.TensorAudio;
import org.tensorflow.lite.task.core.BaseOptions;
import androidx.core.os.HandlerCompat;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraManager;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.media.audiofx.LoudnessEnhancer;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Vibrator;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.zenrilio.securityphone.Activities.MainActivity;
import com.zenrilio.securityphone.Activities.OptionsActivity;
import com.zenrilio.securityphone.Activities.TheftDetectedActivity;
import com.zenrilio.securityphone.R;
import com.zenrilio.securityphone.receivers.FullBatteryReceiver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.tensorflow.lite.task.audio.classifier.AudioClassifier;

public class AntiTheftService extends Service implements SensorEventListener {
    public static final int DEFAULT_REQUEST_CODE = 0;
    /**
     * Each receiver is a single instance, so the object unregistered on stop is the one registered
     * on start; receiverFor hands out the first three of these and defaultReceiver.
     */
    public final FullBatteryReceiver fullBatteryReceiver = new FullBatteryReceiver(1, this);
    public final WifiDisconnectReceiver wifiDisconnectReceiver = new WifiDisconnectReceiver(this);
    public final HeadphoneReceiver headphoneReceiver = new HeadphoneReceiver(1, this);
    public final DefaultReceiver defaultReceiver = new DefaultReceiver(this);
    public final ScreenReceiver screenReceiver = new ScreenReceiver();
    public final VolumeReceiver volumeReceiver = new VolumeReceiver();
    /**
     * Holds the ProtectionEvent types currently armed. Because it is a set, starting the same type
     * twice keeps one entry and one stop removes it. The stop path ends the service when this
     * becomes empty.
     */
    public final HashSet activeDetections = new HashSet();
    public final ServiceBinder binder = new ServiceBinder();

    /**
     * Built once in the constructor and reused each time a clap or whistle start creates a new
     * classifier.
     */
    public final AudioClassifier.AudioClassifierOptions classifierOptions;
    /**
     * Handler on the background thread made for audio classification; its looper is quit when the
     * last of clap and whistle stops.
     */
    public Handler clapHandler;

    public AntiTheftStore settings;
    public SensorManager sensorManager;
    public TensorAudio audioTensor;
    public AudioRecord audioRecord;
    /**
     * Type named by the latest start or stop intent. The notification's content intent carries it,
     * and after a stop it is reset to a type that is still armed.
     */
    public ProtectionEvent currentDetectionType;
    /**
     * True while the recorder and classifier are set up, so a clap start after a whistle start, or
     * the reverse, reuses them instead of opening a second recorder.
     */
    public boolean audioDetectionActive;
    /**
     * Set in onCreate and cleared in onDestroy; startForegroundNotification does nothing while it
     * is false.
     */
    public boolean serviceRunning = false;
    public MediaPlayer mediaPlayer;
    public Vibrator vibrator;
    public CameraManager cameraManager;
    public String torchCameraId;
    // The music volume saved by an alert; -1 while none is saved.
    public int previousVolume = -1;
    public LoudnessEnhancer loudnessEnhancer;

    /**
     * The classifier options are built here, before any start, because every audio start passes
     * the same options.
     */
    public AntiTheftService() {
        AudioClassifier.AudioClassifierOptions.Builder optionsBuilder = AudioClassifier.AudioClassifierOptions.builder();
        optionsBuilder.setBaseOptions(BaseOptions.builder().build());
        optionsBuilder.setLabelAllowList(new ArrayList<>());
        optionsBuilder.setLabelDenyList(new ArrayList<>());
        optionsBuilder.setBaseOptions(BaseOptions.builder().build());
        classifierOptions = optionsBuilder.build();
        new Handler(Looper.getMainLooper());
    }

    @Nullable
    @Override
    public final IBinder onBind(Intent intent) {
        return this.binder;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        serviceRunning = true;
        settings = new AntiTheftStore(this);
    }

    @Override
    public final void onDestroy() {
        serviceRunning = false;
        try {
            unregisterReceiver(screenReceiver);
        } catch (IllegalArgumentException ignored) {
        }

        stopAlarm();
        super.onDestroy();
    }

    /**
     * alarmTriggered makes repeated detections open the alert screen only once; later calls return
     * until stopAlarm clears the flag. A non-empty password opens the main activity, otherwise the
     * theft screen opens, and either receives the detection type and the theft-detected action. If
     * starting the activity throws, the flag stays false, so the next detection tries again.
     */
    public final void showTheftAlert(ProtectionEvent detectionType) {
        if (alarmTriggered) return;

        try {
            String userPassword = settings.getUserPassword();
            Intent intent;

            if (userPassword != null && !userPassword.isEmpty()) {
                intent = new Intent(AntiTheftService.this, MainActivity.class);
            } else {
                intent = new Intent(AntiTheftService.this, TheftDetectedActivity.class);
            }

            startActivity(intent.addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK |
                                    Intent.FLAG_ACTIVITY_SINGLE_TOP |
                                    Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY |
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .setAction("action_theft_detected")
                    .putExtra("detection_type", detectionType));

            alarmTriggered = true;

        } catch (Exception e) {
            alarmTriggered = false;
        }
    }

    /**
     * Main-thread handler that runs the delayed motion and pocket tasks; stop removes them by
     * these same instances.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final SensorListenerTask pocketRunnable = new SensorListenerTask(0, this);
    public final MiscDispatchTask motionRunnable = new MiscDispatchTask(0, this);

    /**
     * Gates motion alerts in onSensorChanged; ScreenReceiver and the detectWhileScreenOn
     * preference set it.
     */
    public boolean motionAlertAllowed;
    /**
     * Set by the first covered proximity reading; a later covered reading while it is true raises
     * the pocket alert.
     */
    public boolean pocketCovered;

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, as the system passes when it restarts a sticky service, does nothing.
        if (intent == null) return super.onStartCommand(null, flags, startId);

        // Read before the action check, so even an intent with no action replaces
        // currentDetectionType, possibly with null.
        currentDetectionType = (ProtectionEvent) intent.getSerializableExtra("detection_type");

        if (intent.getAction() == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        // A start without a detection type has no mode to arm and is ignored.
        if (intent.getAction().equals("action_start_detection") && currentDetectionType != null) {
            // Called before arming, so the service is in the foreground while it listens and the
            // notification carries the newly started type.
            startForegroundNotification();

            final ProtectionEvent whistle = ProtectionEvent.WHISTLE_DETECTION;

            final ProtectionEvent clap = ProtectionEvent.CLAP_DETECTION;

            final ProtectionEvent pocket = ProtectionEvent.POCKET;

            final ProtectionEvent motion = ProtectionEvent.MOTION;

            // Added before the type-specific setup below, and not removed if that setup fails.
            activeDetections.add(currentDetectionType);

            if (currentDetectionType == motion) {
                // With detectWhileScreenOn set, motion alerts are allowed at once and no screen
                // receiver is registered; otherwise alerts wait for the screen to turn off.
                motionAlertAllowed = settings.prefs.getBoolean("detectWhileScreenOn", false);
                if (!motionAlertAllowed) {
                    try {
                        IntentFilter screenFilter = new IntentFilter();
                        screenFilter.addAction(Intent.ACTION_SCREEN_OFF);
                        screenFilter.addAction(Intent.ACTION_SCREEN_ON);

                        // From Android 13 the receiver is registered through ReceiverCompat, and
                        // earlier versions use the plain call. If registration throws,
                        // motionAlertAllowed stays false.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            ReceiverCompat.registerReceiverCompat(this, screenReceiver, screenFilter);
                        } else {
                            registerReceiver(screenReceiver, screenFilter);
                        }
                    } catch (Exception ignored) {
                    }
                }

                // The detector is armed after a 6 second delay
                handler.postDelayed(motionRunnable, 6_000L);
            } else if (currentDetectionType == pocket) {
                // Cleared so the first covered proximity reading after this start only arms the
                // alert instead of firing it.
                pocketCovered = false;
                handler.postDelayed(pocketRunnable, 6_000L);
            } else if (currentDetectionType == clap || currentDetectionType == whistle) {
                // Skipped when the other audio type already set up the recorder; the type is still
                // added to activeDetections above.
                if (!audioDetectionActive) {

                    audioDetectionActive = true;
                    // A new thread per audio setup, so ClassifierTask runs off the main thread.
                    HandlerThread handlerThread = new HandlerThread("clapHandler");
                    handlerThread.start();
                    try {
                        // Loads the model file from the app's assets with the shared options; the
                        // recorder and input tensor created next come from this classifier.
                        audioClassifier = AudioClassifier.createFromFileAndOptions(this, "clap_detector.tflite", classifierOptions);

                        clapHandler = HandlerCompat.createAsync(handlerThread.getLooper());
                        audioRecord = audioClassifier.createAudioRecord();
                        audioTensor = audioClassifier.createInputTensorAudio();

                        // Recording is started before the classifier task is posted below.
                        audioRecord.startRecording();

                    } catch (Exception e) {
                        e.printStackTrace();
                        // Nothing half-started is kept, so a later start tries again and a stop
                        // still ends the service.
                        audioDetectionActive = false;
                        handlerThread.quitSafely();
                        if (audioRecord != null) {
                            audioRecord.release();
                            audioRecord = null;
                        }
                        return super.onStartCommand(intent, flags, startId);
                    }

                    if (clapHandler != null) {
                        clapHandler.post(new ClassifierTask(0, this));
                    }
                }
            } else {
                // Other types listen for their ProtectionEvent's action, and a charger-disconnect
                // detection also listens for ACTION_POWER_DISCONNECTED.
                IntentFilter filter = new IntentFilter();
                filter.addAction(currentDetectionType.action);

                if (currentDetectionType == ProtectionEvent.CHARGER_DISCONNECT) {
                    filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
                }

                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                    ReceiverCompat.registerReceiverCompat(this, receiverFor(currentDetectionType), filter);
                } else {
                    this.registerReceiver(receiverFor(currentDetectionType), filter);
                }
            }
        } else if (intent.getAction().equals("action_stop_detection")) {
            try {
                // The type is removed first so the audio branch below can tell whether the other
                // audio type is still armed.
                activeDetections.remove(currentDetectionType);

                // A ringing alarm, torch and vibration are stopped on every stop, whatever the
                // type.
                stopAlarm();

                ProtectionEvent eventType = currentDetectionType;

                final ProtectionEvent whistle = ProtectionEvent.WHISTLE_DETECTION;

                final ProtectionEvent clap = ProtectionEvent.CLAP_DETECTION;

                final ProtectionEvent motion = ProtectionEvent.MOTION;

                final ProtectionEvent pocket = ProtectionEvent.POCKET;

                if (eventType == motion) {
                    handler.removeCallbacks(motionRunnable);
                    // The screen receiver is registered only when detectWhileScreenOn was off.
                    try {
                        unregisterReceiver(screenReceiver);
                    } catch (IllegalArgumentException ignored) {
                    }

                    // Only the accelerometer is unregistered, so a proximity listener armed for
                    // pocket detection stays in place.
                    getSensorManager()
                            .unregisterListener(
                                    this,
                                    getSensorManager().getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
                            );

                } else if (eventType == pocket) {
                    handler.removeCallbacks(pocketRunnable);

                    // Only the proximity sensor is unregistered, leaving any accelerometer
                    // listener for motion detection.
                    getSensorManager()
                            .unregisterListener(
                                    this,
                                    getSensorManager().getDefaultSensor(Sensor.TYPE_PROXIMITY)
                            );

                } else if (eventType == clap || eventType == whistle) {
                    // Example: with clap and whistle both armed, stopping clap leaves whistle in
                    // the set, so the recorder keeps running; stopping whistle afterwards finds
                    // neither and tears it down.
                    boolean stillActive = activeDetections.contains(clap) || activeDetections.contains(whistle);

                    if (!stillActive) {
                        audioDetectionActive = false;

                        // The listening thread, the recorder and the classifier are freed; the
                        // next start makes new ones.
                        if (clapHandler != null) {
                            clapHandler.removeCallbacksAndMessages(null);
                            clapHandler.getLooper().quitSafely();
                        }

                        if (audioRecord != null) {
                            audioRecord.stop();
                            audioRecord.release();
                            audioRecord = null;
                            audioClassifier.close();
                        }

                        stopAlarm();
                    }
                } else {
                    // Unregisters the same receiver instance that the start registered for this
                    // type.
                    unregisterReceiver(receiverFor(eventType));

                }

                // After the last type, the foreground notification is removed and the service
                // stops; otherwise the notification is rebuilt for the last type in the set's
                // iteration order, which a HashSet does not fix. An exception in any earlier step
                // of this branch skips this part.
                if (activeDetections.isEmpty()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        stopForeground(true);
                    }
                    this.stopSelf();
                } else {
                    List<ProtectionEvent> list = new ArrayList<>(activeDetections);
                    currentDetectionType = list.get(list.size() - 1);
                    startForegroundNotification();
                }
            } catch (Exception ignored) {
            }

        } else if (intent.getAction().equals("action_theft_detected")) {
            try {
                AudioManager audioManager = getSystemService(AudioManager.class);

                // Saved so stopAlarm can put the music stream back to its previous volume. An
                // alert repeated before the stop, as when the alarm screen is recreated, keeps the
                // volume saved first rather than the full volume it set.
                if (previousVolume == -1) previousVolume = audioManager.getStreamVolume(
                        AudioManager.STREAM_MUSIC
                );
                // Flags of 0 change the volume without showing volume UI or playing a sound.
                audioManager.setStreamVolume(
                        AudioManager.STREAM_MUSIC,
                        audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC),
                        0
                );

                // Registered while the alarm plays; stopAlarm unregisters it.
                IntentFilter volumeChangedFilter = new IntentFilter();
                volumeChangedFilter.addAction("android.media.VOLUME_CHANGED_ACTION");
                registerReceiver(volumeReceiver, volumeChangedFilter);

                // A player left over from an earlier alert is released before a new one is made,
                // so only one tune plays.
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                }

                // The tune is a raw resource id saved in the "tune" preference, with alarm_tune_1
                // as the default.
                mediaPlayer = MediaPlayer.create(
                        this,
                        settings.prefs.getInt("tune", R.raw.alarm_tune_1)
                );

                AudioAttributes attributes = new AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .setFlags(AudioAttributes.FLAG_AUDIBILITY_ENFORCED | AudioAttributes.FLAG_HW_AV_SYNC)
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .build();

                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setAudioAttributes(attributes);
                mediaPlayer.setVolume(2f, 2f);
                mediaPlayer.setLooping(true);

                // LoudnessEnhancer gain is in millibels: 2000 × log10(2) ≈ 602.06, rounded to 602,
                // which is about 6 dB and roughly doubles the amplitude.
                int targetGain = (int) Math.round(
                        2000 * Math.log10(2)
                );

                int audioSessionId = mediaPlayer.getAudioSessionId();
                // Tied to the player's audio session, so it boosts only this tune; stopAlarm
                // releases it.
                loudnessEnhancer = new LoudnessEnhancer(audioSessionId);
                loudnessEnhancer.setTargetGain(targetGain);

                mediaPlayer.start();
            } catch (Exception ignored) {
            }

            // The torch and vibration still run if the sound setup above threw, because that
            // exception is caught separately.
            boolean enabled = settings.prefs.getBoolean("setTorchEnabled", true);

            if (enabled && getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
                cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
                if (cameraManager != null) {
                    try {
                        // The first camera id in the list is used. An empty list throws, and the
                        // torch is skipped.
                        torchCameraId = cameraManager.getCameraIdList()[0];
                        // Posted on torchHandler so stopAlarm can cancel it with
                        // removeCallbacksAndMessages.
                        torchHandler.post(new BackgroundTask(0, this));
                    } catch (Exception ignored) {
                    }
                }
            }

            boolean vibrationEnabled = settings.prefs.getBoolean("setVibrationEnabled", true);

            if (vibrationEnabled) {
                vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                if (vibrator != null) {
                    // Posted on vibrationHandler, which stopAlarm clears before cancelling the
                    // vibrator.
                    vibrationHandler.post(new VibrateTask(this));
                }
            }

        }

        return super.onStartCommand(intent, flags, startId);
    }

    public float lastX;
    public float lastY;
    public boolean firstSample = true;

    /**
     * Looked up on first use and cached in sensorManager, so the stop path and any other caller
     * share one instance.
     */
    public final SensorManager getSensorManager() {
        if (sensorManager == null) {
            sensorManager = getSystemService(SensorManager.class);
        }
        return sensorManager;
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        if (sensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {

            float currentX = sensorEvent.values[0];
            float currentY = sensorEvent.values[1];

            // The first accelerometer reading only seeds lastX and lastY. Nothing in this class
            // sets firstSample back to true, so a later arming compares against the last stored
            // reading.
            if (firstSample) {
                lastX = currentX;
                lastY = currentY;
                firstSample = false;
                return;
            }

            float diffX = lastX - currentX;
            float diffY = lastY - currentY;

            // The threshold is 15 minus the SensitivityValue preference, so a higher sensitivity
            // gives a lower threshold, and a result of exactly 0 becomes 1. Example: sensitivity
            // 10 gives 5.0, and the default 15 gives 1.0.
            double threshold = (15.0 - settings.prefs.getFloat("SensitivityValue", 15F)) == 0.0 ? 1.0 : 15.0 - settings.prefs.getFloat("SensitivityValue", 15F);

            // sqrt(d²/2) equals |d|/√2. Example: X moving from 9 to 1 gives a diff of 8 and
            // smoothDiffX ≈ 5.66, above a threshold of 5.0, so the alert fires if allowed.
            double smoothDiffX = Math.sqrt(diffX * diffX / 2);
            double smoothDiffY = Math.sqrt(diffY * diffY / 2);

            // The alert fires only while motionAlertAllowed is true. ScreenReceiver sets it on
            // ACTION_SCREEN_OFF and clears it on ACTION_SCREEN_ON, unless the detectWhileScreenOn
            // preference set it at start.
            if ((smoothDiffX > threshold || smoothDiffY > threshold) && motionAlertAllowed) {
                showTheftAlert(ProtectionEvent.MOTION);
            }

            // The baseline moves after every reading, so only the change between consecutive
            // readings counts, not drift from the position at arming.
            lastX = currentX;
            lastY = currentY;

        } else if (sensorEvent.sensor.getType() == Sensor.TYPE_PROXIMITY) {
            float[] values = sensorEvent.values;

            Arrays.toString(values);
            boolean covered;
            // For this brand, a reading of 0 or at least 1 counts as covered, so only negative
            // readings or readings strictly between 0 and 1 do not.
            if (Build.BRAND.toLowerCase().equals("redmi")) {
                covered = values[0] == 0 || values[0] >= 1;
                if (covered) {
                    if (pocketCovered) {
                        showTheftAlert(ProtectionEvent.POCKET);
                    }
                    pocketCovered = true;
                }
            } else {
                // Elsewhere a reading beyond 4 in either direction counts as covered. Example:
                // readings 5, then 0, then 5 alert on the third, because an uncovered reading
                // never clears pocketCovered.
                covered = values[0] < -4 || values[0] > 4;
                if (covered) {
                    if (pocketCovered) {
                        showTheftAlert(ProtectionEvent.POCKET);
                    }
                    pocketCovered = true;
                }
            }
        }
    }

    /**
     * Types without their own receiver share defaultReceiver, so start and stop must pass the same
     * type to reach the same object.
     */
    public final BroadcastReceiver receiverFor(ProtectionEvent eventType) {
        if (eventType == ProtectionEvent.FULL_BATTERY) {
            return fullBatteryReceiver;
        } else if (eventType == ProtectionEvent.WIFI_DISCONNECT) {
            return wifiDisconnectReceiver;
        } else if (eventType == ProtectionEvent.HEADPHONE) {
            return headphoneReceiver;
        } else {
            return defaultReceiver;
        }
    }

    @SuppressLint("WrongConstant")
    public final void startForegroundNotification() {
        // Does nothing before Android 8, or while the service is not running (before onCreate or
        // after onDestroy).
        if (!serviceRunning || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;
        final int appIconResId;

        appIconResId = R.drawable.ic_sms;

        String userPassword = settings.getUserPassword();
        // With no saved password the notification opens OptionsActivity, otherwise MainActivity
        // with the theft-detected action. An empty password counts as saved here, while
        // showTheftAlert treats it as none.
        Intent intent = (userPassword == null ? new Intent(this, OptionsActivity.class) : new Intent(this, MainActivity.class).setAction("action_theft_detected"));
        // Request code 37263 matches the notification id used with startForeground. FLAG_IMMUTABLE
        // is added from Android R on; FLAG_UPDATE_CURRENT puts this intent's detection type in the
        // reused one.
        PendingIntent pendingIntent = PendingIntent.getActivity(this,
                37263,
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_TASK).putExtra("detection_type", currentDetectionType),
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationChannel notificationChannel = ChannelCompat.createServiceChannel();
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(notificationChannel);

        // The notification is posted on the channel with this id.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "Anti Theft Service Channel");
        builder.setContentTitle(getString(R.string.app_name));
        builder.setSmallIcon(appIconResId);
        builder.setContentIntent(pendingIntent);
        builder.setCategory(NotificationCompat.CATEGORY_SERVICE);
        builder.setPriority(NotificationManager.IMPORTANCE_HIGH);
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        builder.setContentText(getString(R.string.detection_started));
        Notification notification = builder.build();

        try {
            // From Android 13, the helper used depends on whether RECORD_AUDIO is granted; earlier
            // versions call startForeground directly with id 37263. Failures are swallowed, so the
            // start intent still goes on to arm its detector.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    ApiLevelHelper.startForegroundCompat(this, notification);
                } else {
                    ForegroundNotifications.startForegroundCompat(this, notification);
                }
            } else {
                startForeground(37263, notification);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public boolean alarmTriggered = false;

    /**
     * Undoes an alert and clears alarmTriggered so the next detection opens the alert screen
     * again. The audio, torch and vibration steps are guarded separately, so a failure while
     * restoring audio still lets the torch and vibration stop. Unregistering a volume receiver
     * that was never registered throws, and that exception is caught after the player and enhancer
     * are already released.
     */
    public final void stopAlarm() {
        alarmTriggered = false;

        try {
            AudioManager audioManager = getSystemService(AudioManager.class);
            // Only a volume that an alert saved is put back, and only once.
            if (previousVolume != -1) {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, previousVolume, 0);
                previousVolume = -1;
            }

            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            if (loudnessEnhancer != null) {
                loudnessEnhancer.release();
                loudnessEnhancer = null;
            }

            unregisterReceiver(volumeReceiver);
        } catch (Exception ignored) {
        }

        // Pending torch tasks are cancelled before the torch is switched off, so none of them runs
        // after this.
        torchHandler.removeCallbacksAndMessages(null);

        if (cameraManager != null) {
            try {
                // cameraManager is cleared even if switching off throws, so the next alert fetches
                // it again.
                if (torchOn) cameraManager.setTorchMode(torchCameraId, false);
                torchOn = false;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cameraManager = null;
            }
        }

        vibrationHandler.removeCallbacksAndMessages(null);
        // Cleared so the next alert fetches the vibrator again.
        if (vibrator != null) {
            vibrator.cancel();
            vibrator = null;
        }
    }

    /**
     * stopAlarm drops every message on these two handlers, so anything else posted on them is
     * dropped too.
     */
    public final Handler vibrationHandler = new Handler(Looper.getMainLooper());
    public final Handler torchHandler = new Handler(Looper.getMainLooper());
    /**
     * stopAlarm switches the torch off only while this is true.
     */
    public boolean torchOn = false;

    /**
     * Created by the first audio start and closed with the recorder when the last audio type
     * stops.
     */
    public AudioClassifier audioClassifier;

    public final class ServiceBinder extends Binder {
        /**
         * Returns the running service itself, so clients in the same process call its methods and
         * fields directly.
         */
        public AntiTheftService getService() {
            return AntiTheftService.this;
        }
    }

    /**
     * Flips motionAlertAllowed for the motion detector. Screen off sets it true and screen on sets it false.
     */
    public final class ScreenReceiver extends BroadcastReceiver {

        /**
         * Any other action leaves the flag unchanged.
         */
        @Override
        public final void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
                motionAlertAllowed = true;
            } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
                motionAlertAllowed = false;
            }
        }
    }

}
