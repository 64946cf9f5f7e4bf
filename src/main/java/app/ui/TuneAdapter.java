/*
 * Lists five alarm tunes as radio rows and tracks the chosen one. The constructor maps the tune
 * resource id saved under "tune" to its index in the fixed list. Each bind labels its row with a
 * 1-based number, checks only the selected row and attaches a TuneClickListener. That listener
 * saves a new choice, plays a looping preview through the shared player field and refreshes the
 * list.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.AntiTheftStore;

import java.util.Arrays;
import java.util.List;
import com.zenrilio.securityphone.R;

public final class TuneAdapter extends RecyclerView.Adapter {

    /**
     * Order fixes the row numbers; the preference stores the resource id itself, not the index.
     */
    public final List<Integer> tunes = Arrays.asList(R.raw.alarm_tune_1, R.raw.alarm_tune_2, R.raw.alarm_tune_3, R.raw.alarm_tune_4, R.raw.alarm_tune_5);
    public final AntiTheftStore preferences;
    /**
     * Row index of the saved tune; it becomes -1 when the stored id is not in the list, in which
     * case no row is checked.
     */
    public int selectedIndex = 0;
    /**
     * Preview player, stopped, released and replaced by the click listener.
     */
    public MediaPlayer player;
    public final Context context;

    public TuneAdapter(Context context) {
        this.context = context;
        this.preferences = new AntiTheftStore(context);
        this.selectedIndex = this.tunes.indexOf(this.preferences.prefs.getInt("tune", R.raw.alarm_tune_1));
    }

    @Override
    public final int getItemCount() {
        return this.tunes.size();
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new TuneViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_tune, viewGroup, false));
    }

    public static final class TuneViewHolder extends RecyclerView.ViewHolder {

        public final RadioButton radioButton;

        public final TextView titleView;

        public TuneViewHolder(@NonNull View view) {
            super(view);
            this.radioButton = view.findViewById(R.id.rb_tune);
            this.titleView = view.findViewById(R.id.tv_tune_name);
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        TuneViewHolder tuneViewHolder = (TuneViewHolder) holder;
        // Row 0 reads as the tune string followed by "-1".
        tuneViewHolder.titleView.setText(this.context.getString(R.string.tune) + "-" + (i + 1));
        int i2 = this.selectedIndex;
        RadioButton radioButton = tuneViewHolder.radioButton;
        if (i == i2) {
            radioButton.setChecked(true);
        } else {
            radioButton.setChecked(false);
        }
        new ColorStateList(new int[][]{new int[]{android.R.attr.state_checked}, new int[]{-android.R.attr.state_checked}}, new int[]{Color.parseColor("#FFFFFF"), Color.parseColor("#111827")});
        // Attached again on each bind, so the listener holds the current holder.
        tuneViewHolder.itemView.setOnClickListener(new TuneClickListener(this, tuneViewHolder));
    }
}
