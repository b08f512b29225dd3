/*
 * Custom View that records freehand strokes from touch input and redraws them on a white
 * background. A press starts currentPath and moves extend it. Lifting or cancelling copies the
 * path into the paths list, or stores a small circle if the finger never moved. onDraw then paints
 * every stored path, plus the one in progress, with the shared strokePaint.
 */
package app.listeners;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class DrawingView extends View {
    public final int variant;
    /**
     * Finished strokes in drawing order; nothing here removes entries, so the list only grows.
     */
    public final ArrayList<Path> paths = new ArrayList<Path>();
    public float touchX;
    public float touchY;
    public final Path currentPath = new Path();
    public final Paint strokePaint;
    /**
     * True from ACTION_DOWN until the first ACTION_MOVE; read on lift to choose between a dot and
     * a stroke.
     */
    public boolean dotPending = true;

    {
        Paint paint;
        this.strokePaint = paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(Color.parseColor("#3F51B5"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(10.0f);
    }

    public DrawingView(Context context, int variant) {
        // Every variant draws and handles touches the same way.
        super(context);
        this.variant = variant;
        // -1 is the ARGB int for opaque white; onDraw fills with the same color before painting
        // paths.
        this.setBackgroundColor(-1);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        canvas.drawColor(-1);
        Iterator<Path> it = this.paths.iterator();
        while (it.hasNext()) {
            Path path = it.next();
            canvas.drawPath(path, this.strokePaint);
        }
        canvas.drawPath(this.currentPath, this.strokePaint);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Action codes: 0 is ACTION_DOWN, 1 ACTION_UP, 2 ACTION_MOVE, 3 ACTION_CANCEL. Any other
        // code skips every case and only triggers the invalidate below.
        switch (event.getAction()) {
            case 0: {
                this.dotPending = true;
                this.touchX = event.getX();
                this.touchY = event.getY();
                this.currentPath.reset();
                this.currentPath.moveTo(event.getX(), event.getY());
                break;
            }
            case 2: {
                this.dotPending = false;
                this.currentPath.lineTo(event.getX(), event.getY());
                this.invalidate();
                // Returns early; the invalidate after the switch would only repeat this one.
                return true;
            }
            case 1:
            case 3: {
                Path path;
                // A touch without movement is stored as a dot.
                if (this.dotPending) {
                    path = new Path();
                    // With the 10 px stroke width the radius is 10 / 3, about 3.33, which is above
                    // the 2 px floor. The floor only applies to stroke widths under 6.
                    float radius = this.strokePaint.getStrokeWidth() / 3.0f;
                    if (radius < 2.0f) {
                        radius = 2.0f;
                    }
                    path.addCircle(this.touchX, this.touchY, radius, Path.Direction.CW);
                } else {
                    // A copy is stored because currentPath is reset and reused for the next
                    // stroke.
                    path = new Path(this.currentPath);
                }
                this.paths.add(path);
                this.currentPath.reset();
                break;
            }
        }
        this.invalidate();
        return true;
    }
}
