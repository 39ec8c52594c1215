/*
 * Draws a round-capped 270-degree arc that turns without stopping. Each attach to a window builds
 * and starts an animator that runs the angle from 0 to 360 degrees every 900 ms and repeats
 * forever. Each animation frame stores the angle and redraws, and onDraw rotates the arc by that
 * angle.
 */
package com.galmezo.dradefen.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * An arc that turns while the view is attached; the owner cancels and clears animator when done.
 */
public final class CircularSpinnerView extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF bounds = new RectF();
    public ValueAnimator animator;
    public float angle;

    public CircularSpinnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The stroke is 5 dp turned into pixels, and onDraw insets the arc by half of it.
        paint.setStrokeWidth(5.0F * getResources().getDisplayMetrics().density);
        paint.setColor(Color.HSVToColor(new float[]{280.0F, 0.85F, 0.95F}));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new animator is made on each attach and replaces whatever the field held.
        animator = ValueAnimator.ofFloat(0.0F, 360.0F);
        animator.setDuration(900L);
        // Infinite repeats with a linear interpolator make the angle rise evenly and wrap from 360
        // back to 0, so the turn has no easing or pause.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            angle = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = paint.getStrokeWidth() / 2.0F;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // Subtracting 90 puts the arc's start at the top when the angle is 0; at angle 90 it
        // starts at the right. The 270-degree sweep always leaves a 90-degree gap.
        canvas.drawArc(bounds, angle - 90.0F, 270.0F, false, paint);
    }
}
