package app.task;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.widget.SwitchCompat;

import com.galmezo.dradefen.fragment.FpsUnlockerFragment;

import java.util.TimerTask;

public final class PollingTimerTask extends TimerTask {
    public final FpsUnlockerFragment fragment;
    public final int step;
    public final SwitchCompat switchView;
    public final String path;
    public final String label;
    public boolean ticked;
    
    public PollingTimerTask(final FpsUnlockerFragment fragment, final int step, final SwitchCompat switchView, final String path, final String label) {
        this.fragment = fragment;
        this.step = step;
        this.switchView = switchView;
        this.path = path;
        this.label = label;
    }
    
    @Override
    public final void run() {
        new Handler(Looper.getMainLooper()).post(new TaskRunnable(this, this.step, this.switchView, this.path, this.label, 1));
    }
}
