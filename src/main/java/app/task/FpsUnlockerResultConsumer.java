package app.task;

import android.view.View;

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
                final Integer percent = (Integer)value;
                if (this.fragment.isAdded()) {
                    holder.restoreProgress.setProgress(percent);
                    holder.restorePercent.setText(percent + "%");
                    break;
                }
                break;
            }
            case 1: {
                final Boolean restored = (Boolean)value;
                if (fragment.isAdded()) {
                    holder.restoreContainer.setVisibility(View.GONE);
                    if (restored) {
                        fragment.setStepBadge(holder.step5Badge, 3, 5);
                        holder.step5Status.setText(fragment.getString(R.string.fps_step5_done));
                    }
                    else {
                        fragment.setStepBadge(holder.step5Badge, 4, 5);
                        holder.step5Status.setText(fragment.getString(R.string.fps_step5_failed));
                    }
                    holder.step5Button.setVisibility(View.VISIBLE);
                    holder.step5Button.setOnClickListener(new FpsClickListener(fragment, 4));
                    break;
                }
                break;
            }
            case 2: {
                final Integer percent = (Integer)value;
                if (this.fragment.isAdded()) {
                    holder.firstProgressBar.setProgress(percent);
                    holder.firstProgressText.setText(percent + "%");
                    break;
                }
                break;
            }
            default: {
                this.acceptBackupPath((String)value);
                break;
            }
        }
    }
    
    private final void acceptBackupPath(String backupPath) {
        if (fragment.isAdded()) {
            holder.step3Progress.setVisibility(View.GONE);
            holder.backupPath = backupPath;
            if (backupPath != null) {
                fragment.setStepBadge(holder.step3Badge, 3, 3);
                holder.step3Text.setText(fragment.getString(R.string.fps_step3_done));
                holder.step3Indicator.setBackgroundColor(fragment.getResources().getColor(R.color.success_green));
                fragment.requireContext().getSharedPreferences("fps_unlocker", 0).edit().putString("pending_backup_path", backupPath).apply();
            }
            else {
                fragment.setStepBadge(holder.step3Badge, 4, 3);
                holder.step3Text.setText(fragment.getString(R.string.fps_step3_failed));
                holder.step3Indicator.setBackgroundColor(fragment.getResources().getColor(R.color.target_red));
            }
            fragment.setStepBadge(holder.step4Badge, 2, 4);
            holder.step4Status.setText(fragment.getString(R.string.fps_step4_hint));
            holder.step4Button.setVisibility(View.VISIBLE);
            holder.step4Button.setOnClickListener(new StepButtonListener(fragment, holder, 0));
        }
    }
}
