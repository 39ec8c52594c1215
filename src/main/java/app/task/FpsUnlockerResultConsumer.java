package app.task;

import com.galmezo.dradefen.R;
import com.galmezo.dradefen.fragment.FpsUnlockerFragment;

import java.util.function.Consumer;

public final class FpsUnlockerResultConsumer implements Consumer {
    public final int mode;
    public final FpsUnlockerFragment fragment;
    public final FpsStepViews holder;

    public FpsUnlockerResultConsumer(final FpsUnlockerFragment fragment, final FpsStepViews holder, final int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.holder = holder;
    }
    
    @Override
    public final void accept(final Object value) {
        switch (this.mode) {
            case 0: {
                final Integer n = (Integer)value;
                if (this.fragment.isAdded()) {
                    final FpsStepViews b = this.holder;
                    b.restoreProgress.setProgress((int)n);
                    b.restorePercent.setText(n + "%");
                    break;
                }
                break;
            }
            case 1: {
                final Boolean b2 = (Boolean)value;
                final FpsUnlockerFragment a = this.fragment;
                if (a.isAdded()) {
                    final FpsStepViews b3 = this.holder;
                    b3.restoreContainer.setVisibility(8);
                    if (b2) {
                        a.setStepBadge(b3.step5Badge, 3, 5);
                        b3.step5Status.setText(a.getString(R.string.fps_step5_done));
                    }
                    else {
                        a.setStepBadge(b3.step5Badge, 4, 5);
                        b3.step5Status.setText(a.getString(R.string.fps_step5_failed));
                    }
                    b3.step5Button.setVisibility(0);
                    b3.step5Button.setOnClickListener(new FpsClickListener(a, 4));
                    break;
                }
                break;
            }
            case 2: {
                final Integer n2 = (Integer)value;
                if (this.fragment.isAdded()) {
                    final FpsStepViews b4 = this.holder;
                    b4.firstProgressBar.setProgress((int)n2);
                    b4.firstProgressText.setText(n2 + "%");
                    break;
                }
                break;
            }
            default: {
                this.accept1((String)value);
                break;
            }
        }
    }
    
    private final void accept1(Object result) {
        final String s = (String)result;
        final FpsUnlockerFragment a = this.fragment;
        if (a.isAdded()) {
            final FpsStepViews b = this.holder;
            b.step3Progress.setVisibility(8);
            b.backupPath = s;
            if (s != null) {
                a.setStepBadge(b.step3Badge, 3, 3);
                b.step3Text.setText(a.getString(R.string.fps_step3_done));
                b.step3Indicator.setBackgroundColor(a.getResources().getColor(R.color.success_green));
                a.requireContext().getSharedPreferences("fps_unlocker", 0).edit().putString("pending_backup_path", s).apply();
            }
            else {
                a.setStepBadge(b.step3Badge, 4, 3);
                b.step3Text.setText(a.getString(R.string.fps_step3_failed));
                b.step3Indicator.setBackgroundColor(a.getResources().getColor(R.color.target_red));
            }
            a.setStepBadge(b.step4Badge, 2, 4);
            b.step4Status.setText(a.getString(R.string.fps_step4_hint));
            b.step4Button.setVisibility(0);
            b.step4Button.setOnClickListener(new StepButtonListener(a, b, 0));
        }
    }
}
