package moe.codeest.enviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for ENViews' ENPlayView: a play/pause button that keeps its state and draws a plain
 * triangle (paused) or two bars (playing), without the morph animation.
 */
public class ENPlayView extends View {

    public static final int STATE_PLAY = 0;
    public static final int STATE_PAUSE = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int currentState = STATE_PAUSE;
    private int duration;

    public ENPlayView(Context context) {
        this(context, null);
    }

    public ENPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // XML attributes are ignored and the color is always white, whereas ENPlayView reads its
        // line colors and width from styled attributes.
        paint.setColor(0xFFFFFFFF);
    }

    public void setDuration(int duration) {
        // The duration is stored but never read by this stub.
        this.duration = duration;
    }

    public int getCurrentState() {
        return currentState;
    }

    public void play() {
        currentState = STATE_PLAY;
        invalidate();
    }

    public void pause() {
        currentState = STATE_PAUSE;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), s = Math.min(w, h) / 2;
        if (currentState == STATE_PLAY) {
            canvas.drawRect(w / 2 - s * 0.6f, h / 2 - s * 0.6f, w / 2 - s * 0.2f, h / 2 + s * 0.6f, paint);
            canvas.drawRect(w / 2 + s * 0.2f, h / 2 - s * 0.6f, w / 2 + s * 0.6f, h / 2 + s * 0.6f, paint);
        } else {
            Path path = new Path();
            path.moveTo(w / 2 - s * 0.5f, h / 2 - s * 0.7f);
            path.lineTo(w / 2 + s * 0.7f, h / 2);
            path.lineTo(w / 2 - s * 0.5f, h / 2 + s * 0.7f);
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
