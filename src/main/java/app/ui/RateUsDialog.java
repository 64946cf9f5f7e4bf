/*
 * Shows a rate-the-app bottom sheet. onCreate applies the rounded style and creates the analytics
 * logger. onCreateView inflates the layout, checks that the required views exist, builds the
 * binding and logs that the dialog opened. onViewCreated then wires the rate and cancel buttons
 * and posts a BackgroundTask to the rating bar, so it relies on binding having been set in
 * onCreateView.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenrilio.securityphone.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.willy.ratingbar.RotationRatingBar;

import app.analytics.AnalyticsLogger;
import app.binding.RateUsDialogBinding;
import kotlin.jvm.internal.Intrinsics;
import views.ViewFinder;

public final class RateUsDialog extends BottomSheetDialogFragment {
    /**
     * Created in onCreate and used in onCreateView, which relies on the fragment lifecycle running
     * onCreate first.
     */
    public AnalyticsLogger analytics;
    /**
     * Set only in onCreateView; onViewCreated throws if it is still null.
     */
    public RateUsDialogBinding binding;

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // setStyle must be called before the dialog is built, which is why it is done here and not
        // in onCreateView.
        setStyle(STYLE_NORMAL, R.style.RoundedBottomSheetDialog);
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        this.analytics = new AnalyticsLogger(requireContext);
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.rate_us_dialog, container, false);
        // i always holds the id being checked, so when a lookup fails the exception below names
        // exactly the missing view.
        int i = R.id.cancelBtn;
        if (((Button) ViewFinder.findChildViewById(inflate, R.id.cancelBtn)) != null) {
            i = R.id.button2;
            Button button2 = (Button) ViewFinder.findChildViewById(inflate, R.id.button2);
            if (button2 != null) {
                i = R.id.imageView12;
                if (((ImageView) ViewFinder.findChildViewById(inflate, R.id.imageView12)) != null) {
                    ImageView imageView = (ImageView) ViewFinder.findChildViewById(inflate, R.id.imageView16);
                    ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(inflate, R.id.imageView18);
                    ImageView imageView3 = (ImageView) ViewFinder.findChildViewById(inflate, R.id.imageView19);
                    ImageView imageView4 = (ImageView) ViewFinder.findChildViewById(inflate, R.id.imageView20);
                    ImageView imageView5 = (ImageView) ViewFinder.findChildViewById(inflate, R.id.imageView21);
                    i = R.id.ratingbar;
                    RotationRatingBar rotationRatingBar = (RotationRatingBar) ViewFinder.findChildViewById(inflate, R.id.ratingbar);
                    if (rotationRatingBar != null) {
                        i = R.id.textView19;
                        if (((TextView) ViewFinder.findChildViewById(inflate, R.id.textView19)) != null) {
                            i = R.id.textView20;
                            if (((TextView) ViewFinder.findChildViewById(inflate, R.id.textView20)) != null) {
                                // The binding keeps only the root, the rate button and the rating
                                // bar; the other required views are only checked for presence.
                                this.binding = new RateUsDialogBinding((ConstraintLayout) inflate, button2, rotationRatingBar);
                                AnalyticsLogger analyticsLogger = this.analytics;
                                if (analyticsLogger != null) {
                                    analyticsLogger.logEvent(null, "rate_dialog");
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("triggerAnalytics");
                                    throw null;
                                }
                                RateUsDialogBinding rateUsDialogBinding = this.binding;
                                if (rateUsDialogBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("rateUsDialogBinding");
                                    throw null;
                                }
                                ConstraintLayout root = rateUsDialogBinding.root;
                                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                return root;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing. For example, a layout without ratingbar
        // fails here with a message naming that resource.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        RateUsDialogBinding rateUsDialogBinding2 = this.binding;
        if (rateUsDialogBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rateUsDialogBinding");
            throw null;
        }
        // The rate button is handled by ActionClickListener case 0, with this dialog as the owner.
        rateUsDialogBinding2.rateButton.setOnClickListener(new ActionClickListener(0, this));
        // Cancel dismisses directly, without an analytics event.
        view.findViewById(R.id.cancelBtn).setOnClickListener(v -> dismiss());
        RateUsDialogBinding rateUsDialogBinding = this.binding;
        if (rateUsDialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rateUsDialogBinding");
            throw null;
        }
        // post queues the task on the UI thread to run after onViewCreated returns, once the
        // rating bar is attached.
        rateUsDialogBinding.ratingBar.post(new BackgroundTask(0, this));
    }
}
