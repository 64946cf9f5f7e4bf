/*
 * Tests the intruder selfie screens under Robolectric: a failed unlock taking a front-camera
 * photo, the selfie list with its free and premium limits, deleting one or all, the two switches
 * with their permission sheets, and the single-image screen. selfies creates empty jpg files in
 * the public Pictures folder, with modification times one minute apart so their order is known.
 * reset restores the static camera info, premium flag, owned products and manufacturer after each
 * test so they cannot carry into the next one.
 */
package com.zenrilio.securityphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.zenrilio.securityphone.Activities.AllSelfieActivity;
import com.zenrilio.securityphone.Activities.FailedPasswordActivity;
import com.zenrilio.securityphone.Activities.ViewImageActivity;
import com.zenrilio.securityphone.receivers.DeviceAdminReceiver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;

import app.monetization.AdManager;
import app.service.ProtectionEvent;

/** Intruder selfies: take one, list, open and delete them, and the two switches. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class SelfieTest {
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * The folder where the app is expected to save and list selfies; every test that creates
     * selfies uses it.
     */
    final File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Anti-Theft-Alarm");

    @After
    public void reset() {
        ShadowCamera.clearCameraInfo();
        AdManager.premium = false;
        BillingClient.ownedProducts.clear();
        // Puts the manufacturer back to Robolectric's own value after a test changes it.
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "robolectric");
    }

    File[] selfies(int count) throws IOException {
        // The folder must exist before the first file is created; the files stay empty, because
        // only their names and times matter.
        folder.mkdirs();
        File[] files = new File[count];
        for (int i = 0; i < count; i++) {
            files[i] = new File(folder, "IMG_" + i + ".jpg");
            files[i].createNewFile();
            // Times rise by 60,000 ms, one minute, per index, so IMG_0 is the oldest; with four
            // files the list must show IMG_3 first.
            files[i].setLastModified(1_700_000_000_000L + i * 60_000L);
        }
        return files;
    }

    AllSelfieActivity openSelfies() {
        Intent intent = new Intent(app, AllSelfieActivity.class).putExtra("detection_type", ProtectionEvent.INTRUDER_SELFIE);
        AllSelfieActivity screen = Robolectric.buildActivity(AllSelfieActivity.class, intent).setup().get();
        // Idling lets posted work, such as filling the list, finish before the test looks at rows.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    View row(AllSelfieActivity screen, int position) {
        // RecyclerView returns a holder only for rows that are laid out; the tall screen set on
        // the class leaves room for the up to four rows used here.
        return screen.binding.itemList.findViewHolderForAdapterPosition(position).itemView;
    }

    void grantAll(Context screen) {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.POST_NOTIFICATIONS);
        ShadowSettings.setCanDrawOverlays(true);
        // With a null context only permissions and the overlay are granted; with a screen, the
        // app's device admin receiver is also made active on that screen's policy manager.
        if (screen != null) {
            shadowOf(screen.getSystemService(DevicePolicyManager.class)).setActiveAdmin(
                    new ComponentName(app, "com.zenrilio.securityphone.receivers.DeviceAdminReceiver"));
        }
    }

    @Test
    public void aWrongPinTakesAFrontCameraSelfieAndCloses() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        Camera.CameraInfo front = new Camera.CameraInfo();
        // Camera 0 faces back by default and camera 1 faces front, so opening id 1 shows the front
        // camera was chosen.
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);

        // A failed device unlock with "intruder lock selfie" on starts it.
        app.getSharedPreferences("AntiTheftCopyPrefs", Context.MODE_PRIVATE).edit().putBoolean("intruderLockSelfie", true).commit();
        new DeviceAdminReceiver().onPasswordFailed(app, new Intent(), android.os.Process.myUserHandle());
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(FailedPasswordActivity.class.getName(), intent.getComponent().getClassName());
        // The activity the receiver started is set up with that intent, and idle lets the capture
        // and save finish.
        FailedPasswordActivity screen = Robolectric.buildActivity(FailedPasswordActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The expected result is camera 1 opened, exactly one jpg in the folder, and the screen
        // finishing by itself.
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void listShowsNewestFirstAndFreeUsersOpenOnlyTheThreeNewest() throws IOException {
        File[] files = selfies(4);
        AllSelfieActivity screen = openSelfies();

        // Four selfies are more than a free user can open, and the count text must say so.
        assertEquals(app.getString(R.string.selfie_more), screen.countText.getText().toString());
        assertEquals(files[3].getAbsolutePath(), screen.selfiePaths.get(0));
        assertEquals(files[0].getAbsolutePath(), screen.selfiePaths.get(3));

        // Row 2, the third newest, opens a preview dialog for a free user, and closing it starts
        // nothing.
        row(screen, 2).findViewById(R.id.iv_selfie).performClick();
        assertTrue(screen.activeDialog.isShowing());
        screen.activeDialog.findViewById(R.id.iv_close_preview).performClick();
        assertFalse(screen.activeDialog.isShowing());
        assertNull(shadowOf(screen).getNextStartedActivity());

        // Row 3, the fourth newest, sends a free user to the purchase screen instead.
        row(screen, 3).findViewById(R.id.iv_selfie).performClick();
        assertEquals("com.zenrilio.securityphone.Activities.InAppActivity",
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // Premium bought: all of them open.
        BillingClient.ownedProducts.add(AdManager.PRODUCT_ID);
        // A new screen is opened so it reads the owned product at setup, after which row 3 also
        // previews.
        screen = openSelfies();
        row(screen, 3).findViewById(R.id.iv_selfie).performClick();
        assertTrue(screen.activeDialog.isShowing());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aSelfiesOptionsDeleteIt() throws IOException {
        File[] files = selfies(3);
        AllSelfieActivity screen = openSelfies();

        // Row 0 is the newest of three, files[2], so deleting it must leave two rows and the
        // two-selfie count.
        row(screen, 0).findViewById(R.id.iv_selfie_options).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.btn_delete).performClick();

        assertFalse(files[2].exists());
        assertFalse(sheet.isShowing());
        assertEquals(app.getString(R.string.selfie_2), screen.countText.getText().toString());
        assertEquals(2, screen.binding.itemList.getAdapter().getItemCount());
    }

    @Test
    public void deleteAllEmptiesTheFolder() throws IOException {
        selfies(2);
        AllSelfieActivity screen = openSelfies();

        // The footer opens a confirm dialog, whose delete button must remove every file, set the
        // zero count and hide the list.
        screen.binding.footerText.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.deleteButton).performClick();

        assertEquals(0, folder.listFiles().length);
        assertEquals(app.getString(R.string.selfie_0), screen.countText.getText().toString());
        assertEquals(View.GONE, screen.binding.itemList.getVisibility());
    }

    @Test
    public void backClosesTheScreenWhenTheInterstitialFlowEnds() {
        AllSelfieActivity screen = openSelfies();
        // Back goes through the interstitial flow, and after idle the screen must be finishing.
        screen.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void intruderSelfieAsksForMissingPermissionsThenTurnsOnThroughTheDialog() {
        AllSelfieActivity screen = openSelfies();
        // Nothing is granted yet, so the switch opens the permission sheet, with its second
        // section hidden for this switch.
        screen.binding.firstSwitch.performClick();
        assertTrue(screen.eventPermissionDialog.isShowing());
        assertEquals(View.GONE, screen.eventPermissionDialog.findViewById(R.id.layoutExpand2).getVisibility());

        // The camera row's sheet asks for the camera and the photos.
        screen.eventPermissionDialog.findViewById(R.id.profileDetectionContainer).performClick();
        screen.allowPermissionDialog.findViewById(R.id.buttonFav).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, request.requestedPermissions[1]);
        // Permissions are granted in the shadow before the result is delivered, so any later check
        // by the screen agrees with the granted result.
        grantAll(null);
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();

        // With every permission in place the sheet closes and the confirm dialog appears; its
        // primary button turns the switch and the preference on.
        assertFalse(screen.eventPermissionDialog.isShowing());
        assertTrue(screen.intruderDialog.isShowing());
        screen.intruderDialog.findViewById(R.id.primaryButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.binding.firstSwitch.isChecked());
        assertTrue(screen.prefsManager.prefs.getBoolean("intruderSelfie", false));

        // A second click turns the switch off at once, with no dialog.
        screen.binding.firstSwitch.performClick();
        assertFalse(screen.prefsManager.prefs.getBoolean("intruderSelfie", true));

        // Refusing in the dialog leaves the switch off.
        screen.binding.firstSwitch.performClick();
        // The third click opens the dialog again, and its secondary button leaves the switch and
        // the preference off.
        screen.intruderDialog.findViewById(R.id.secondaryButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.binding.firstSwitch.isChecked());
        assertFalse(screen.prefsManager.prefs.getBoolean("intruderSelfie", true));
    }

    @Test
    public void lockSelfieNeedsDeviceAdminAndTheOverlayThroughTheXiaomiGuide() {
        // With this manufacturer value, the overlay request goes through the permission editor
        // intent checked below; reset restores the value.
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "Xiaomi");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.POST_NOTIFICATIONS);
        AllSelfieActivity screen = openSelfies();
        screen.binding.secondSwitch.performClick();
        // The lock selfie switch shows the sheet's second section, unlike the first switch.
        assertEquals(View.VISIBLE, screen.eventPermissionDialog.findViewById(R.id.layoutExpand2).getVisibility());

        screen.eventPermissionDialog.findViewById(R.id.userInterfaceContainer3).performClick();
        screen.allowPermissionDialog.findViewById(R.id.buttonFav).performClick();
        // The latest dialog is a guide shown before the editor; its button starts the editor for a
        // result.
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonFav).performClick();
        Intent miui = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("miui.intent.action.APP_PERM_EDITOR", miui.getAction());
        assertEquals(app.getPackageName(), miui.getStringExtra("extra_pkgname"));
        ShadowSettings.setCanDrawOverlays(true);
        // The overlay is granted before the result arrives, so the screen finds it granted on
        // return.
        shadowOf(screen).receiveResult(miui, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();

        // Still without device admin: the sheet comes back and its admin row asks for it.
        screen.eventPermissionDialog.findViewById(R.id.layoutExpand2).performClick();
        screen.allowPermissionDialog.findViewById(R.id.buttonFav).performClick();
        Intent admin = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, admin.getAction());
        // Passing the screen also makes the device admin active, so the admin result completes the
        // requirements and the confirm dialog appears.
        grantAll(screen);
        shadowOf(screen).receiveResult(admin, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();

        screen.intruderDialog.findViewById(R.id.primaryButton).performClick();
        assertTrue(screen.prefsManager.prefs.getBoolean("intruderLockSelfie", false));
    }

    @Test
    public void viewImageShowsItsInfoAndDeletesTheSelfie() throws IOException {
        File selfie = selfies(1)[0];
        Intent intent = new Intent(app, ViewImageActivity.class).putExtra("path", selfie.getAbsolutePath());
        ViewImageActivity screen = Robolectric.buildActivity(ViewImageActivity.class, intent).setup().get();
        // The title shows the file name taken from the path extra.
        assertEquals("IMG_0.jpg", ((TextView) screen.findViewById(R.id.titleText)).getText().toString());

        screen.findViewById(R.id.optionsIcon).performClick();
        Dialog info = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.attention_message),
                ((TextView) info.findViewById(R.id.txt_msg_alert_dialog)).getText().toString());
        // The info dialog's button only closes it.
        info.findViewById(R.id.dialogBtn_getStart_di).performClick();
        assertFalse(info.isShowing());

        // Delete must remove the file and finish the screen.
        screen.findViewById(R.id.deleteButton).performClick();
        assertFalse(selfie.exists());
        assertTrue(screen.isFinishing());
    }
}
