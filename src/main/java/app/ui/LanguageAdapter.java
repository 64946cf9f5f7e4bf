/*
 * Lists language names and tracks which row is checked. The constructor picks the initial row from
 * a saved position. When none is saved, it uses the index of the saved locale code among the
 * language map's keys. Binding draws the checked or unchecked icon for each row and delegates row
 * clicks to an item listener built with this adapter and the holder.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrilio.securityphone.Activities.LanguageSelection;
import com.zenrilio.securityphone.R;

import app.listeners.ItemClickListener;
import app.settings.LanguageList;

public final class LanguageAdapter extends RecyclerView.Adapter {

    /**
     * Index of the checked row; compared against each bound position to choose the icon.
     */
    public int selectedPosition;
    public final String[] languages;
    public final LanguageSelection activity;

    public static final class LanguageViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView checkView;

        public LanguageViewHolder(View view) {
            super(view);
        }
    }

    public LanguageAdapter(LanguageSelection activity, String[] languages) {
        this.activity = activity;
        this.languages = languages;
        // Stays 0 when the saved locale code is not among the map keys.
        int defaultPosition = 0;
        SharedPreferences sharedPreferences = activity.getSharedPreferences("AntiTheftCopyPrefs", Context.MODE_PRIVATE);
        sharedPreferences.edit();
        // Locale code read from a separate preference file, defaulting to "en".
        String string = activity.getSharedPreferences("local_pref", Context.MODE_PRIVATE).getString("local", "en");
        // The fallback is an index into the map's key order, while rows index the languages array
        // passed in.
        String[] languageCodes = (String[]) LanguageList.getLanguageMap().keySet().toArray(new String[0]);
        // Fall back to the position of the current locale when no position was saved.
        for (int i = 0; i < languageCodes.length; i++) {
            if (languageCodes[i].equals(string)) {
                defaultPosition = i;
                break;
            }
        }
        // A saved "position" value takes precedence over the locale-derived default.
        this.selectedPosition = sharedPreferences.getInt("position", defaultPosition);
    }

    @Override
    public final int getItemCount() {
        return this.languages.length;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        LanguageViewHolder viewHolder = (LanguageViewHolder) holder;
        String str = this.languages[i];
        viewHolder.nameView.setText(str);
        if (i == this.selectedPosition) {
            viewHolder.checkView.setImageResource(R.drawable.lang_selected);
        } else {
            viewHolder.checkView.setImageResource(R.drawable.lang_unselected);
        }
        // A new listener is attached on every bind, so it refers to the holder currently showing
        // this row.
        viewHolder.itemView.setOnClickListener(new ItemClickListener(this, 1, viewHolder));
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflated with the parent for layout params but not attached; RecyclerView attaches it
        // itself.
        View view = LayoutInflater.from(this.activity).inflate(R.layout.item_language, viewGroup, false);
        LanguageViewHolder viewHolder = new LanguageViewHolder(view);
        viewHolder.nameView = view.findViewById(R.id.language_name);
        viewHolder.checkView = view.findViewById(R.id.language_check);
        return viewHolder;
    }
}
