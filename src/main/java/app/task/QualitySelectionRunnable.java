package app.task;

import com.galmezo.dradefen.R;
import com.galmezo.dradefen.fragment.FpsUnlockerFragment;

public final class QualitySelectionRunnable implements Runnable {
    public final FpsUnlockerFragment fragment;
    public final int soundLevel;
    public final int waterSetting;

    public QualitySelectionRunnable(FpsUnlockerFragment fragment, int soundLevel, int waterSetting) {
        this.fragment = fragment;
        this.soundLevel = soundLevel;
        this.waterSetting = waterSetting;
    }

    @Override
    public void run() {
        FpsUnlockerFragment f = this.fragment;
        if (f.isAdded()) {
            if (soundLevel == 0) {
                f.soundGroup.check(R.id.sound_low);
            } else if (soundLevel == 1) {
                f.soundGroup.check(R.id.sound_medium);
            } else if (soundLevel == 2) {
                f.soundGroup.check(R.id.sound_high);
            } else if (soundLevel == 3) {
                f.soundGroup.check(R.id.sound_ultra);
            }
            if (waterSetting == 1) {
                f.waterGroup.check(R.id.water_on);
            } else if (waterSetting == 0) {
                f.waterGroup.check(R.id.water_off);
            }
        }
    }
}
