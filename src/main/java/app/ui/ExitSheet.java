/*
 * Exit bottom sheet that logs its opening, wires its exit and cancel buttons, and may show a
 * native ad. The view is bound by hand in onCreateView, and onViewCreated relies on that binding.
 * An ad loads only for a user who is not subscribed, is online and has the remote flag
 * enable_native_exit_new on. In every other case the ad frame is hidden.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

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

public final class ExitSheet extends BottomSheetDialogFragment {
    /**
     * Set in onCreateView; every later use throws an uninitialized-property exception while it is
     * still null.
     */
    public ButtonBarBinding binding;
    /**
     * Created in onViewCreated and read there for the subscription check.
     */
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
        View view = getLayoutInflater().inflate(R.layout.sheet_exit, container, false);
        // Tracks the ID being looked up, so the exception below names the first missing view. For
        // example, a missing exit button leaves it at btn_exit.
        int i = R.id.btn_cancel;
        Button cancelButton = ViewFinder.findChildViewById(view, R.id.btn_cancel);
        if (cancelButton != null) {
            i = R.id.btn_exit;
            Button exitButton = ViewFinder.findChildViewById(view, R.id.btn_exit);
            if (exitButton != null) {
                i = R.id.exit_ad_frame;
                FrameLayout adFrame = ViewFinder.findChildViewById(view, R.id.exit_ad_frame);
                if (adFrame != null) {
                    i = R.id.exit_buttons_row;
                    // The buttons row is only checked to exist; the binding does not keep it.
                    if (ViewFinder.findChildViewById(view, R.id.exit_buttons_row) != null) {
                        ConstraintLayout root;
                        // The layout's root view must be a ConstraintLayout, or this cast throws.
                        binding = new ButtonBarBinding(root = (ConstraintLayout) view, cancelButton, exitButton, adFrame);
                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                        return root;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        // Thrown only when one of the four required views is missing from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Made before the buttons are wired, because the ad decision below reads it.
        this.paymentSubscription = new AdManager(requireActivity());
        ButtonBarBinding bindingForExit = binding;
        if (bindingForExit != null) {
            ClickDispatcher dispatcher = new ClickDispatcher(ClickDispatcher.TAG_EXIT_QUIT, this);
            bindingForExit.exitButton.setOnClickListener(dispatcher);
            ButtonBarBinding bindingForCancel = binding;
            if (bindingForCancel != null) {
                ClickHandler handler = new ClickHandler(0, this);
                // ClickHandler type 0 logs the cancel event and then dismisses the sheet.
                bindingForCancel.cancelButton.setOnClickListener(handler);
                AdManager subscription = paymentSubscription;
                if (subscription == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("paymentSubscription");
                    throw null;
                } else if (!subscription.isSubscribed()) {
                    FragmentActivity activity = requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                    if (BaseActivity.ConnectivityHelper.isOnline(activity) && RemoteConfig.getBoolean("enable_native_exit_new")) {
                        // Runs in the fragment's lifecycle scope, so the loader is cancelled when
                        // the fragment is destroyed. The frame is shown right away, before any ad
                        // arrives.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ExitSheetNativeAdLoader(this));
                        ButtonBarBinding bindingForAd = binding;
                        if (bindingForAd != null) {
                            bindingForAd.adFrame.setVisibility(View.VISIBLE);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                }
                // Reached when the user is subscribed or offline, or when the remote flag is off.
                ButtonBarBinding bindingForNoAd = binding;
                if (bindingForNoAd != null) {
                    bindingForNoAd.adFrame.setVisibility(View.GONE);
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
