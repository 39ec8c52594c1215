/*
 * Draws a progress ring: a faint full circle as the track, with a round-capped arc over it whose
 * sweep follows the stored progress. setProgress clamps the value and asks for a redraw, and
 * onDraw works out the ring's bounds from the view's current size on every pass.
 */
package com.galmezo.dradefen.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top with the progress, 0 to 100.
 */
public final class CircularProgressView extends View {

    public final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF bounds = new RectF();
    public float progress;

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stroke is 6 dp turned into pixels, so at density 3.0 both the track and the arc are
        // 18 px wide.
        float stroke = 6.0F * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(0x33FFFFFF);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.HSVToColor(new float[]{280.0F, 0.85F, 0.95F}));
    }

    public void setProgress(float progress) {
        // Clamping keeps the sweep within one turn: 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0.0F, Math.min(100.0F, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting by half the stroke keeps the whole stroke inside the view instead of clipped
        // at its edges.
        float inset = trackPaint.getStrokeWidth() / 2.0F;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawOval(bounds, trackPaint);
        // The arc starts at -90 degrees, which is the top; progress 25 sweeps 25 × 3.6 = 90
        // degrees, a quarter turn clockwise.
        canvas.drawArc(bounds, -90.0F, progress * 3.6F, false, progressPaint);
    }
}
