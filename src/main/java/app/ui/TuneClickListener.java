package app.ui;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;

import java.util.List;

/**
 * Selects the clicked tune, saves it, and plays it on a loop as a preview.
 */
public final class TuneClickListener implements View.OnClickListener {
    public final TuneAdapter adapter;
    public final TuneAdapter.TuneViewHolder holder;

    public TuneClickListener(TuneAdapter tuneAdapter, TuneAdapter.TuneViewHolder tuneViewHolder) {
        this.adapter = tuneAdapter;
        this.holder = tuneViewHolder;
    }

    @Override
    public final void onClick(View view) {
        TuneAdapter tuneAdapter = this.adapter;
        tuneAdapter.getClass();
        TuneAdapter.TuneViewHolder tuneViewHolder = this.holder;
        int position = tuneViewHolder.getBindingAdapterPosition();
        tuneAdapter.selectedIndex = position;
        // With -1 nothing is saved or played, but the list is still refreshed.
        if (position != -1) {
            List<Integer> list = tuneAdapter.tunes;
            int tune = list.get(position).intValue();
            // The preference holds the raw resource id, which TuneAdapter maps back to a row with
            // indexOf.
            tuneAdapter.preferences.editor.putInt("tune", tune).apply();
            MediaPlayer mediaPlayer = tuneAdapter.player;
            if (mediaPlayer != null) {
                // The previous preview is stopped and freed before a new player replaces it.
                mediaPlayer.stop();
                mediaPlayer.release();
            }
            int selectedTune = list.get(tuneAdapter.selectedIndex).intValue();
            Context context = tuneAdapter.context;
            tuneAdapter.player = MediaPlayer.create(context, selectedTune);
            // MediaPlayer.create returns null when the resource cannot be played; the list is still
            // refreshed to show the saved choice.
            if (tuneAdapter.player == null) {
                tuneAdapter.notifyDataSetChanged();
                return;
            }
            tuneAdapter.player.setLooping(true);
            tuneAdapter.player.start();
        }
        tuneAdapter.notifyDataSetChanged();
    }
}
