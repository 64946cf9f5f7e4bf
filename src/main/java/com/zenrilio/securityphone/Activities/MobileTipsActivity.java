package com.zenrilio.securityphone.Activities;

import app.ui.textfield.ClickHandlerFive;
import app.settings.TipItem;
import app.ui2.TwoLineAdapter;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Static list of ten tips, each made of a title and a description resource, shown in the order
 * they are built.
 */
public class MobileTipsActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558443);

        findViewById(2131362201).setOnClickListener(new ClickHandlerFive(4, this));

        RecyclerView recyclerView = (RecyclerView) findViewById(2131362618);

        // Each tip is a title string and a description string
        ArrayList arrayList = new ArrayList(Arrays.asList(
                new TipItem(getString(2131886568), getString(2131886567)),
                new TipItem(getString(2131886709), getString(2131886708)),
                new TipItem(getString(2131886701), getString(2131886700)),
                new TipItem(getString(2131886321), getString(2131886320)),
                new TipItem(getString(2131886313), getString(2131886312)),
                new TipItem(getString(2131886673), getString(2131886672)),
                new TipItem(getString(2131886666), getString(2131886665)),
                new TipItem(getString(2131886273), getString(2131886272)),
                new TipItem(getString(2131886539), getString(2131886538)),
                new TipItem(getString(2131886696), getString(2131886695))
        ));

        TwoLineAdapter adapter = new TwoLineAdapter();
        // Items are assigned before setAdapter, so the first layout pass already has all ten.
        adapter.items = arrayList;
        recyclerView.setAdapter(adapter);
    }
}
