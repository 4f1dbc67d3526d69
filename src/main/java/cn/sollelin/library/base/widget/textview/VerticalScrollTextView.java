/*
 * Splits the view's text into equal-length lines and draws them rising from below the bottom edge,
 * frame after frame. onMeasure takes the measured width and the current text and calls
 * setTextData, which fills textList with chunks of count characters. onDraw paints each chunk with
 * its own Paint at a y that shrinks as step grows, requests the next frame, and wraps step back to
 * 0 once every line has left the top. setIsPause freezes step and setSpeed sets how far it moves
 * per frame.
 */
package cn.sollelin.library.base.widget.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import cn.sollelin.library.base.utils.StringUtils;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 竖向滚动的字母
 */
public class VerticalScrollTextView extends AppCompatTextView {


    /**
     * Upward offset in pixels subtracted from every line's y; it starts at 100, so the first frame
     * begins 100 px into the scroll, and it returns to 0 on wrap.
     */
    private float step = 100;
    private float width;
    private float space;
    /**
     * Pixels added to step on each drawn frame while not paused.
     */
    private float speed = 0.45f;
    private Paint mPaint = new Paint();
    private boolean isReview;
    private boolean isPause;
    /**
     * Lines produced by setTextData and read by onDraw; onDraw draws nothing while it is empty.
     */
    private CopyOnWriteArrayList<String> textList = new CopyOnWriteArrayList<String>();
    private String text;
    private float textSize = 40;
    private int textColor = Color.WHITE;

    public VerticalScrollTextView(Context context) {
        super(context);
    }

    public VerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextSizePaint(int textSize) {
        // Only this field and the paint change here; the text is re-split by setTextData on the
        // next measure pass, not by this call.
        this.textSize = textSize;
        mPaint.setTextSize(textSize);
    }

    @Override
    public void setTextColor(int color) {
        // The color is kept only in this field and applied to the paint in onDraw; the inherited
        // TextView color is left as it was.
        textColor = color;
    }

    /**
     * 停放 or 开始
     */
    public void setIsPause(boolean isPause) {
        this.isPause = isPause;
        // Resuming calls invalidate so drawing continues; pausing only stops onDraw from growing
        // step.
        if (!isPause) {
            invalidate();
        }
    }

    /**
     * 设置速率
     */
    public void setSpeed(float speed) {
        this.speed = speed;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The width is the spec size, which for an AT_MOST spec is the upper bound rather than the
        // final measured width.
        width = MeasureSpec.getSize(widthMeasureSpec);
        text = getText().toString();
        // Empty text returns early without clearing textList, so lines from an earlier split stay
        // on screen.
        if (StringUtils.isEmpty(text))
            return;
        setTextData();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (textList.size() == 0) return;
        // Size and color are reapplied on every frame, so setter changes show without
        // re-splitting.
        mPaint.setTextSize(textSize);
        mPaint.setColor(textColor);
        // The gap is reset to 30 px on every frame, so it cannot be set from outside.
        space = 30;
        for (int i = 0; i < textList.size(); i++) {
            canvas.drawText(textList.get(i), 60, getHeight() + (i + 1) * mPaint.getTextSize() + i * space - step, mPaint);
        }
        // The view asks for its next frame from inside onDraw while isReview is false; this is
        // what drives the animation.
        if (!isReview) invalidate();
        if (!isPause) step += speed;
        // The offset wraps once every line, with the gaps between them, has passed the top. For
        // example, height 200 with 3 lines of size 40 and gaps of 30 resets at step 380.
        if (step >= getHeight() + textList.size() * mPaint.getTextSize() + (textList.size() - 1) * space) {
            step = 0;
        }
    }

    private synchronized void setTextData() {
        // Without a width or a text size there is no line length to compute, so the list is left
        // as it is.
        if (width == 0 || textSize == 0)
            return;
        textList.clear();
        StringBuilder sb = null;
        // whole characters per line
        int count = (int) (width / textSize - 2);
        // Width 480 and size 40 give count 10. Any width under three text sizes gives count 0 or
        // less, so the loop is skipped and the list stays empty.
        for (int i = 0; count > 0 && i < text.length(); i++) {
            int index = i % count;
            if (index == 0) {
                sb = new StringBuilder();
            }
            if (index <= count - 1) {
                sb.append(text.charAt(i));
            }
            // A line is added when its group is full or the text ends. With 10 per line, a
            // 25-character text yields three lines.
            if (index == count - 1 || i == text.length() - 1) {
                textList.add(sb.toString());
            }
        }
    }
}
