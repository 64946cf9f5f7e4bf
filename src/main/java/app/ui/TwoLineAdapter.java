/*
 * Shows a list of tips, each row binding one TipItem's title and description to two text views.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.TipItem;

import java.util.ArrayList;
import com.zenrilio.securityphone.R;

public final class TwoLineAdapter extends RecyclerView.Adapter {

    /**
     * Has no constructor; it must be assigned before the RecyclerView asks for the item count,
     * which reads its size.
     */
    public ArrayList<TipItem> items;

    public static final class TwoLineViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;

        public TextView descriptionView;

        public TwoLineViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Views are looked up once here and kept on the holder, so binding only sets text.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_tip, viewGroup, false);
        TwoLineViewHolder viewHolder = new TwoLineViewHolder(view);
        viewHolder.titleView = view.findViewById(R.id.tv_tip_title);
        viewHolder.descriptionView = view.findViewById(R.id.tv_tip_description);
        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        TwoLineViewHolder viewHolder = (TwoLineViewHolder) holder;
        // Row order follows the list order.
        TipItem tipItem = this.items.get(i);
        viewHolder.titleView.setText(tipItem.title);
        viewHolder.descriptionView.setText(tipItem.description);
    }
}
