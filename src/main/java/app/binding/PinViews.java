package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrilio.securityphone.R;

/**
 * Looks up the shared pin_dots and pin_keypad views: the four dots in order, and keys 0 to 9 by
 * digit.
 */
public final class PinViews {
  public static ImageView[] dots(View root) {
    return new ImageView[]{root.findViewById(R.id.number1), root.findViewById(R.id.number2),
        root.findViewById(R.id.number3), root.findViewById(R.id.number4)};
  }

  public static TextView[] keys(View root) {
    int[] ids = {R.id.key0, R.id.key1, R.id.key2, R.id.key3, R.id.key4, R.id.key5, R.id.key6,
        R.id.key7, R.id.key8, R.id.key9};
    TextView[] keys = new TextView[ids.length];
    for (int i = 0; i < ids.length; i++) {
      keys[i] = root.findViewById(ids[i]);
    }
    return keys;
  }
}
