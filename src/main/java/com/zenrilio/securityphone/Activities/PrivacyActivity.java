/*
 * Shows the privacy screen after applying the saved dark or light theme, and logs a screen_view
 * analytics event when it opens. The next button is handed to PrivacyNextListener. When permission
 * request 123 returns with its first two results granted, acceptPrivacy stores the acceptance,
 * closes this screen and opens OptionsActivity. Any other result opens this app's system settings
 * page with a toast asking the user to allow the permissions.
 */
package com.zenrilio.securityphone.Activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Button;
import android.widget.Toast;

import b.b.c.j;

import common.app.core.listeners.PrivacyNextListener;
import common.app.core.prefs.AppPreferences;

import com.zenrilio.securityphone.R;
import com.google.firebase.analytics.FirebaseAnalytics;

public class PrivacyActivity extends j {
    public Button next;
    public AppPreferences sp;

    public FirebaseAnalytics mFirebaseAnalytics;

    public void acceptPrivacy() {
        Bundle params = new Bundle();
        params.putString("screen_name", "PrivacyButtonClicked");
        mFirebaseAnalytics.logEvent("screen_view", params);
        // The "privacy" flag is written before this screen closes, so the acceptance is saved even
        // though apply() commits in the background.
        this.sp.editor.putBoolean("privacy", true);
        this.sp.editor.apply();
        this.finish();
        Intent intent = new Intent(this, OptionsActivity.class);
        this.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        this.sp = new AppPreferences(this);

        /*load theme mode */
        String theme = sp.getThemeMode();

        // The theme has to be set before setContentView so the layout inflates with the chosen
        // style; any value other than "dark" gives the light theme.
        if (theme.equals("dark")) {
            setTheme(R.style.Theme_AntiTheftCopy);
        } else {
            setTheme(R.style.Theme_AntiTheftCopyLight);
        }

        this.setContentView(R.layout.activity_privacy);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        params.putString("screen_name", "PrivacyOpened");
        mFirebaseAnalytics.logEvent("screen_view", params);

        sp = new AppPreferences(this);
        this.next = (Button) this.findViewById(R.id.txtnext);

        next.setOnClickListener(new PrivacyNextListener(this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Both of the first two results must be granted; a denial of either one takes the settings
        // branch.
        if (requestCode == 123 && (grantResults.length) > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED) && (grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
            acceptPrivacy();
        } else {
            // Opens this package's app details page so the user can grant the permissions by hand.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(intent);
            Toast.makeText(this, "Allow the Permissions First", Toast.LENGTH_LONG).show();
        }
    }
}
