/*
 * Tests the language screen. Choosing a row and pressing Done saves the language in two preference
 * files and opens home in that language. Later screens also start in that locale. The second test
 * shows that back only leaves the screen when the opening intent carries the fromSetting extra.
 */
package com.zenrilio.securityphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenrilio.securityphone.Activities.LanguageSelection;
import com.zenrilio.securityphone.Activities.OptionsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.settings.LanguageList;

/** The language screen: list, select, Done, and the saved language in later screens. */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {
    @Test
    public void doneSavesTheChosenLanguageWhichLaterScreensUse() {
        LanguageSelection screen = Robolectric.buildActivity(LanguageSelection.class).setup().get();
        // Idling runs the posted scroll to the selected row, so the row at position 5 has a view
        // holder.
        shadowOf(Looper.getMainLooper()).idle();
        String[] names = LanguageList.getLanguageNames();
        assertEquals(names.length, screen.binding.itemList.getAdapter().getItemCount());
        // In LanguageList order, position 5 is Dutch.
        View row = screen.binding.itemList.findViewHolderForAdapterPosition(5).itemView;
        assertEquals("Dutch", ((TextView) row.findViewById(R.id.language_name)).getText().toString());

        row.performClick();
        // headerButton acts as Done, and it only counts after a row is selected.
        screen.binding.headerButton.performClick();

        // The code goes to local_pref under "local", while the row index and the first-run flag go
        // to AntiTheftCopyPrefs.
        assertEquals("nl", RuntimeEnvironment.getApplication().getSharedPreferences("local_pref", Context.MODE_PRIVATE).getString("local", null));
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("AntiTheftCopyPrefs", Context.MODE_PRIVATE);
        assertEquals(5, prefs.getInt("position", -1));
        assertFalse(prefs.getBoolean("languageScreen", true));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.zenrilio.securityphone.Activities.OptionsActivity", next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        // Home is built from the very intent Done started, and its mode button already shows a
        // Dutch label.
        OptionsActivity home = Robolectric.buildActivity(OptionsActivity.class, next).setup().get();
        assertNotNull(HomeTest.find(home.getWindow().getDecorView(), Button.class, "Opladerdetectie"));

        LanguageSelection later = Robolectric.buildActivity(LanguageSelection.class).setup().get();
        // A language screen opened later starts in the saved nl locale.
        assertEquals("nl", later.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void backLeavesOnlyWhenOpenedFromSettings() {
        LanguageSelection firstRun = Robolectric.buildActivity(LanguageSelection.class).setup().get();
        // Without the extra, back is consumed and the screen stays open.
        firstRun.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(firstRun.isFinishing());

        // The extra is present here, set to false, and that is enough for back to finish the
        // screen.
        Intent fromSettings = new Intent(RuntimeEnvironment.getApplication(), LanguageSelection.class)
                .putExtra("fromSetting", false);
        LanguageSelection settings = Robolectric.buildActivity(LanguageSelection.class, fromSettings).setup().get();
        settings.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(settings.isFinishing());
    }
}
