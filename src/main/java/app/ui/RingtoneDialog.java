/*
 * Bottom sheet that lists ringtones in a RecyclerView backed by a TuneAdapter. onCreate sets the
 * style and creates the analytics logger. onCreateView logs the open, creates the adapter and
 * attaches the apply and cancel buttons, both using action id 0, which stop any playing preview
 * and dismiss. selectedIndex survives recreation through the saved-state bundle under the key
 * "selected".
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrilio.securityphone.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.analytics.AnalyticsLogger;
import kotlin.jvm.internal.Intrinsics;

public final class RingtoneDialog extends BottomSheetDialogFragment {
    /**
     * Created in onCreateView; both button listeners read it and its player, so a click before
     * then would fail their null checks.
     */
    public TuneAdapter adapter;
    public AnalyticsLogger analytics;
    /**
     * Written to the bundle in onSaveInstanceState and read back in onViewCreated; it stays 0 when
     * nothing was saved.
     */
    public int selectedIndex;

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(STYLE_NORMAL, R.style.RoundedBottomSheetDialog);
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        this.analytics = new AnalyticsLogger(requireContext);
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.ringtone_dialog, container, false);
        AnalyticsLogger analyticsLogger = this.analytics;
        if (analyticsLogger == null) {
            Intrinsics.throwUninitializedPropertyAccessException("triggerAnalytics");
            throw null;
        }
        analyticsLogger.logEvent(null, "ringtone_dialog");
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.recyclerView);
        TuneAdapter tuneAdapter = new TuneAdapter(requireContext());
        this.adapter = tuneAdapter;
        recyclerView.setAdapter(tuneAdapter);
        Button button = (Button) inflate.findViewById(R.id.button);
        Button button2 = (Button) inflate.findViewById(R.id.cancelBtn);
        button.setOnClickListener(new ActionClickListener2(0, this));
        button2.setOnClickListener(new DismissClickListener(0, this));
        return inflate;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        outState.putInt("selected", this.selectedIndex);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The bundle is null on first creation, so the index keeps its default of 0; after
        // recreation the saved value is restored, and a missing key also gives 0.
        if (bundle != null) {
            this.selectedIndex = bundle.getInt("selected", 0);
        }
    }
}
