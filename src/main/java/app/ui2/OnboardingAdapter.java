package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

/**
 * Three fixed onboarding pages; each position binds its own title, description and image
 * resources.
 */
public final class OnboardingAdapter extends RecyclerView.Adapter {

    public static final class OnboardingViewHolder extends RecyclerView.ViewHolder {

        public final TextView titleView;

        public final TextView descriptionView;

        public final ImageView imageView;

        public OnboardingViewHolder(View view) {
            super(view);
            View title = view.findViewById(2131362181);
            this.titleView = (TextView) title;
            View description = view.findViewById(2131362179);
            this.descriptionView = (TextView) description;
            View image = view.findViewById(2131362180);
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
        OnboardingViewHolder onboardingViewHolder = (OnboardingViewHolder) holder;
        ImageView imageView = onboardingViewHolder.imageView;
        View view = onboardingViewHolder.itemView;
        TextView textView = onboardingViewHolder.descriptionView;
        TextView textView2 = onboardingViewHolder.titleView;
        if (i == 0) {
            textView2.setText(2131886352);
            textView.setText(2131886353);
            Glide.with(view).load(2131231177).into(imageView);
            return;
        }
        if (i == 1) {
            textView2.setText(2131886354);
            textView.setText(2131886355);
            Glide.with(view).load(2131231179).into(imageView);
            return;
        }
        // Any other position leaves the holder showing whatever it was last bound to.
        if (i != 2) {
            return;
        }
        textView2.setText(2131886356);
        textView.setText(2131886357);
        Glide.with(view).load(2131231178).into(imageView);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(2131558484, viewGroup, false);
        return new OnboardingViewHolder(view);
    }
}
