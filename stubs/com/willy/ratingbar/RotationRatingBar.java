// Stand-in for the RotationRatingBar of com.willy:ratingbar (not served here): five stars drawn as
// text; a touch sets the rating from where the row was touched.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

public class RotationRatingBar extends TextView {
    private static final int STARS = 5;
    private float rating;

    public RotationRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setRating(0f);
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = Math.max(0f, Math.min(STARS, rating));
        StringBuilder stars = new StringBuilder();
        for (int i = 1; i <= STARS; i++) {
            stars.append(i <= this.rating ? '\u2605' : '\u2606');
        }
        setText(stars);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0) {
            setRating((float) Math.ceil(event.getX() * STARS / getWidth()));
        }
        return true;
    }
}
