/*
 * Supplies a RecyclerView with three intro pages that share one item layout. onCreateViewHolder
 * inflates the layout, and the holder looks up its three views once. onBindViewHolder then sets
 * string resources and hands the page's drawable to Glide, which loads it into the holder's
 * ImageView asynchronously.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenrilio.securityphone.R;

/**
 * Three fixed onboarding pages; each position binds its own title, description and image
 * resources.
 */
public final class OnboardingAdapter extends RecyclerView.Adapter {

    /**
     * Caches the title, description and image views so that each bind skips the lookup.
     */
    public static final class OnboardingViewHolder extends RecyclerView.ViewHolder {

        public final TextView titleView;

        public final TextView descriptionView;

        public final ImageView imageView;

        public OnboardingViewHolder(View view) {
            super(view);
            // If an id is missing from item_intro_page, the field is null and the first bind
            // throws NullPointerException.
            View title = view.findViewById(R.id.intro_title);
            this.titleView = (TextView) title;
            View description = view.findViewById(R.id.intro_description);
            this.descriptionView = (TextView) description;
            View image = view.findViewById(R.id.intro_image);
            this.imageView = (ImageView) image;
        }
    }

    @Override
    public final int getItemCount() {
        // Fixed at three; it must match the positions handled in onBindViewHolder.
        return 3;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The cast holds because onCreateViewHolder only ever creates OnboardingViewHolder.
        OnboardingViewHolder onboardingViewHolder = (OnboardingViewHolder) holder;
        ImageView imageView = onboardingViewHolder.imageView;
        // Glide.with(view) ties each image request to the lifecycle of the fragment or activity
        // that hosts the item view.
        View view = onboardingViewHolder.itemView;
        TextView descriptionView = onboardingViewHolder.descriptionView;
        TextView titleView = onboardingViewHolder.titleView;
        if (i == 0) {
            titleView.setText(R.string.intro_title_1);
            descriptionView.setText(R.string.intro_desc_1);
            // Loading into an ImageView cancels any earlier Glide request on that view, so a
            // recycled holder does not show a late image from its previous page.
            Glide.with(view).load(R.drawable.intro_image_1).into(imageView);
            return;
        }
        if (i == 1) {
            titleView.setText(R.string.intro_title_2);
            descriptionView.setText(R.string.intro_desc_2);
            Glide.with(view).load(R.drawable.intro_image_2).into(imageView);
            return;
        }
        // Any other position leaves the holder showing whatever it was last bound to.
        if (i != 2) {
            return;
        }
        titleView.setText(R.string.intro_title_3);
        descriptionView.setText(R.string.intro_desc_3);
        Glide.with(view).load(R.drawable.intro_image_3).into(imageView);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_intro_page, viewGroup, false);
        return new OnboardingViewHolder(view);
    }
}
