package app.listeners;

import androidx.viewpager2.widget.ViewPager2;

import com.zenrilio.securityphone.Activities.IntroScreenActivity;
import com.zenrilio.securityphone.R;

public final class IntroPageChangeListener extends ViewPager2.e_2 {

    public final IntroScreenActivity activity;

    public IntroPageChangeListener(IntroScreenActivity introScreenActivity) {
        activity = introScreenActivity;
    }

    /**
     * Only page index 2 shows the second header; every other index, later pages included, shows
     * the first header.
     */
    @Override
    public final void c(int i) {
        if(i == 2) {
            activity.binding.headerText.setText(activity.getString(R.string.intro_header_2));
        } else {
            activity.binding.headerText.setText(activity.getString(R.string.intro_header_1));
        }
    }
}
