/*
 * Draws a horizontal bar filled from the left edge in proportion to a 0–100 progress value, with
 * one paint whose color can be changed. The size comes from onSizeChanged, and each setProgress
 * triggers a redraw.
 */
package copy.writer.friends.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ProgressView extends View {


    private Paint paint;
    private int width, height;
    private int progress;

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {

        paint = new Paint();

        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(10);
        paint.setColor(Color.RED);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Multiplies before dividing so integer math keeps precision: a width of 500 at progress
        // 40 gives 500*40/100 = 200 px. Before layout the width is 0, so nothing shows.
        canvas.drawRect(0, 0, width * progress/100, height, paint);
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        this.width = w;
        this.height = h;

        super.onSizeChanged(w, h, oldw, oldh);
    }

    public void setColor(int color) {
        // There is no invalidate here; the new color appears on the next redraw, such as after
        // setProgress.
        paint.setColor(color);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }
}
