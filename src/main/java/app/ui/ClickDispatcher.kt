/*
 * Runs the click action for one of several screens. The integer tag given at construction picks
 * the action. Each tag expects owner to be one screen type, and a mismatch throws
 * ClassCastException when the click is handled. Digit tags pass a fixed digit to that screen's PIN
 * entry. The quit tag closes the exit sheet and its activity's task and logs analytics events, and
 * any tag not listed falls to the theft screen's stop or back handling.
 */
package app.ui

import app.analytics.AnalyticsLogger as EventLogger
import android.view.View
import app.service.ProtectionEvent
import com.zenrilio.securityphone.Activities.ActivationActivity
import com.zenrilio.securityphone.Activities.ChangePinActivity
/* FavoriteActivity is not in this version of the app
import com.zenrilio.securityphone.Activities.FavoriteActivity
*/
import com.zenrilio.securityphone.Activities.MainActivity
import com.zenrilio.securityphone.Activities.OptionsActivity
import com.zenrilio.securityphone.Activities.SecurityQuestionActivity
import com.zenrilio.securityphone.Activities.SetPinActivity
import com.zenrilio.securityphone.Activities.TheftDetectedActivity

/**
 * Shared click listener for several screens; [tag] selects the action performed on [owner].
 */
class ClickDispatcher(val tag: Int, val owner: Any) : View.OnClickListener {

    override fun onClick(v: View) = when (tag) {
        TAG_DIGIT_6 -> (owner as MainActivity).appendDigit(6)
        TAG_DIGIT_3 -> (owner as SetPinActivity).appendDigit(3)
        TAG_DIGIT_4 -> (owner as ChangePinActivity).appendDigit(4)
        TAG_DIGIT_PIN_4 -> (owner as SecurityQuestionActivity).appendPinDigit(4)
        TAG_WIFI_DETECTION -> (owner as ActivationActivity).startDetection(ProtectionEvent.WIFI_DISCONNECT)
        /* FavoriteActivity is not in this version of the app
        TAG_FINISH -> (owner as FavoriteActivity).finish()
        */
        TAG_EXIT_QUIT -> {
            val sheet = owner as ExitSheet
            // The quit event is logged before the sheet is dismissed and the activity finished.
            EventLogger(sheet.requireActivity()).logEvent(null, "exit_sheet_btn_quit")
            sheet.dismiss()
            sheet.requireActivity().finishAndRemoveTask()
            sheet.requireActivity().finishAffinity()
            (sheet.requireActivity() as OptionsActivity).also {
                // Only session counts 1 to 7 log a matching "session_N_end" event; any other count
                // logs nothing.
                if (it.prefs.getSessionCount() == 1) it.tracker.logEvent(null, "session_1_end")
                else if (it.prefs.getSessionCount() == 2) it.tracker.logEvent(null, "session_2_end")
                else if (it.prefs.getSessionCount() == 3) it.tracker.logEvent(null, "session_3_end")
                else if (it.prefs.getSessionCount() == 4) it.tracker.logEvent(null, "session_4_end")
                else if (it.prefs.getSessionCount() == 5) it.tracker.logEvent(null, "session_5_end")
                else if (it.prefs.getSessionCount() == 6) it.tracker.logEvent(null, "session_6_end")
                else if (it.prefs.getSessionCount() == 7) it.tracker.logEvent(null, "session_7_end")
            }
            Unit
        }
        else -> {
            val activity = (owner as TheftDetectedActivity)
            // If the theft screen has already asked to stop, the click finishes it; otherwise it
            // is handled like a back press.
            if (activity.stopRequested) activity.finish() else activity.handleBackPress()
        }
    }

    companion object {
        /**
         * Tag values must be unique, because the when in onClick picks the branch by value alone.
         */
        const val TAG_EXIT_QUIT = 0

        const val TAG_WIFI_DETECTION = 1

        const val TAG_DIGIT_4 = 2

        const val TAG_FINISH = 3

        private const val TAG_DIGIT_6 = 4

        private const val TAG_DIGIT_3 = 6

        private const val TAG_DIGIT_PIN_4 = 5
    }
}
