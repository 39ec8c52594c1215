package com.galmezo.dradefen.crosshair;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows the crosshair as the overlay draws it, at the centre of this view plus the offsets.
 */
public final class CrosshairPreviewView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CrosshairConfig config;

    public CrosshairPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setConfig(CrosshairConfig config) {
        this.config = config;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (config == null || !config.isEnabled()) {
            return;
        }
        int x = getWidth() / 2 + config.getOffsetX();
        int y = getHeight() / 2 + config.getOffsetY();
        int type = config.getType();
        if (type >= 10 && type <= 12) {
            Bitmap icon = config.getCustomDrawableRes() == 0 ? null
                    : BitmapFactory.decodeResource(getResources(), config.getCustomDrawableRes());
            if (icon != null) {
                Paint tint = new Paint(Paint.ANTI_ALIAS_FLAG);
                tint.setColorFilter(new PorterDuffColorFilter(config.getColorWithOpacity(), PorterDuff.Mode.SRC_IN));
                int size = config.getSize();
                canvas.drawBitmap(icon, null, new Rect(x - size, y - size, x + size, y + size), tint);
            }
            return;
        }
        paint.setColor(config.getColorWithOpacity());
        paint.setStrokeWidth(config.getThickness());
        int half = config.getSize() / 2;
        canvas.drawLine(x - half, y, x + half, y, paint);
        canvas.drawLine(x, y - half, x, y + half, paint);
    }
}
