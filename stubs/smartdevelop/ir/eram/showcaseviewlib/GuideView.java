// Stand-in for the GuideView showcase library (not served here): a dimmed overlay that rings
// the target view and shows a message beside it; a touch anywhere closes it.
package smartdevelop.ir.eram.showcaseviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity;
import smartdevelop.ir.eram.showcaseviewlib.config.PointerType;

/**
 * Draws a dimmed overlay with a white ring centred on the target view, and places a message box
 * below the target when the target's centre is in the upper half, otherwise above it, kept within
 * the overlay's width. setTitle puts the title in front of the current text, so it must be called
 * after setContentText, which replaces all text. Every touch is consumed, and lifting a finger
 * removes the overlay from its parent.
 */
public class GuideView extends FrameLayout {
    public Gravity mGravity = Gravity.auto;
    public DismissType dismissType = DismissType.anywhere;
    public PointerType pointerType = PointerType.circle;

    private final View target;
    private final TextView message;
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GuideView(Context context, View target) {
        super(context);
        this.target = target;
        setWillNotDraw(false);
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
        ring.setColor(Color.WHITE);
        message = new TextView(context);
        message.setBackgroundColor(Color.WHITE);
        message.setTextColor(Color.BLACK);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        message.setPadding(pad, pad, pad, pad);
        addView(message, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setTitle(String title) {
        if (title != null) {
            message.setText(title + "\n" + message.getText());
        }
    }

    public void setContentText(String text) {
        message.setText(text);
    }

    private int[] targetCenter() {
        int[] here = new int[2];
        int[] there = new int[2];
        getLocationInWindow(here);
        target.getLocationInWindow(there);
        return new int[] {there[0] - here[0] + target.getWidth() / 2, there[1] - here[1] + target.getHeight() / 2};
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int[] center = targetCenter();
        // Below the target when it sits in the upper half, else above it.
        int y = center[1] < (bottom - top) / 2 ? center[1] + target.getHeight() : center[1] - target.getHeight() - message.getHeight();
        int x = Math.max(0, Math.min(center[0] - message.getWidth() / 2, right - left - message.getWidth()));
        message.layout(x, y, x + message.getWidth(), y + message.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xB3000000);
        int[] center = targetCenter();
        canvas.drawCircle(center[0], center[1], Math.max(target.getWidth(), target.getHeight()) * 0.75f, ring);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        return true;
    }
}
