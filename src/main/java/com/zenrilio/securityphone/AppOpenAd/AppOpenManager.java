/*
 * Loads and shows a Google Mobile Ads app-open ad whenever the app process comes back to the
 * foreground. The constructor registers for per-activity callbacks, which keep currentActivity
 * pointing at the latest started or resumed screen, and for process lifecycle events, which drive
 * onStart. onStart shows the cached ad if it is under four hours old and none is showing, and
 * otherwise calls loadAd. The load callback stores the ad and its load time and clears
 * isLoadingAd. The static flags isShowingAd and skipShowOnStart are shared with other code, which
 * can read or set them.
 */
package com.zenrilio.securityphone.AppOpenAd;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.zenrilio.securityphone.Activities.MainActivity;
import com.zenrilio.securityphone.Activities.SplashActivity;
import com.zenrilio.securityphone.Activities.TheftDetectedActivity;
import com.zenrilio.securityphone.R;

import java.util.Date;

import app.ads.AppOpenCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import app.analytics.AnalyticsLogger;

import com.google.android.gms.ads.appopen.AppOpenAd;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    public final MyApplication myApplication;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Time of the last successful load in milliseconds since the epoch; stays 0 until an ad
     * arrives.
     */
    public long loadTime = 0;
    /**
     * Checked by onStart to avoid a second show; nothing in this class sets it.
     */
    public static boolean isShowingAd = false;
    public AppOpenAd appOpenAd = null;
    public Activity currentActivity;
    public boolean isLoadingAd = false;

    /**
     * When true, onStart still attaches the content callback but leaves the ad unshown and cached.
     */
    public static boolean skipShowOnStart = false;

    public final AnalyticsLogger analytics;

    /**
     * Constructor
     * @param myApplication application instance
     */
    public AppOpenManager(MyApplication myApplication) {
        this.myApplication = myApplication;
        // Registering for activity callbacks to know if App is in foreground.
        this.myApplication.registerActivityLifecycleCallbacks(this);

        // The process lifecycle observer gets ON_START once when the whole app returns to the
        // foreground, not on each activity switch.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        analytics = new AnalyticsLogger(this.myApplication);
    }

    /**
     * Request an ad for app open
     */
    public final void loadAd() {
        // Do not load ad if there is a fresh unused ad or one is already loading.
        if (appOpenAd != null && new Date().getTime() - loadTime < 14400000L || isLoadingAd) {
            // 14400000 ms is 4 × 60 × 60 × 1000, four hours. Because && binds tighter than ||, a
            // load already in flight returns here whether or not an ad is cached. A cached ad
            // older than four hours falls through and is replaced.
            return;
        }

        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                analytics.logEvent(null, "appOpenAd_failed_to_load");
                // Clearing the flag lets the next onStart retry the request.
                isLoadingAd = false;
            }

            @Override
            public void onAdLoaded(@NonNull AppOpenAd ad) {
                analytics.logEvent(null, "appOpenAd_loaded");
                isLoadingAd = false;
                appOpenAd = ad;
                loadTime = (new Date()).getTime();
            }
        };
        AdRequest request = new AdRequest.Builder().build();
        // Set before the request so a second call made while it is pending returns early.
        isLoadingAd = true;
        AppOpenAd.load(
                myApplication,
                myApplication.getString(R.string.ad_Unit_app_open).trim(),
                request,
                loadCallback
        );
    }


    /**
     * On app start, show the loaded ad if it is still fresh, otherwise make a new request
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // On splash or main screens nothing is shown and no load is started.
        if (currentActivity instanceof SplashActivity || currentActivity instanceof MainActivity) {
            return;
        }

        if (currentActivity instanceof TheftDetectedActivity) {
            return;
        }

        // 1000 * 60 * 60 * 4 equals the 14,400,000 ms window used in loadAd, so an ad counted as
        // fresh here is also one loadAd would not replace.
        if (!isShowingAd && appOpenAd != null && (System.currentTimeMillis() - loadTime) < (1000 * 60 * 60 * 4)) {

            appOpenAd.setFullScreenContentCallback(new AppOpenCallback(this));


            if (!skipShowOnStart) {
                appOpenAd.show(currentActivity);
            }
        } else {
            loadAd();
        }
    }


    /**
     * ActivityLifecycleCallback methods
     */
    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Both the started and resumed callbacks update the field, so it follows whichever
        // activity came forward last.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        MyApplication.InterstitialAds.dismissLoadingDialog();
        // Nulled for any destroyed activity, even one that was not current; the next start or
        // resume sets it again.
        currentActivity = null;
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
    }
}
