/*
 * Binds a grid of selfie files and gates access by the premium status read from the activity's ad
 * manager. Each bind loads the file's bitmap with Glide, blurs it when gated, shows its
 * last-modified date and time, and hooks an options button that opens a delete sheet. Image taps
 * go to the holder, which either previews the selfie in a dialog or opens the purchase screen;
 * long presses are consumed. The activity, its selfie list and its dialog field are shared with
 * the holders and listeners.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrilio.securityphone.Activities.AllSelfieActivity;
import com.zenrilio.securityphone.Activities.InAppActivity;
import com.zenrilio.securityphone.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import app.listeners.SelfieClickListener;

/**
 * Grid of selfie files with date and time. Without premium, and with more than three paths, every
 * path except the first three is blurred.
 */
public final class SelfieAdapter extends RecyclerView.Adapter {

    /**
     * Host activity; supplies premium status, analytics, the preview dialog slot and the selfie
     * reload used after a delete.
     */
    public AllSelfieActivity activity;

    /**
     * Index order matters: the gating treats the first three entries as the newest.
     */
    public ArrayList<String> paths;

    /**
     * Copied into each holder when the holder is created.
     */
    public AllSelfieActivity.SelfieItemListener holderListener;

    public SelfieAdapter(AllSelfieActivity activity, AllSelfieActivity.SelfieItemListener holderListener, ArrayList<String> paths) {
        this.activity = activity;
        this.holderListener = holderListener;
        this.paths = paths;
    }

    /**
     * Inner class, so click handling can reach the adapter's activity.
     */
    public final class SelfieViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        public ImageView imageView;

        public ImageView optionsView;

        public TextView dateView;

        public TextView timeView;

        public AllSelfieActivity.SelfieItemListener listener;

        public View rootView;

        public SelfieViewHolder(View view) {
            super(view);
        }

        @Override
        public final void onClick(View view) {
            // Adapter position read at click time, so it reflects rows removed since binding.
            int position = getBindingAdapterPosition();
            this.listener.getClass();
            AllSelfieActivity allSelfieActivity = SelfieAdapter.this.activity;
            // Without premium only the three newest selfies can be opened; the rest lead to the purchase screen.
            if (allSelfieActivity.adManager.isPremium()
                    || (position == 0 || position == 1 || position == 2)) {
                // Reads the path from the activity's selfiePaths list rather than from this
                // adapter's paths.
                String str = allSelfieActivity.selfiePaths.get(position);
                allSelfieActivity.analytics.logEvent(null, "selfie_view_dialog");
                AlertDialog.Builder builder = new AlertDialog.Builder(allSelfieActivity);
                View dialogView = LayoutInflater.from(allSelfieActivity).inflate(R.layout.dialog_selfie_preview, (ViewGroup) null);
                ImageView previewView = dialogView.findViewById(R.id.iv_selfie_preview);
                dialogView.findViewById(R.id.iv_close_preview).setOnClickListener(new SelfieClickListener(allSelfieActivity, 1));
                RequestManager requestManager = Glide.with(allSelfieActivity);
                requestManager.getClass();
                requestManager.load(str).into(previewView);
                builder.setView(dialogView);
                // Kept in the activity's activeDialog field, replacing any earlier dialog stored
                // there.
                allSelfieActivity.activeDialog = builder.create();
                if (allSelfieActivity.activeDialog.getWindow() != null) {
                    // Transparent window background, so only the inflated layout is visible.
                    allSelfieActivity.activeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                allSelfieActivity.activeDialog.show();
                // Made non-cancelable after showing, so back presses and outside taps do not close
                // it.
                allSelfieActivity.activeDialog.setCancelable(false);
            } else {
                allSelfieActivity.startActivity(new Intent(allSelfieActivity, (Class<?>) InAppActivity.class));
            }
        }

        @Override
        public final boolean onLongClick(View view) {
            getBindingAdapterPosition();
            this.listener.getClass();
            // Returning true consumes the long press, so no click follows it.
            return true;
        }
    }

    @Override
    public final int getItemCount() {
        return this.paths.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        SelfieViewHolder selfieViewHolder = (SelfieViewHolder) holder;
        AllSelfieActivity allSelfieActivity = this.activity;
        ArrayList<String> arrayList = this.paths;
        try {
            // Paths whose file no longer exists bind nothing, and any exception during binding is
            // ignored.
            File file = new File(arrayList.get(i));
            if (file.exists()) {
                // Tying the request to the row view lets Glide cancel it when the view goes away.
                RequestManager requestManager = Glide.with(selfieViewHolder.rootView);
                requestManager.getClass();
                RequestBuilder requestBuilder = requestManager.asBitmap().load(file);
                // Without premium every selfie except the three newest is blurred.
                if (!allSelfieActivity.adManager.isPremium() && arrayList.size() > 3) {
                    if (!(i == 0)) {
                        if (!(i == 1)) {
                            if (!(i == 2)) {
                                // Blur applies only to positions 3 and up, and only when the list
                                // has more than three entries; with five paths, rows 3 and 4 are
                                // blurred. With three or fewer paths nothing is blurred, which
                                // matches onClick, since every such row is at position 0 to 2.
                                BlurTransformation blurTransformation = new BlurTransformation();
                                blurTransformation.radius = 45;
                                requestBuilder = (RequestBuilder) requestBuilder.transform(blurTransformation);
                            }
                        }
                    }
                }
                requestBuilder.into(selfieViewHolder.imageView);
                // Time uses a 12-hour clock with an English AM/PM marker, e.g. 07:05 PM; both
                // texts come from the file's last-modified time.
                DateFormat timeFormat = new SimpleDateFormat("hh:mm aaa", Locale.ENGLISH);
                DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
                Date date = new Date(file.lastModified());
                selfieViewHolder.dateView.setText(allSelfieActivity.getString(R.string.selfie_date, dateFormat.format(date)));
                selfieViewHolder.timeView.setText(allSelfieActivity.getString(R.string.selfie_time, timeFormat.format(date)));
                // The position is fixed in the listener at bind time.
                selfieViewHolder.optionsView.setOnClickListener(new SelfieOptionsListener(this, i));
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_selfie, viewGroup, false);
        SelfieViewHolder selfieViewHolder = new SelfieViewHolder(itemView);
        selfieViewHolder.rootView = itemView;
        selfieViewHolder.imageView = itemView.findViewById(R.id.iv_selfie);
        selfieViewHolder.optionsView = itemView.findViewById(R.id.iv_selfie_options);
        selfieViewHolder.timeView = itemView.findViewById(R.id.tv_selfie_time);
        selfieViewHolder.dateView = itemView.findViewById(R.id.tv_selfie_date);
        selfieViewHolder.listener = this.holderListener;
        // The holder handles image taps and whole-row long presses.
        selfieViewHolder.imageView.setOnClickListener(selfieViewHolder);
        itemView.setOnLongClickListener(selfieViewHolder);
        return selfieViewHolder;
    }
}
