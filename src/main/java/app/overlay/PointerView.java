package app.overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.velrara.smartnfast.R;

/**
 * A click target on screen: a solid round marker in its own window.
 */
public final class PointerView extends android.view.View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PointerView(Context context) {
        super(context);
        paint.setColor(context.getColor(R.color.pointer));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The circle fills the shorter side, so in the square target window it touches all four
        // edges.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
    }
}
