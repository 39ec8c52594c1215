/*
 * Animates a loading dialog for four seconds. Every 100 ms it sets the circular progress and
 * recolors and resizes each view in the activity's segment bar; at the end it dismisses the
 * activity's loading dialog. Every pixel size is multiplied by scale.
 */
package app.ui.listener;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;

import com.galmezo.dradefen.activity.MainActivity;
import com.galmezo.dradefen.view.CircularProgressView;

import java.util.ArrayList;

public final class ProgressCountdownTimer extends CountDownTimer {

    public final MainActivity activity;

    public final CircularProgressView progressView;

    public final float scale;

    public ProgressCountdownTimer(MainActivity activity, CircularProgressView progressView, float f) {
        super(4000L, 100L);
        this.activity = activity;
        this.progressView = progressView;
        this.scale = f;
    }

    @Override
    public final void onFinish() {
        MainActivity activity = this.activity;
        Dialog loadingDialog = activity.loadingDialog;
        // Only a showing dialog of a live activity is dismissed. An IllegalArgumentException from
        // a window that is already detached is printed instead of crashing.
        if (loadingDialog != null && loadingDialog.isShowing() && !activity.isFinishing()) {
            try {
                activity.loadingDialog.dismiss();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Elapsed share of the 4000 ms as a percent; for example, 3000 ms left gives 1000 * 100 /
        // 4000 = 25.
        float progressPercent = ((4000L - millisUntilFinished) * 100.0F) / 4000.0F;

        if (progressView != null) {
            progressView.setProgress(progressPercent);
        }

        int totalSegments = activity.segmentViews.size();
        // Index of the highlighted segment; for example, 25% of 10 segments rounds 2.5 up to 3. A
        // value of 100% would equal the count and highlight none.
        int currentSegment = Math.round((progressPercent / 100.0F) * totalSegments);
        int i = 0;

        while (true) {
            ArrayList segments = activity.segmentViews;
            if (i >= segments.size()) {
                return;
            }
            GradientDrawable segmentShape = new GradientDrawable();
            segmentShape.setCornerRadius(6.0F * scale);

            boolean isActiveSegment = (i == currentSegment);

            // Segments not reached yet stay dim; the rest get a hue gradient
            if (i >= currentSegment && !isActiveSegment) {
                segmentShape.setColor(352321535);
            } else {
                // Hue runs from 260 toward 320 across the bar; for example, segment 5 of 10 gives
                // 290.
                float hue = 260.0F + (((float) i / segments.size()) * 60.0F);
                segmentShape.setColor(Color.HSVToColor(new float[]{hue, 0.85F, 0.95F}));
            }

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ((View) segments.get(i)).getLayoutParams();
            // The current segment is 7 scaled units tall and the rest are 4; for example, a scale
            // of 2 gives 14 and 8 px.
            layoutParams.height = (int) (scale * (isActiveSegment ? 7 : 4));

            ((View) activity.segmentViews.get(i)).setLayoutParams(layoutParams);
            ((View) activity.segmentViews.get(i)).setBackground(segmentShape);

            i++;
        }
    }
}
