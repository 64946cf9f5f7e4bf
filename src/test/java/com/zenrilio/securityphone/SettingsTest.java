/*
 * Robolectric tests that drive the DrawerSettings screen, and the screens its rows start, through
 * view-binding fields and performClick. Each test opens a fresh activity with open(), acts on a
 * row, then drains the main looper so posted work runs before it checks the result. The result may
 * be values in the "AntiTheftCopyPrefs" preferences, the intent of the next started activity, a
 * shown dialog fragment, a toast, or log lines. Tests seed static state shared across tests: the
 * premium flag, the billing stub's product maps, the consent status after update and the default
 * night mode. reset() sets that state back after each test.
 */
package com.zenrilio.securityphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.zenrilio.securityphone.Activities.DrawerSettings;
import com.zenrilio.securityphone.Activities.FeedbackActivity;
import com.zenrilio.securityphone.Activities.InAppActivity;
import com.zenrilio.securityphone.Activities.LanguageSelection;
import com.zenrilio.securityphone.Activities.MobileTipsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import app.ads.InterstitialAds;
import app.monetization.AdManager;
import app.ui.RingtoneDialog;
import app.ui.TuneAdapter;

/** Settings: every row and switch, and the screens they open. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * The preferences file the settings screen writes to. Tests read results from it and seed
     * inputs through it, such as userPassword. Within one test it keeps its contents, so a second
     * open() sees what the first screen saved.
     */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("AntiTheftCopyPrefs", Context.MODE_PRIVATE);
    }

    /** Opens settings the way the home screen does and lets its opening interstitial finish. */
    static DrawerSettings open() {
        // setup() takes the activity through create, start and resume with an explicit intent, as
        // a real launch would.
        DrawerSettings settings = Robolectric.buildActivity(DrawerSettings.class,
                new Intent(RuntimeEnvironment.getApplication(), DrawerSettings.class)).setup().get();
        // Runs the tasks the screen posted while starting, so their effects are in place before a
        // test touches any view.
        shadowOf(Looper.getMainLooper()).idle();
        return settings;
    }

    /**
     * Idles after the click so handlers the click posted have run. getNextStartedActivity removes
     * the intent it returns, so successive calls yield started activities in order, and null once
     * none is left.
     */
    static Intent clickAndGetStarted(DrawerSettings settings, View row) {
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(settings).getNextStartedActivity();
    }

    /**
     * Dialog fragments are added by an asynchronous transaction, so the looper is drained before
     * the fragment manager is searched.
     */
    static <T extends Fragment> T shown(DrawerSettings settings, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : settings.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        // Failing here reports the missing dialog directly instead of a later
        // NullPointerException.
        throw new AssertionError(type + " not shown");
    }

    /**
     * userPaysNextFlow is not listed here because the billing stub clears it itself on every
     * launched flow.
     */
    @After
    public void reset() {
        // These statics live outside any activity, so without this a premium flag or owned product
        // from one test could change which rows the next test sees.
        AdManager.premium = false;
        BillingClient.storeProducts.clear();
        BillingClient.ownedProducts.clear();
        ConsentInformation.statusAfterUpdate = ConsentInformation.NOT_REQUIRED;
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @Test
    public void switchesAreSavedAndReadBackOnReopening() {
        DrawerSettings settings = open();
        // switchOne starts checked, so a single click turns vibration off. Each of the other
        // switches ends up true after one click.
        assertTrue(settings.binding.switchOne.isChecked());
        settings.binding.switchOne.performClick();
        settings.binding.switchTwo.performClick();
        settings.binding.switchThree.performClick();
        settings.binding.switchFour.performClick();
        // Each getBoolean default is the opposite of the expected value, so the assertion fails if
        // the click wrote nothing at all.
        assertFalse(prefs().getBoolean("setVibrationEnabled", true));
        assertTrue(prefs().getBoolean("finger", false));
        assertFalse(prefs().getBoolean("setTorchEnabled", true));
        assertTrue(prefs().getBoolean("detectWhileScreenOn", false));

        // A second activity instance must load the stored values back into all four switches.
        DrawerSettings again = open();
        assertFalse(again.binding.switchOne.isChecked());
        assertTrue(again.binding.switchTwo.isChecked());
        assertFalse(again.binding.switchThree.isChecked());
        assertTrue(again.binding.switchFour.isChecked());
    }

    @Test
    public void sensitivitySliderSavesWhenReleased() {
        DrawerSettings settings = open();
        SeekBar bar = settings.binding.seekBar;
        assertEquals(15, bar.getProgress());
        // setProgress alone does not count as a release, so the test calls onStopTrackingTouch on
        // the registered listener itself, as a finger lifting would.
        bar.setProgress(22);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        // The progress is stored as a float: 22 becomes 22f. The zero delta demands that exact
        // value.
        assertEquals(22f, prefs().getFloat("SensitivityValue", 0f), 0f);
        assertEquals(22, open().binding.seekBar.getProgress());
    }

    @Test
    public void ringtoneTapPreviewsAndSavesTheTuneAndCancelStopsIt() {
        // Gives every data source a duration of 1000 ms and no preparation delay, so the shadow
        // player can prepare and play any tune the list picks.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        DrawerSettings settings = open();
        settings.binding.footerRow.performClick();
        RingtoneDialog dialog = shown(settings, RingtoneDialog.class);
        RecyclerView list = dialog.requireView().findViewById(R.id.recyclerView);
        assertEquals(5, list.getAdapter().getItemCount());

        // Position 2 is the third row, so the saved tune must be R.raw.alarm_tune_3. Playback
        // starts looping at once as a preview.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        TuneAdapter adapter = dialog.adapter;
        assertEquals(R.raw.alarm_tune_3, prefs().getInt("tune", 0));
        assertTrue(adapter.player.isPlaying());
        assertTrue(adapter.player.isLooping());
        // Keeps the first player so the test can check that picking another row releases it: END
        // is the released state.
        MediaPlayer first = adapter.player;
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());

        // Cancel must stop the current preview. After idling, the dismissal has run and the dialog
        // is no longer added.
        dialog.requireView().findViewById(R.id.cancelBtn).performClick();
        assertFalse(adapter.player.isPlaying());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
    }

    @Test
    public void themeApplySavesTheChoiceSetsNightModeAndTheRowShowsIt() {
        DrawerSettings settings = open();
        // With no app_theme stored, the row reads "System default" and the sheet preselects the
        // system option.
        assertEquals("System default", settings.binding.footerLabel.getText().toString());
        settings.binding.rowEight.performClick();
        View sheet = shown(settings, app.ui.ThemeDialogFragment.class).requireView();
        assertTrue(((RadioButton) sheet.findViewById(R.id.rb_system_mode)).isChecked());
        // Light, as Robolectric's screen is light already: a switch to dark would recreate the
        // screen without Robolectric ever reporting night mode.
        ((RadioButton) sheet.findViewById(R.id.rb_light_mode)).performClick();
        sheet.findViewById(R.id.btnOk).performClick();

        // Light is stored as 1. The -1 default makes an unsaved choice fail.
        assertEquals(1, prefs().getInt("app_theme", -1));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertEquals("Light", open().binding.footerLabel.getText().toString());
    }

    /** Dark as the system's night mode: Robolectric recreates a screen switched by Apply without end. */
    @Test
    @Config(qualifiers = "night")
    public void darkThemeMakesTheSettingsScreenDarkWithReadableText() {
        DrawerSettings settings = open();
        // The first child of the content frame is the root of the layout the activity set.
        View screen = ((ViewGroup) settings.findViewById(android.R.id.content)).getChildAt(0);
        // The cast requires a plain colour background. Luminance below 0.1 means near black, and
        // the label's text colour above 0.5 keeps it light enough to read on it.
        assertTrue(Color.luminance(((ColorDrawable) screen.getBackground()).getColor()) < 0.1f);
        assertTrue(Color.luminance(settings.binding.footerLabel.getCurrentTextColor()) > 0.5f);
    }

    @Test
    public void rateUsOpensTheStoreListingOverHttpWhenNoStoreAppIsThere() {
        DrawerSettings settings = open();
        // With activity checking on, starting any intent no activity resolves throws
        // ActivityNotFoundException. Only the http listing URL is registered, with a browser, so
        // the screen passes only by falling back to it.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(
                "http://play.google.com/store/apps/details?id=com.zenrilio.securityphone"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, browser);

        settings.binding.sliderLabel.performClick();
        View sheet = shown(settings, app.ui.RateUsDialog.class).requireView();
        sheet.findViewById(R.id.button2).performClick();

        assertEquals(web.getData(), shadowOf(settings).getNextStartedActivity().getData());
        // events() reads the analytics event names logged under the FirebaseAnalytics tag.
        assertTrue(StartTest.events().contains("rate_on_play_store"));
    }

    @Test
    public void feedbackSendsAnEmailWithTheReasonsAndText() {
        DrawerSettings settings = open();
        Intent next = clickAndGetStarted(settings, settings.binding.titleText);
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, next).setup().get();
        // Submit starts disabled on a fresh screen.
        assertFalse(feedback.binding.submitButton.isEnabled());
        feedback.binding.firstCheckBox.performClick();
        feedback.binding.thirdCheckBox.performClick();
        feedback.binding.searchField.setText("Works well");
        feedback.binding.submitButton.performClick();

        // The screen starts a chooser, and the mail itself is the intent wrapped in EXTRA_INTENT.
        Intent mail = shadowOf(feedback).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("feedback@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // The body is the checked reasons' labels joined by " | ", then a blank line, then the
        // typed text.
        assertEquals(feedback.binding.firstCheckBox.getText() + " | " + feedback.binding.thirdCheckBox.getText()
                + "\n\nWorks well", mail.getStringExtra(Intent.EXTRA_TEXT));
        // Submit is disabled again once the mail has been handed off.
        assertFalse(feedback.binding.submitButton.isEnabled());
    }

    @Test
    public void feedbackWithEmptyTextShowsTheFieldError() {
        // Built without an intent, because the screen needs none to show the form.
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        feedback.binding.secondCheckBox.performClick();
        feedback.binding.submitButton.performClick();
        // A reason is checked but the text is empty, so the field shows its error and no activity
        // starts.
        assertEquals("Please write your feedback", feedback.binding.searchField.getError().toString());
        assertNull(shadowOf(feedback).getNextStartedActivity());
    }

    @Test
    public void mobileTipsListsItsTips() {
        DrawerSettings settings = open();
        Intent next = clickAndGetStarted(settings, settings.binding.rowNine);
        MobileTipsActivity tips = Robolectric.buildActivity(MobileTipsActivity.class, next).setup().get();
        RecyclerView list = tips.findViewById(R.id.rv_tips);
        // The list holds ten tips, and the first row's title is checked to prove the rows are
        // bound.
        assertEquals(10, list.getAdapter().getItemCount());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Use a strong screen lock", ((TextView) first.findViewById(R.id.tv_tip_title)).getText().toString());
        tips.findViewById(R.id.iv_back).performClick();
        assertTrue(tips.isFinishing());
    }

    @Test
    public void shareOpensAChooserWithTheStoreLink() {
        DrawerSettings settings = open();
        Intent chooser = clickAndGetStarted(settings, settings.binding.rowThreeLabel);
        // The share intent is wrapped inside the chooser, and its text carries the store listing
        // link.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.zenrilio.securityphone"));
    }

    @Test
    public void privacyPolicyOpensThePolicyPage() {
        DrawerSettings settings = open();
        Intent chooser = clickAndGetStarted(settings, settings.binding.rowOneLabel);
        // The page is opened through a chooser wrapping a view intent, so the URL is read from the
        // inner intent.
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://www.policy-site.example/home", view.getDataString());
    }

    @Test
    public void versionRowShowsTheVersion() throws Exception {
        DrawerSettings settings = open();
        // Robolectric reads versionName from the app's manifest, so this checks the value the row
        // and toast should show.
        assertEquals("1.64", settings.getPackageManager().getPackageInfo(settings.getPackageName(), 0).versionName);
        assertEquals("1.64", settings.binding.switchLabel.getText().toString());
        settings.binding.rowTwo.performClick();
        assertEquals("1.64", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void languageOpensTheLanguageScreenWhoseBackReturns() {
        DrawerSettings settings = open();
        Intent next = clickAndGetStarted(settings, settings.binding.rowFour);
        assertEquals(LanguageSelection.class.getName(), next.getComponent().getClassName());
        // The default of true means this passes only if the extra is present and false.
        assertFalse(next.getBooleanExtra("fromSetting", true));
        LanguageSelection language = Robolectric.buildActivity(LanguageSelection.class, next).setup().get();
        language.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(language.isFinishing());
    }

    @Test
    public void pinRowsShowOnlyWithAPinAndOpenThePinScreens() {
        // Without a stored PIN the change-PIN row is hidden. Saving userPassword first makes both
        // PIN rows appear on the next open.
        assertEquals(View.GONE, open().binding.sliderRow.getVisibility());
        prefs().edit().putString("userPassword", "1234").commit();
        DrawerSettings settings = open();
        assertEquals(View.VISIBLE, settings.binding.rowSix.getVisibility());
        // The target screens are checked by class name only.
        assertEquals("com.zenrilio.securityphone.Activities.ChangePinActivity",
                clickAndGetStarted(settings, settings.binding.sliderRow).getComponent().getClassName());
        assertEquals("com.zenrilio.securityphone.Activities.SecurityQuestionActivity",
                clickAndGetStarted(settings, settings.binding.rowSix).getComponent().getClassName());
    }

    @Test
    public void intruderSelfiesAndPremiumRowsOpenTheirScreens() {
        DrawerSettings settings = open();
        Intent selfies = clickAndGetStarted(settings, settings.binding.rowSeven);
        assertEquals("com.zenrilio.securityphone.Activities.AllSelfieActivity", selfies.getComponent().getClassName());
        assertEquals(InAppActivity.class.getName(),
                clickAndGetStarted(settings, settings.binding.rowFive).getComponent().getClassName());

        // The billing stub reports an owned product through queryPurchasesAsync, so a reopened
        // screen hides the premium row.
        BillingClient.ownedProducts.add(AdManager.PRODUCT_ID);
        assertEquals(View.GONE, open().binding.rowFive.getVisibility());
    }

    @Test
    public void consentRowShowsOnlineWithConsentObtainedAndOpensThePrivacyOptions() {
        // The stub's update must run, and its callbacks must be drained, before settings opens, so
        // the stored consent status is OBTAINED when the screen decides whether to show the row.
        ConsentInformation.statusAfterUpdate = ConsentInformation.OBTAINED;
        UserMessagingPlatform.getConsentInformation(RuntimeEnvironment.getApplication())
                .requestConsentInfoUpdate(null, null, () -> { }, error -> { });
        shadowOf(Looper.getMainLooper()).idle();
        DrawerSettings settings = open();
        assertEquals(View.VISIBLE, settings.binding.rowTwoLabel.getVisibility());
        settings.binding.rowTwoLabel.performClick();
        // Opening the privacy options is observed only through the log line under the
        // UserMessagingPlatform tag.
        assertEquals("privacy options form shown",
                ShadowLog.getLogsForTag("UserMessagingPlatform").get(0).msg);
        StartTest.goOffline();
        // Consent alone is not enough: offline, a reopened screen hides the row.
        assertEquals(View.GONE, open().binding.rowTwoLabel.getVisibility());
    }

    @Test
    public void backShowsAnInterstitialThenCloses() {
        DrawerSettings settings = open();
        // Loads an interstitial first so that back has an ad to show before closing. The listener
        // is null.
        InterstitialAds.loadInterstitial(settings, "unit", null);
        settings.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(StartTest.events().contains("interstitial_ad_shown"));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void premiumScreenShowsThePriceAndOnlyAPaidPurchaseMakesPremium() {
        BillingClient.storeProducts.put(AdManager.PRODUCT_ID, "$4.99");
        DrawerSettings settings = open();
        Intent next = clickAndGetStarted(settings, settings.binding.rowFive);
        InAppActivity premium = Robolectric.buildActivity(InAppActivity.class, next).setup().get();
        // The price text is built from the store's formatted price of the single product.
        assertEquals("Try 3 days free, then $4.99", premium.binding.priceText.getText().toString());

        // The billing stub posts the purchase result to the main looper, so the looper is drained
        // after each tap. By default the flow ends cancelled and unpaid, leaving premium false.
        premium.binding.actionButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AdManager.premium);

        // The stub consumes this flag on the next launched flow, so the second tap ends in a paid
        // purchase and premium turns true.
        BillingClient.userPaysNextFlow = true;
        premium.binding.actionButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AdManager.premium);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void premiumScreenWithoutAProductSaysUnavailableAndItsCrossCloses() {
        InAppActivity premium = Robolectric.buildActivity(InAppActivity.class).setup().get();
        HomeTest.assertOnScreen(premium.findViewById(R.id.tv_purchase));
        // No store product is seeded, so the price reads "Unavailable" and tapping the action only
        // toasts it.
        assertEquals("Unavailable", premium.binding.priceText.getText().toString());
        premium.binding.actionButton.performClick();
        assertEquals("Unavailable", ShadowToast.getTextOfLatestToast());
        // The close cross starts invisible. After 1500 ms of looper time, a click on it finishes
        // the screen.
        assertEquals(View.INVISIBLE, premium.binding.closeButton.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1500));
        premium.binding.closeButton.performClick();
        assertTrue(premium.isFinishing());
    }
}
