/*
 * Shows a feedback form with five reason check boxes, a text field and a submit button, and logs
 * analytics events when it opens, on each submit-button refresh and on back. onCreate builds the
 * view binding from the inflated layout and then creates the analytics logger. Both must exist
 * before getReasonBoxes, updateSubmitButton or handleBackPress run, since each throws an
 * uninitialized-property error otherwise. The submit button's enabled state and tint come from
 * selectedReasons: an empty list means disabled. A back press shows an interstitial and finishes
 * the activity only once the ad's close callback runs.
 */
package com.zenrilio.securityphone.Activities;

import kotlin.jvm.internal.Intrinsics;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenrilio.securityphone.AppOpenAd.MyApplication;
import com.zenrilio.securityphone.R;

import app.analytics.AnalyticsLogger;
import app.binding.FilterFormBinding;
import app.listeners.NavClickListener;
import app.listeners.SwitchCheckListener;
import app.ui.ActionClickListener;
import views.ViewFinder;

import java.util.ArrayList;

import adevents.AdCloseCallback;

public final class FeedbackActivity extends BaseActivity {
    /**
     * Set in onCreate and read by updateSubmitButton and handleBackPress, which throw an error
     * naming "triggerAnalytics" while it is still null.
     */
    public AnalyticsLogger analytics;
    /**
     * Holds the views found in onCreate; every read below throws an uninitialized-property error
     * named "binding" if it happens before onCreate assigns it.
     */
    public FilterFormBinding binding;

    /**
     * Reasons currently chosen. Only its emptiness is read here, by updateSubmitButton, so the
     * button reflects a change only after updateSubmitButton runs again.
     */
    public final ArrayList<String> selectedReasons = new ArrayList<>();

    /**
     * Builds a new five-element array on each call, ordered first to fifth, so index i is always
     * the (i+1)th reason box.
     */
    public final CheckBox[] getReasonBoxes() {
        FilterFormBinding binding = this.binding;
        if (binding != null) {
            return new CheckBox[]{binding.firstCheckBox, binding.secondCheckBox, binding.thirdCheckBox, binding.fourthCheckBox, binding.fifthCheckBox};
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Logs "feedback_submit_btn" on every call, including the initial call from onCreate, then
     * enables the submit button only when selectedReasons is non-empty.
     */
    public final void updateSubmitButton() {
        int colorRes;
        AnalyticsLogger analyticsLogger = this.analytics;
        if (analyticsLogger != null) {
            analyticsLogger.logEvent(null, "feedback_submit_btn");
            boolean hasSelection = !this.selectedReasons.isEmpty();
            FilterFormBinding filterFormBinding = this.binding;
            if (filterFormBinding != null) {
                filterFormBinding.submitButton.setEnabled(hasSelection);
                FilterFormBinding filterFormBinding2 = this.binding;
                if (filterFormBinding2 != null) {
                    // The tint follows the enabled state just set rather than the list itself; for
                    // example, an empty list disables the button and gives it
                    // R.color.submit_disabled.
                    if (filterFormBinding2.submitButton.isEnabled()) {
                        colorRes = R.color.submit_enabled;
                    } else {
                        colorRes = R.color.submit_disabled;
                    }

                    FilterFormBinding filterFormBinding3 = this.binding;
                    if (filterFormBinding3 != null) {
                        ColorStateList color = ColorStateList.valueOf(getColor(colorRes));
                        filterFormBinding3.submitButton.setBackgroundTintList(color);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("triggerAnalytics");
        throw null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with no parent. The root is later cast to ConstraintLayout, so a layout with
        // any other root type would fail that cast.
        View view = getLayoutInflater().inflate(R.layout.activity_feedback, null, false);
        // Holds the id of the view being looked up, for the error message
        int lookupId = R.id.btn_submit;
        // Each required view is looked up in turn. The first one missing stops the chain and falls
        // through to the exception at the end, which names it through lookupId.
        Button button = ViewFinder.findChildViewById(view, R.id.btn_submit);

        if (button != null) {
            lookupId = R.id.cb_reason_1;
            CheckBox firstCheckBox = ViewFinder.findChildViewById(view, R.id.cb_reason_1);

            if (firstCheckBox != null) {
                lookupId = R.id.cb_reason_2;
                CheckBox secondCheckBox = ViewFinder.findChildViewById(view, R.id.cb_reason_2);

                if (secondCheckBox != null) {
                    lookupId = R.id.cb_reason_3;
                    CheckBox thirdCheckBox = ViewFinder.findChildViewById(view, R.id.cb_reason_3);

                    if (thirdCheckBox != null) {
                        lookupId = R.id.cb_reason_4;
                        CheckBox fourthCheckBox = ViewFinder.findChildViewById(view, R.id.cb_reason_4);

                        if (fourthCheckBox != null) {
                            lookupId = R.id.cb_reason_5;
                            CheckBox fifthCheckBox = ViewFinder.findChildViewById(view, R.id.cb_reason_5);

                            if (fifthCheckBox != null) {
                                lookupId = R.id.iv_back;
                                ImageView iconImage = ViewFinder.findChildViewById(view, R.id.iv_back);

                                if (iconImage != null) {
                                    lookupId = R.id.et_feedback;
                                    EditText searchBar = ViewFinder.findChildViewById(view, R.id.et_feedback);

                                    if (searchBar != null) {
                                        // The toolbar is only checked for presence and is not
                                        // passed into the binding.
                                        lookupId = R.id.feedback_toolbar;
                                        LinearLayout toolBar = ViewFinder.findChildViewById(view, R.id.feedback_toolbar);

                                        if (toolBar != null) {
                                            ConstraintLayout root = (ConstraintLayout) view;
                                            // Nine views go into the binding: the root, the submit
                                            // button, the five reason boxes, the back icon and the
                                            // feedback text field.
                                            binding = new FilterFormBinding(root, button, firstCheckBox, secondCheckBox, thirdCheckBox, fourthCheckBox, fifthCheckBox, iconImage, searchBar);
                                            setContentView(root);
                                            // Analytics must be created before the
                                            // updateSubmitButton call below, which throws if
                                            // analytics is still null.
                                            AnalyticsLogger analyticsLogger = new AnalyticsLogger(this);
                                            this.analytics = analyticsLogger;
                                            analyticsLogger.logEvent(null, "feedback_activity");
                                            CheckBox[] reasonBoxes = getReasonBoxes();

                                            int length = reasonBoxes.length;

                                            // Each of the five boxes gets its own
                                            // SwitchCheckListener, built with this activity and 1.
                                            for (int index = 0; index < length; index++) {
                                                reasonBoxes[index].setOnCheckedChangeListener(new SwitchCheckListener(this, 1));
                                            }

                                            // Sets the initial button state; with no reasons
                                            // selected yet, the button starts disabled and
                                            // grey-tinted with submit_disabled.
                                            updateSubmitButton();
                                            FilterFormBinding filterFormBinding = this.binding;
                                            if (filterFormBinding != null) {
                                                // Clicks on submit and on the back icon go to
                                                // listener objects built with this activity and a
                                                // number.
                                                ActionClickListener actionClickListener = new ActionClickListener(4, this);
                                                filterFormBinding.submitButton.setOnClickListener(actionClickListener);
                                                FilterFormBinding filterFormBinding2 = this.binding;
                                                if (filterFormBinding2 != null) {
                                                    NavClickListener navClickListener = new NavClickListener(3, this);
                                                    filterFormBinding2.iconImage.setOnClickListener(navClickListener);
                                                    return;
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                            }

                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; lookupId then holds that view's id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(lookupId)));
    }

    @Override
    public final void handleBackPress() {
        AnalyticsLogger analyticsLogger = this.analytics;
        if (analyticsLogger != null) {
            analyticsLogger.logEvent(null, "feedback_activity_back_btn");

            // finish is deferred to onAdClosed, so the activity stays open until the
            // interstitial's close callback runs.
            MyApplication.InterstitialAds.showInterstitial(this, new AdCloseCallback() {
                @Override
                public final void onAdClosed() {
                    FeedbackActivity.this.finish();
                }
            }, false);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("triggerAnalytics");
            throw null;
        }
    }
}
