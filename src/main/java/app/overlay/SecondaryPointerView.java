package app.overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.velrara.smartnfast.R;

/**
 * The line of a swipe target: a full-screen view drawing a line between the two ends it is given.
 */
public final class SecondaryPointerView extends android.view.View {
    /**
     * Shared by every line: while false, onDraw draws nothing, though the line windows remain.
     */
    public static boolean drawEnabled;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float strokeScale = 1.0f;
    public int startX, startY, endX, endY;

    public SecondaryPointerView(Context context) {
        super(context);
        paint.setColor(context.getColor(R.color.swipe_line));
        paint.setStrokeCap(Paint.Cap.ROUND);
        updatePaint();
    }

    public void setBounds(int x1, int y1, int x2, int y2) {
        startX = x1;
        startY = y1;
        endX = x2;
        endY = y2;
    }

    public void updatePaint() {
        // 80 px times strokeScale, never under 1 px: scale 0.5 gives 40, 0.01 gives 1.
        paint.setStrokeWidth(Math.max(1.0f, strokeScale * 80.0f));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (drawEnabled) {
            canvas.drawLine(startX, startY, endX, endY, paint);
        }
    }
}
