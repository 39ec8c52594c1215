/*
 * Handles clicks on the controls of a FloatingWindowService, with the action code fixed at
 * construction choosing the behavior. Action 0 toggles the content view and keeps the
 * contentVisible flag in step with it, action 1 stops the service, and any other value resets the
 * display size by a shell command run through BackgroundTask.
 */
package app.dradefen.tasks;

import android.view.View;

import com.galmezo.dradefen.FloatingWindowService;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class FloatingWindowClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final FloatingWindowService service;

    public FloatingWindowClickListener(FloatingWindowService floatingWindowService, int action) {
        this.action = action;
        this.service = floatingWindowService;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        FloatingWindowService floatingWindowService = this.service;
        switch (action) {
            case 0:
                // The next click reads only this flag to choose which way to toggle, so it must
                // always be updated together with the view's visibility.
                if (floatingWindowService.contentVisible) {
                    floatingWindowService.contentView.setVisibility(8);
                    floatingWindowService.contentVisible = false;
                    return;
                } else {
                    floatingWindowService.contentView.setVisibility(0);
                    floatingWindowService.contentVisible = true;
                    return;
                }
            case 1:
                floatingWindowService.stopSelf();
                return;
            default:
                String[] command = new String[]{"sh", "-c", "wm size reset"};
                // The shell command runs through BackgroundTask case 2 on its own executor, so the
                // click does not wait for the process. The executor ends once the command has run.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(new BackgroundTask(2, floatingWindowService, command));
                executor.shutdown();
                return;
        }
    }
}
