/*
 * Seek bar listener shared by the crosshair screen and the floating window service, with the type
 * of target set by mode. In mode 0, user drags change one crosshair setting, chosen by the mode of
 * the CrossHairResultCallback held as target, then redraw or update a label and save. In other
 * modes, progress is echoed into the width field, and releasing the bar sends a "wm size" command
 * built from the width and height fields on a background executor.
 */
package app.task;

import android.widget.SeekBar;

import com.galmezo.dradefen.FloatingWindowService;
import com.galmezo.dradefen.R;
import com.galmezo.dradefen.fragment.CrossHairFragment;

import app.dradefen.tasks.BackgroundTask;
import app.util2.GameUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final Object target;
    public final int mode;

    public SeekBarListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    private void noopBar(SeekBar seekBar) {
    }

    private void noopBar2(SeekBar seekBar) {
    }

    private void noopBar3(SeekBar seekBar) {
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
        switch (this.mode) {
            case 0:
                // Changes made in code (fromUser false) are ignored, so setting the bar from saved
                // config does not save again.
                if (!fromUser) {
                    break;
                } else {
                    // In this mode target is a CrossHairResultCallback, used only to reach the
                    // fragment and the setting number.
                    CrossHairResultCallback callback = (CrossHairResultCallback) this.target;
                    int setting = callback.mode;
                    CrossHairFragment crossHairFragment = callback.fragment;
                    // Every inner case returns, so control never falls into the service branch
                    // below.
                    switch (setting) {
                        case 0:
                            crossHairFragment.config.setSize(i);
                            crossHairFragment.refreshUi();
                            crossHairFragment.saveConfig();
                            return;
                        case 1:
                            crossHairFragment.config.setThickness(i);
                            crossHairFragment.refreshUi();
                            crossHairFragment.saveConfig();
                            return;
                        case 2:
                            // Progress is read as a percentage: 75 becomes opacity 0.75.
                            crossHairFragment.config.setOpacity(i / 100.0f);
                            crossHairFragment.refreshUi();
                            crossHairFragment.saveConfig();
                            return;
                        case 3:
                            // Progress is centered so that 50 means no offset
                            int offsetX = i - 50;
                            // For example, progress 30 gives offset -20, and 80 gives +30.
                            crossHairFragment.config.setOffsetX(offsetX);
                            // Offset changes update only their own label, instead of calling
                            // refreshUi as the other settings do.
                            crossHairFragment.offsetXText.setText(crossHairFragment.getString(R.string.offset_x_format, Integer.valueOf(offsetX)));
                            crossHairFragment.saveConfig();
                            return;
                        default:
                            // Same centering as X: progress 50 is 0, and progress 0 is -50.
                            int offsetY = i - 50;
                            crossHairFragment.config.setOffsetY(offsetY);
                            crossHairFragment.offsetYText.setText(crossHairFragment.getString(R.string.offset_y_format, Integer.valueOf(offsetY)));
                            crossHairFragment.saveConfig();
                            return;
                    }
                }
            default:
                ((FloatingWindowService) this.target).widthInput.setText(String.valueOf(i));
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        int i = this.mode;
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.mode) {
            case 0:
                // Mode 0 already saves on each change, so releasing the bar does nothing more.
                break;
            default:
                FloatingWindowService floatingWindowService = (FloatingWindowService) this.target;
                // Non-digits are stripped, so "1080 px" still parses. If either field has no
                // digits, or a digit string beyond int range, nothing runs.
                String widthDigits = floatingWindowService.widthInput.getText().toString().replaceAll("[^0-9]", "");
                String heightDigits = floatingWindowService.heightInput.getText().toString().replaceAll("[^0-9]", "");
                if (widthDigits.isEmpty() || heightDigits.isEmpty()) {
                    return;
                }
                String command;
                try {
                    // The parsed height and width are combined with "wm size " and "x" by
                    // concatMixed; parsing inside the try turns a NumberFormatException into a
                    // quiet return.
                    command = GameUtils.concatMixed(Integer.parseInt(heightDigits), "wm size ", Integer.parseInt(widthDigits), "x");
                } catch (NumberFormatException e) {
                    return;
                }
                // The command runs on a new single-thread executor, not on the listener's thread;
                // the executor ends once it has run.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(new BackgroundTask(2, floatingWindowService, new String[]{"sh", "-c", command}));
                executor.shutdown();
                return;
        }
    }
}
