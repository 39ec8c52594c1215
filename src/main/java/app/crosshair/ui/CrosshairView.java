/*
 * Full-screen overlay view, created by CrosshairService, that draws a crosshair from a shared
 * CrosshairConfig on every onDraw. The center is the view's midpoint shifted by the config
 * offsets. Types 10, 11 and 12 draw a tinted bitmap. All other types draw two crossing lines, with
 * a wider glow pass under them when glow is on. Nothing is drawn while the config is disabled.
 */
package app.crosshair.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import com.galmezo.dradefen.crosshair.CrosshairConfig;
import com.galmezo.dradefen.crosshair.CrosshairService;

public final class CrosshairView extends View {
    public final CrosshairConfig config;
    public final Paint fillPaint;
    public final WindowManager.LayoutParams params;
    public final Paint outlinePaint;

    public CrosshairView(CrosshairService service, CrosshairConfig crosshairConfig) {
        super(service);
        this.fillPaint = new Paint(1);
        this.outlinePaint = new Paint(1);
        this.config = crosshairConfig;
        // Without this the View may skip onDraw, and the crosshair would never appear.
        setWillNotDraw(false);
        this.fillPaint.setStyle(Paint.Style.STROKE);
        this.fillPaint.setStrokeCap(Paint.Cap.ROUND);
        this.outlinePaint.setStyle(Paint.Style.STROKE);
        this.outlinePaint.setStrokeCap(Paint.Cap.ROUND);
        // The window type depends on SDK level: 26 and above uses one constant, older releases use
        // another.
        this.params = new WindowManager.LayoutParams(-1, -1, Build.VERSION.SDK_INT >= 26 ? 2038 : 2002, 280, -3);
        this.params.gravity = 8388659;
    }

    public WindowManager.LayoutParams getParams() {
        return this.params;
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        CrosshairConfig config = this.config;
        if (config.isEnabled()) {
            // With a 1080-pixel-wide view and offsetX 10, the center x is 540 + 10 = 550.
            int width = (getWidth() / 2) + config.getOffsetX();
            int height = (getHeight() / 2) + config.getOffsetY();
            this.fillPaint.setColor(config.getColorWithOpacity());
            this.fillPaint.setStrokeWidth(config.getThickness());
            if (config.getType() == 10 || config.getType() == 11 || config.getType() == 12) {
                if (config.getCustomDrawableRes() != 0) {
                    // The bitmap is decoded again on every draw. If the resource id is 0 or
                    // decoding returns null, these types draw nothing.
                    Bitmap decodeResource = BitmapFactory.decodeResource(getResources(), config.getCustomDrawableRes());
                    if (decodeResource != null) {
                        int size = config.getSize();
                        // The square has side 2 * size and is centered on the crosshair point. For
                        // size 30 at (550, 960), it spans 520 to 580 and 930 to 990.
                        Rect rect = new Rect(width - size, height - size, width + size, size + height);
                        Paint paint = new Paint(1);
                        // SRC_IN keeps the bitmap's shape but replaces its pixels with the
                        // configured color and opacity.
                        paint.setColorFilter(new PorterDuffColorFilter(config.getColorWithOpacity(), PorterDuff.Mode.SRC_IN));
                        canvas.drawBitmap(decodeResource, (Rect) null, rect, paint);
                        return;
                    }
                    return;
                }
                return;
            }
            if (config.isGlow()) {
                this.outlinePaint.setColor(config.getColorWithOpacity());
                // The glow stroke is 4 pixels wider than the fill, so 2 pixels show on each side
                // of a line.
                this.outlinePaint.setStrokeWidth(config.getThickness() + 4);
                // This overrides the alpha taken from setColor. An opacity of 0.5 gives (int)
                // 127.5 = 127.
                this.outlinePaint.setAlpha((int) (config.getOpacity() * 255.0f));
            }
            // Integer division: a size of 25 gives 12, so each arm is 24 pixels long, not 25.
            int size2 = config.getSize() / 2;
            if (config.isGlow()) {
                // The glow lines are drawn first so the fill lines paint over their middle.
                canvas.drawLine(width - size2, height, width + size2, height, this.outlinePaint);
                canvas.drawLine(width, height - size2, width, height + size2, this.outlinePaint);
            }
            canvas.drawLine(width - size2, height, width + size2, height, this.fillPaint);
            canvas.drawLine(width, height - size2, width, height + size2, this.fillPaint);
        }
    }
}
