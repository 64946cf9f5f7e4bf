package app.listeners;

import android.view.View;

import app.ui.LanguageAdapter;

/**
 * A row click of a list; kind picks the list, host is its adapter and holder the clicked row.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final Object host;
    public final int kind;
    public final Object holder;

    public ItemClickListener(Object host, int kind, Object holder) {
        this.host = host;
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1: {
                // The clicked language becomes the selected one; Done saves it.
                LanguageAdapter adapter = (LanguageAdapter) host;
                adapter.selectedPosition = ((LanguageAdapter.LanguageViewHolder) holder).getBindingAdapterPosition();
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }
}
