/*
 * Opens a bottom sheet with delete and cancel buttons for one selfie row. Delete is handled by a
 * DeleteSelfieListener with the same position, and both button listeners receive the sheet dialog.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.zenrilio.securityphone.Activities.AllSelfieActivity;
import com.zenrilio.securityphone.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.ui.textfield.ClickHandlerFive;

public final class SelfieOptionsListener implements View.OnClickListener {
    public final SelfieAdapter adapter;
    /**
     * Row position captured at bind time and handed on to the delete listener.
     */
    public final int position;

    public SelfieOptionsListener(SelfieAdapter selfieAdapter, int i) {
        this.adapter = selfieAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        SelfieAdapter selfieAdapter = this.adapter;
        selfieAdapter.getClass();
        AllSelfieActivity allSelfieActivity = selfieAdapter.activity;
        // A new sheet is built on every tap.
        BottomSheetDialog dialog = new BottomSheetDialog(allSelfieActivity, R.style.SelfieOptionsBottomSheet);
        View sheetView = LayoutInflater.from(allSelfieActivity).inflate(R.layout.sheet_selfie_options, null);
        Button deleteButton = sheetView.findViewById(R.id.btn_delete);
        Button cancelButton = sheetView.findViewById(R.id.btn_cancel);
        deleteButton.setOnClickListener(new DeleteSelfieListener(selfieAdapter, this.position, dialog));
        cancelButton.setOnClickListener(new ClickHandlerFive(9, dialog));
        dialog.setContentView(sheetView);
        dialog.show();
    }
}
