/*
 * Builds the home screen under Robolectric to test its mode buttons, header icons, intro pages,
 * exit sheet and ad slots. The static helpers remote, home, find, assertOnScreen and exitSheet are
 * also used by the other test classes. Ad and intro behaviour is driven by defaults set on the
 * FirebaseRemoteConfig singleton. Each test resets those defaults and the premium state
 * afterwards, so the next home screen starts with every ad off.
 */
package com.zenrilio.securityphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.billingclient.api.BillingClient;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.zenrilio.securityphone.Activities.IntroScreenActivity;
import com.zenrilio.securityphone.Activities.OptionsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.monetization.AdManager;
import app.service.ProtectionEvent;
import app.ui.ExitSheet;
import smartdevelop.ir.eram.showcaseviewlib.GuideView;

/** The home screen: the protection list, its icons, the intro pages, the exit sheet and its ads. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Prefix joined to a simple class name to compare with a started intent's component.
     */
    static final String ACTIVITIES = "com.zenrilio.securityphone.Activities.";

    /**
     * Takes alternating keys and values. For example, remote("a", 1, "b", true) sets a=1 and
     * b=true. An odd count throws ArrayIndexOutOfBoundsException, and a key that is not a String
     * throws ClassCastException. A later call with the same key gives that key a new default.
     */
    static void remote(Object... keyValues) {
        Map<String, Object> values = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            values.put((String) keyValues[i], keyValues[i + 1]);
        }
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(values);
    }

    @After
    public void reset() {
        // Turns the intro and every home and exit ad flag off, and clears the native location.
        remote("enable_intro_screen", false, "enable_main_native_new", false, "enable_banner_main_new", false,
                "native_main_location_new", "", "enable_native_exit_new", false);
        AdManager.premium = false;
        BillingClient.ownedProducts.clear();
    }

    static OptionsActivity home() {
        // Idling runs the work the screen posts while starting, such as the intro launch and ad
        // loading, before any assertion.
        OptionsActivity home = Robolectric.buildActivity(OptionsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /**
     * Searches depth first in pre-order and returns the first match, or null. A null text matches
     * any view of the type. With a text, the match is cast to TextView, so a type that is not a
     * TextView would throw.
     */
    static <T extends View> T find(View root, Class<T> type, String text) {
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void eachModeOpensItsActivationAndTheSelfieControlItsList() {
        OptionsActivity home = home();
        // Nine modes, each found by the button carrying its label.
        ProtectionEvent[] modes = {ProtectionEvent.POCKET, ProtectionEvent.MOTION, ProtectionEvent.WIFI_DISCONNECT,
                ProtectionEvent.CHARGER_DISCONNECT, ProtectionEvent.HEADPHONE, ProtectionEvent.FULL_BATTERY,
                ProtectionEvent.CLAP_DETECTION, ProtectionEvent.WHISTLE_DETECTION, ProtectionEvent.INTRUDER_SELFIE};
        for (ProtectionEvent mode : modes) {
            find(home.getWindow().getDecorView(), Button.class, home.getString(mode.labelResId)).performClick();
            Intent next = shadowOf(home).getNextStartedActivity();
            // INTRUDER_SELFIE opens its list and every other mode opens activation. Each carries
            // the mode under "detection_type".
            assertEquals(ACTIVITIES + (mode == ProtectionEvent.INTRUDER_SELFIE ? "AllSelfieActivity" : "ActivationActivity"),
                    next.getComponent().getClassName());
            assertEquals(mode, next.getSerializableExtra("detection_type"));
        }
        // No extra activity was queued beyond one per click.
        assertNull(shadowOf(home).getNextStartedActivity());

        // An activated mode closes the home screen.
        find(home.getWindow().getDecorView(), Button.class, home.getString(ProtectionEvent.MOTION.labelResId)).performClick();
        Intent activation = shadowOf(home).getNextStartedActivity();
        // Feeding RESULT_OK back from activation is what finishes home.
        shadowOf(home).receiveResult(activation, android.app.Activity.RESULT_OK, null);
        assertTrue(home.isFinishing());
    }

    @Test
    public void iconsOpenSettingsPremiumAndSetPinWhichHidesTheProfileIcon() {
        OptionsActivity home = home();
        // The ids are used as they stand: proximity_sensor opens settings and motion_sensor opens
        // the premium screen.
        home.findViewById(R.id.proximity_sensor).performClick();
        assertEquals(ACTIVITIES + "DrawerSettings", shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.motion_sensor).performClick();
        assertEquals(ACTIVITIES + "InAppActivity", shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        View profile = home.findViewById(R.id.profile_icon);
        // While no PIN is stored, a guide bubble with the profile tutorial text is shown over the
        // screen.
        GuideView guide = find(home.getWindow().getDecorView(), GuideView.class, null);
        assertNotNull(find(guide, TextView.class, home.getString(R.string.profile_tutorial_text)));
        profile.performClick();
        assertEquals(ACTIVITIES + "SetPinActivity", shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // The icon on the already open screen turns GONE as soon as the PIN is committed, without
        // recreating it.
        home.prefs.editor.putString("userPassword", "1234").commit();
        assertEquals(View.GONE, profile.getVisibility());
        // A new home screen with a PIN stored hides the icon and shows no guide.
        OptionsActivity again = home();
        assertEquals(View.GONE, again.findViewById(R.id.profile_icon).getVisibility());
        assertNull(find(again.getWindow().getDecorView(), GuideView.class, null));
    }

    static void assertOnScreen(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Passes when the view's bottom edge fits the root's height. At w360dp-h640dp xhdpi the
        // root is 1280 px tall, so a view at y 1200 that is 80 px high just fits.
        assertTrue(at[1] + view.getHeight() <= view.getRootView().getHeight());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void firstRunShowsTheIntroPagesOnce() {
        // With the intro on, the first home launches it and the second launches nothing, so it is
        // shown once.
        remote("enable_intro_screen", true);
        OptionsActivity first = home();
        assertEquals(IntroScreenActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(home()).getNextStartedActivity());

        IntroScreenActivity intro = Robolectric.buildActivity(IntroScreenActivity.class).setup().get();
        assertEquals(3, intro.binding.viewPager.getAdapter().getItemCount());
        assertOnScreen(intro.binding.titleText);
        // Each tap on the title moves one page, 0 to 1 to 2, and idling lets the pager settle.
        for (int page = 0; page < 2; page++) {
            intro.binding.titleText.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, intro.binding.viewPager.getCurrentItem());
        assertEquals(intro.getString(R.string.intro_header_2), intro.binding.titleText.getText().toString());
        // On the last of the 3 pages, a tap opens home and finishes the intro.
        intro.binding.titleText.performClick();
        assertEquals(OptionsActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }

    static ExitSheet exitSheet(OptionsActivity home) {
        // Back goes through the dispatcher, and idling commits the fragment transaction before the
        // fragments are searched.
        home.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ExitSheet) {
                return (ExitSheet) fragment;
            }
        }
        return null;
    }

    @Test
    public void backOpensTheExitSheetWhoseCancelClosesItAndQuitEndsTheApp() {
        OptionsActivity home = home();
        // Session 1 is what makes quitting log session_1_end.
        home.prefs.setSession(1);
        ExitSheet sheet = exitSheet(home);
        sheet.binding.cancelButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Cancel removes the sheet but leaves home open.
        assertFalse(sheet.isAdded());
        assertFalse(home.isFinishing());

        exitSheet(home).binding.exitButton.performClick();
        assertTrue(home.isFinishing());
        List<String> events = StartTest.events();
        assertTrue(events.containsAll(List.of("exit_sheet_btn_cancel", "exit_sheet_btn_quit", "session_1_end")));
    }

    @Test
    public void adsFollowTheRemoteFlagsAndThePremiumGate() {
        OptionsActivity home = home();
        // With every flag off after reset, the top frame is empty and the banner row is hidden.
        assertEquals(0, ((FrameLayout) home.findViewById(R.id.adframe_top)).getChildCount());
        assertEquals(View.GONE, home.findViewById(R.id.banner_layout_main).getVisibility());

        // The exit sheet's ad frame is hidden too.
        assertEquals(View.GONE, exitSheet(home).binding.adFrame.getVisibility());

        // A location of "top" puts the native ad in adframe_top.
        remote("enable_main_native_new", true, "native_main_location_new", "top", "enable_banner_main_new", true,
                "enable_native_exit_new", true);
        home = home();
        assertTrue(((FrameLayout) home.findViewById(R.id.adframe_top)).getChildAt(0) instanceof NativeAdView);
        assertEquals(View.VISIBLE, home.findViewById(R.id.banner_layout_main).getVisibility());
        assertTrue(((FrameLayout) home.findViewById(R.id.banner_container)).getChildAt(0) instanceof AdView);
        assertTrue(exitSheet(home).binding.adFrame.getChildAt(0) instanceof NativeAdView);

        // Owning the product removes both home ads even with every flag still on.
        BillingClient.ownedProducts.add(AdManager.PRODUCT_ID);
        home = home();
        assertEquals(0, ((FrameLayout) home.findViewById(R.id.adframe_top)).getChildCount());
        assertEquals(View.GONE, home.findViewById(R.id.banner_layout_main).getVisibility());
    }
}
