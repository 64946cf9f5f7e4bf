/*
 * Builds the settings screen: it applies the saved theme and language before inflating the layout,
 * logs analytics events, and wires each row to a click listener. Unless ads have been removed, it
 * also loads an interstitial and an adaptive banner sized to the screen width. Changing the
 * language saves the code to preferences and restarts the app from SplashActivity, and onCreate
 * reads that code back on the next launch. The rating row opens the store listing, falling back to
 * a web URL.
 */
package com.zenrilio.securityphone.Activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import b.b.c.g;
import b.b.c.j;

import common.app.core.listeners.CancelClickListener;
import common.app.core.listeners.ChangePasswordClickListener;
import common.app.core.listeners.DarkModeClickListener;
import common.app.core.listeners.DialogCancelListener;
import common.app.core.listeners.FeedbackClickListener;
import common.app.core.listeners.InterstitialLoadListener;
import common.app.core.listeners.LanguageChoiceListener;
import common.app.core.listeners.LanguageClickListener;
import common.app.core.listeners.LanguageSaveListener;
import common.app.core.listeners.MoreAppClickListener;
import common.app.core.listeners.PrivacyPolicyClickListener;
import common.app.core.listeners.SoundClickListener;
import common.app.core.prefs.AppPreferences;
import common.app.core.utils.AdRemovalChecker;
import c.f.b.b.a.f_2;
import c.f.b.b.a.i;
import c.f.b.b.a.k;

import com.zenrilio.securityphone.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Locale;

public class SettingActivity extends j {
    public LinearLayout moreAppsLayout;
    public LinearLayout ratingLayout;
    public LinearLayout feedbackLayout;
    public LinearLayout changePasswordLayout;
    public LinearLayout privacyLayout;
    public Switch darkModeSwitch;
    public LinearLayout soundLayout;
    public LinearLayout languageLayout;
    public TextView themeText;
    public ImageView cancelButton;

    public c.f.b.b.a.z.a_2 interstitialAd;

    public AppPreferences sp;

    /**
     * Set to 0 in the static block at the end of the class.
     */
    public static final int DEFAULT_MODE;
    public String LANG_ARABIC = "ar";
    public String LANG_ENGLISH = "en";

    public FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Logs a SelfieClicked event, then opens AllSelfieActivity; the View parameter is not used.
     */
    public void selfiview(View view) {
        Bundle params = new Bundle();
        params.putString("screen_name", "SelfieClicked");
        mFirebaseAnalytics.logEvent("screen_view", params);
        this.startActivity(new Intent(this, AllSelfieActivity.class));
    }

    /**
     * The code is lowercased before it is saved and applied, so "EN" is stored and used as "en".
     * Only the current Resources configuration changes, so the activity stack is finished and
     * restarted from SplashActivity with CLEAR_TOP, which makes the screens inflate again in the
     * new locale.
     */
    public final void applyLanguage(String selectedLanguage) {

        sp.editor.putString("language", selectedLanguage.toLowerCase());
        sp.editor.apply();

        Resources res = getResources();
// Change locale settings in the app.
        DisplayMetrics dm = res.getDisplayMetrics();
        android.content.res.Configuration conf = res.getConfiguration();
        conf.setLocale(new Locale(selectedLanguage.toLowerCase()));
        res.updateConfiguration(conf, dm);

        finish();
        startActivity(new Intent(this, SplashActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));

    }

    /**
     * The single-choice list holds one entry, the current language. Save passes that same language
     * to LanguageSaveListener, which receives this activity.
     */
    public final void showLanguageDialog(String currentLanguage) {

        g.a_2 builder = new g.a_2(this);

        builder.a.d = "Change Language";

        CharSequence[] current = new CharSequence[1];
        current[0] = currentLanguage;

        // Single-choice list holding the current language, preselected
        builder.a.l = current;
        builder.a.n = LanguageChoiceListener.INSTANCE;
        builder.a.q = 0;
        builder.a.p = true;

        // "Save" and "Cancel" buttons
        builder.a.f = "Save";
        builder.a.g = new LanguageSaveListener(this, currentLanguage);
        builder.a.h = "Cancel";
        builder.a.i = DialogCancelListener.INSTANCE;

        builder.a().show();

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        sp = new AppPreferences(this);


        /*load theme mode */
        String theme = sp.getThemeMode();


        // The theme must be chosen before setContentView, or the layout inflates with the default
        // style.
        if (theme.equals("dark")) {
            setTheme(R.style.Theme_AntiTheftCopy);
        } else {
            setTheme(R.style.Theme_AntiTheftCopyLight);
        }

        final Resources res = getResources();
// Change locale settings in the app.
        final DisplayMetrics dm = res.getDisplayMetrics();
        final android.content.res.Configuration conf = res.getConfiguration();
        // Uses the language saved by applyLanguage, or "en" if none has been saved, and applies it
        // before the layout is inflated so its strings resolve in that locale.
        conf.setLocale(new Locale(sp.prefs.getString("language", "en")));
        res.updateConfiguration(conf, dm);




        this.setContentView(R.layout.activity_setting);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        params.putString("screen_name", "SettingsOpened");
        mFirebaseAnalytics.logEvent("screen_view", params);



        darkModeSwitch = (Switch) findViewById(R.id.checkboxdarkmode);
        themeText = (TextView) findViewById(R.id.tvTheme);

        languageLayout = (LinearLayout) findViewById(R.id.layLanguage);

        AdRemovalChecker adRemovalChecker = new AdRemovalChecker(SettingActivity.this);
        // Both the interstitial and the banner load only while ads have not been removed.
        if (!adRemovalChecker.isAdRemoved()) {
            String adUnitId = getString(R.string.interstitial_full_screen);
            f_2.a_2 builder = new f_2.a_2();
            // The interstitial loads asynchronously; InterstitialLoadListener receives the result
            // with this activity.
            c.f.b.b.a.z.a_2.a(this, adUnitId, new f_2(builder),
                    new InterstitialLoadListener(SettingActivity.this));


            k adView = new i(this);
            adView.setAdUnitId(getString(R.string.banner_home_footer));


            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;

            // Converts the pixel width to dp for the adaptive banner, for example 1080 px at
            // density 2.75 gives 392.7, which the cast truncates to 392.
            int adWidth = (int) (widthPixels / density);

            // Banner size for the screen width in dp.
            c.f.b.b.a.g adSize2 = c.f.b.b.a.g.a(this, adWidth);

            adView.setAdSize(adSize2);


            FrameLayout adContainerView = findViewById(R.id.banner_container);
            // Clears the container first so only this banner is shown in it.
            adContainerView.removeAllViews();
// Add the AdView to the view hierarchy.
            adContainerView.addView(adView);

            f_2.a_2 builder2 = new f_2.a_2();
            f_2 adRequest2 = new f_2(builder2);

// Start loading the ad.
            adView.a(adRequest2);
        }


        languageLayout.setOnClickListener(new LanguageClickListener(this));

        //load current state of Switch
        if (sp.getThemeMode().equals("dark")) {
            darkModeSwitch.setChecked(true);
            themeText.setText("Light Mode");
        } else {
            darkModeSwitch.setChecked(false);
            themeText.setText("Dark Mode");
        }

        darkModeSwitch.setOnClickListener(new DarkModeClickListener(this));



        cancelButton = (ImageView) findViewById(R.id.ivCancel);
        cancelButton.setOnClickListener(new CancelClickListener(this));

        ratingLayout = (LinearLayout) findViewById(R.id.lrnrating);
        moreAppsLayout = (LinearLayout) findViewById(R.id.lrnmoreapp);
        feedbackLayout = (LinearLayout) findViewById(R.id.layFeedback);

        // Logs a RatingClicked event before opening the store page.
        ratingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle params = new Bundle();
                params.putString("screen_name", "RatingClicked");
                mFirebaseAnalytics.logEvent("screen_view", params);
                openStoreRating();
            }
        });

        moreAppsLayout.setOnClickListener(new MoreAppClickListener(this));

        feedbackLayout.setOnClickListener(new FeedbackClickListener(this));

        ShimmerFrameLayout shimerFrameLayout = findViewById(R.id.shimmerLayout);
        TextView tvLoadingAd = findViewById(R.id.tvLoadingAd);
        changePasswordLayout = (LinearLayout) findViewById(R.id.lrnchangepassword);

        changePasswordLayout.setOnClickListener(new ChangePasswordClickListener(this));

        privacyLayout = (LinearLayout) findViewById(R.id.lrnprivacypoliy);

        privacyLayout.setOnClickListener(new PrivacyPolicyClickListener(this));

        soundLayout = (LinearLayout) findViewById(R.id.lrnsound);

        soundLayout.setOnClickListener(new SoundClickListener(this));
    }


    /**
     * Tries the market: scheme first; if no app handles it, the ActivityNotFoundException is
     * caught and the Play Store web URL opens instead. The flags open the page as a separate
     * document that is not kept in history.
     */
    public final void openStoreRating() {
        Uri uri = Uri.parse(new StringBuilder("market://details?id=").append(getPackageName()).toString());
        Intent gotoStore = new Intent(Intent.ACTION_VIEW, uri);
        gotoStore.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(gotoStore);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(new StringBuilder("http://play.google.com/store/apps/details?id=")
                            .append(getPackageName()).toString())));
        }
    }

    /**
     * Closes the settings screen; the View parameter is not used.
     */
    public void finishthis(View view) {
        finish();
    }



    static {
        // DEFAULT_MODE is assigned here because the field has no initializer.
        DEFAULT_MODE = 0;
    }


}
