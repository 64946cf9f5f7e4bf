/*
 * Click listener shared by several screens, where the type selects the action and the target is
 * cast to the screen that case needs. The cases cancel the exit sheet, start charger-disconnect
 * detection, enter PIN digits on four screens, and confirm the chosen language. Any type not
 * matched by a case goes to the default.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

/* Nothing constructs kind 3 (the settings screen's store link).
import app.resource.StringHelper;
*/
import app.service.ProtectionEvent;
import app.settings.AntiTheftStore;
import app.settings.LanguageList;

import com.zenrilio.securityphone.Activities.ActivationActivity;
import com.zenrilio.securityphone.Activities.ChangePinActivity;
/*
import com.zenrilio.securityphone.Activities.DrawerSettings;
*/
import com.zenrilio.securityphone.Activities.LanguageSelection;
import com.zenrilio.securityphone.Activities.MainActivity;
import com.zenrilio.securityphone.Activities.OptionsActivity;
import com.zenrilio.securityphone.Activities.SecurityQuestionActivity;
import com.zenrilio.securityphone.Activities.SetPinActivity;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import app.analytics.AnalyticsLogger;

public final class ClickHandler implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ClickHandler(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (type) {
            case 0: {
                ExitSheet sheet = (ExitSheet) target;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                FragmentActivity activity = sheet.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                new AnalyticsLogger(activity).logEvent(null, "exit_sheet_btn_cancel");
                sheet.dismiss();
                return;
            }
            case 1: {
                ProtectionEvent event = ProtectionEvent.CHARGER_DISCONNECT;
                ((ActivationActivity) target).startDetection(event);
                return;
            }
            case 2: {
                ChangePinActivity activity = (ChangePinActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.appendDigit(5);
                return;
            }
            /* Nothing constructs kind 3.
            case 3: {
                int flag = DrawerSettings.DEFAULT_FLAG;
                Context context = (DrawerSettings) target;
                // Built from the running package name, so the listing link follows the app id
                // without a hard-coded value.
                Uri uri = Uri.parse(StringHelper.concat("https://play.google.com/store/apps/details?id=", context.getPackageName()));
                context.startActivity(new Intent("android.intent.action.VIEW", uri));
                return;
            }
            */
            case 4: {
                // Confirms the chosen language: it stores the position and the language code,
                // clears the language-screen flag, then opens the options screen.
                LanguageSelection selection = (LanguageSelection) target;
                Intrinsics.checkNotNullParameter(selection, "this$0");
                new AnalyticsLogger(selection).logEvent(null, "btn_done");
                try {
                    LanguageAdapter adapter = selection.languagesAdapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("languagesAdapter");
                        throw null;
                    }
                    // -1 means no row is selected, and the click then does nothing beyond logging.
                    int position = adapter.selectedPosition;
                    if (position != -1) {
                        AntiTheftStore store = selection.prefs;
                        if (store == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("preferences");
                            throw null;
                        }
                        // Saved before the code lookup, so the position is kept even when the
                        // lookup below fails.
                        store.editor.putInt("position", position).apply();
                        String[] languageArray = selection.languages;
                        if (languageArray == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mLanguages");
                            throw null;
                        }
                        LanguageAdapter languagesAdapter = selection.languagesAdapter;
                        if (languagesAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("languagesAdapter");
                            throw null;
                        }
                        String selected = languageArray[languagesAdapter.selectedPosition];
                        String[] names = LanguageList.getLanguageNames();
                        // Names and codes are paired by index, so the i-th name must match the
                        // i-th key of the map's key set. With names English and French and keys en
                        // and fr, English maps to en. codes needs at least as many entries as
                        // names, or the loop throws.
                        String[] codes = (String[]) LanguageList.getLanguageMap().keySet().toArray(new String[0]);
                        HashMap map = new HashMap();
                        for (int index = 0; index < names.length; index++) {
                            map.put(names[index], codes[index]);
                        }
                        String code = (String) map.get(selected);
                        // A selected name missing from the map throws here; the catch below then
                        // logs it, and the screen stays open.
                        Intrinsics.checkNotNull(code);
                        // The same code goes to two preference files, local_pref under "local" and
                        // NewPdfPrefs under "key_current_lang".
                        SharedPreferences.Editor editor = selection.getSharedPreferences("local_pref", Context.MODE_PRIVATE).edit();
                        editor.putString("local", code);
                        editor.apply();
                        SharedPreferences.Editor pdfEditor = selection.getSharedPreferences("NewPdfPrefs", Context.MODE_PRIVATE).edit();
                        pdfEditor.putString("key_current_lang", code);
                        pdfEditor.apply();
                        AntiTheftStore prefs = selection.prefs;
                        if (prefs == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("preferences");
                            throw null;
                        }
                        // Clearing this flag is the last write before leaving the screen.
                        prefs.editor.putBoolean("languageScreen", false).apply();
                        selection.startActivity(new Intent(selection, OptionsActivity.class));
                        // Finishing removes the language screen, so back from the options screen
                        // does not return here.
                        selection.finish();
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 5: {
                MainActivity activity = (MainActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.appendDigit(7);
                return;
            }
            case 6: {
                SecurityQuestionActivity activity = (SecurityQuestionActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.appendPinDigit(5);
                return;
            }
            // Every type not listed above enters digit 4 on SetPinActivity.
            default: {
                SetPinActivity activity = (SetPinActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.appendDigit(4);
                return;
            }
        }
    }
}
