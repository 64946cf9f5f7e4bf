/*
 * Static shortcuts over the default FirebaseRemoteConfig instance. Each call looks the instance up
 * again and reads a value by key, and isEnabled and getBoolean give the same result.
 */
package app.analytics;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * The remote flags and values that steer ads, intro and pacing.
 */
public final class RemoteConfig {
    public static FirebaseRemoteConfig getInstance() {
        return FirebaseRemoteConfig.getInstance();
    }

    public static boolean isEnabled(String key) {
        return getInstance().getBoolean(key);
    }

    public static boolean getBoolean(String key) {
        return getInstance().getBoolean(key);
    }

    public static String getString(String key) {
        return getInstance().getString(key);
    }
}
