package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import app.binding.ButtonBarBinding;

import com.zenrilio.securityphone.Activities.BaseActivity;
import com.zenrilio.securityphone.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import app.monetization.AdManager;

import app.analytics.AnalyticsLogger;
import app.analytics.RemoteConfig;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import views.ViewFinder;

/**
 * Bottom sheet shown on exit. It has two buttons and a frame that may hold a native ad.
 */
public final class ExitSheet extends BottomSheetDialogFragment {
    public ButtonBarBinding binding;
    public AdManager paymentSubscription;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        new AnalyticsLogger(activity).logEvent(null, "exit_sheet_open");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Required children are checked in order. i tracks the ID under test, so the error names
        // the first one that is missing.
        View view = getLayoutInflater().inflate(R.layout.sheet_exit, container, false);
        int i = R.id.btn_cancel;
        Button firstButton = (Button) ViewFinder.findChildViewById(view, R.id.btn_cancel);
        if (firstButton != null) {
            i = R.id.btn_exit;
            Button secondButton = (Button) ViewFinder.findChildViewById(view, R.id.btn_exit);
            if (secondButton != null) {
                i = R.id.exit_ad_frame;
                FrameLayout buttonFrame = (FrameLayout) ViewFinder.findChildViewById(view, R.id.exit_ad_frame);
                if (buttonFrame != null) {
                    i = R.id.exit_buttons_row;
                    // The LinearLayout is only checked for presence; the binding does not keep it.
                    if (((LinearLayout) ViewFinder.findChildViewById(view, R.id.exit_buttons_row)) != null) {
                        ConstraintLayout root;
                        binding = new ButtonBarBinding(root = (ConstraintLayout) view, firstButton, secondButton, buttonFrame);
                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                        return root;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Created here because the subscription check below needs it.
        this.paymentSubscription = new AdManager(requireActivity());
        ButtonBarBinding binding1 = binding;
        if (binding1 != null) {
            ClickDispatcher dispatcher = new ClickDispatcher(0, this);
            binding1.secondButton.setOnClickListener(dispatcher);
            ButtonBarBinding banding2 = binding;
            if (banding2 != null) {
                ClickHandler handler = new ClickHandler(0, this);
                // ClickHandler type 0 logs the cancel event and then dismisses the sheet.
                banding2.firstButton.setOnClickListener(handler);
                AdManager subscription = paymentSubscription;
                if (subscription == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("paymentSubscription");
                    throw null;
                } else if (!subscription.isSubscribed()) {
                    FragmentActivity activity = requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                    if (BaseActivity.ConnectivityHelper.isOnline(activity) && RemoteConfig.getBoolean("enable_native_exit_new")) {
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ExitSheetNativeAdLoader(this));
                        ButtonBarBinding binding3 = binding;
                        if (binding3 != null) {
                            // The frame is shown at once, while the ad may still be loading.
                            binding3.buttonFrame.setVisibility(0);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                }
                ButtonBarBinding binding4 = binding;
                if (binding4 != null) {
                    binding4.buttonFrame.setVisibility(8);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
