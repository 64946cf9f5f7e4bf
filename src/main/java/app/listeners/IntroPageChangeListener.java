/*
 * Keeps the intro screen's title in step with the pager. Page index 2, the third page since
 * indices start at 0, shows intro_header_2, and every other page shows intro_header_1.
 */
package app.listeners;

import androidx.viewpager2.widget.ViewPager2;

import com.zenrilio.securityphone.Activities.IntroScreenActivity;
import com.zenrilio.securityphone.R;

public final class IntroPageChangeListener extends ViewPager2.OnPageChangeCallback {

    public final IntroScreenActivity activity;

    public IntroPageChangeListener(IntroScreenActivity introScreenActivity) {
        activity = introScreenActivity;
    }

    @Override
    public final void onPageSelected(int i) {
        if(i == 2) {
            activity.binding.titleText.setText(activity.getString(R.string.intro_header_2));
        } else {
            activity.binding.titleText.setText(activity.getString(R.string.intro_header_1));
        }
    }
}
