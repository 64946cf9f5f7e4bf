/*
 * Shows a fixed list of ten phone-security tips in a RecyclerView, each tip a title and a
 * description read from string resources. The back icon gets a ClickHandlerFive built with 4 and
 * this activity.
 */
package com.zenrilio.securityphone.Activities;

import app.ui.textfield.ClickHandlerFive;
import app.settings.TipItem;
import app.ui.TwoLineAdapter;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import com.zenrilio.securityphone.R;

public class MobileTipsActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_mobile_tips);

        findViewById(R.id.iv_back).setOnClickListener(new ClickHandlerFive(4, this));

        // Looked up without a null check, so the layout must contain rv_tips or setAdapter below
        // throws.
        RecyclerView recyclerView = findViewById(R.id.rv_tips);

        // Each tip is a title string and a description string
        ArrayList tips = new ArrayList(Arrays.asList(
                new TipItem(getString(R.string.tip_screen_lock_title), getString(R.string.tip_screen_lock_desc)),
                new TipItem(getString(R.string.tip_updates_title), getString(R.string.tip_updates_desc)),
                new TipItem(getString(R.string.tip_trusted_apps_title), getString(R.string.tip_trusted_apps_desc)),
                new TipItem(getString(R.string.tip_find_device_title), getString(R.string.tip_find_device_desc)),
                new TipItem(getString(R.string.tip_backup_title), getString(R.string.tip_backup_desc)),
                new TipItem(getString(R.string.tip_public_wifi_title), getString(R.string.tip_public_wifi_desc)),
                new TipItem(getString(R.string.tip_bluetooth_title), getString(R.string.tip_bluetooth_desc)),
                new TipItem(getString(R.string.tip_permissions_title), getString(R.string.tip_permissions_desc)),
                new TipItem(getString(R.string.tip_notifications_title), getString(R.string.tip_notifications_desc)),
                new TipItem(getString(R.string.tip_imei_title), getString(R.string.tip_imei_desc))
        ));

        // The list keeps the order written above, from the screen-lock tip to the IMEI tip. It is
        // placed in the adapter before the adapter is attached to the RecyclerView.
        TwoLineAdapter adapter = new TwoLineAdapter();
        adapter.items = tips;
        recyclerView.setAdapter(adapter);
    }
}
