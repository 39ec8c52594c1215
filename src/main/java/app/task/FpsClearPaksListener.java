/*
 * Dialog button handler that starts background work on a game's Saved/Paks directory. It acts only
 * if the fragment is attached and still on the same game slot. While the fragment is busy or
 * already processing, it shows a please-wait toast instead. Otherwise it marks the fragment as
 * processing, posts a working toast, and starts a new thread running TaskRunnable mode 0 with the
 * slot, directory, application context and a main-thread handler.
 */
package app.task;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import app.util2.GameUtils;

import com.galmezo.dradefen.R;
import com.galmezo.dradefen.fragment.FpsUnlockerFragment;

import java.io.File;

public final class FpsClearPaksListener implements DialogInterface.OnClickListener {
    public final FpsUnlockerFragment fragment;
    public final int slot;

    public FpsClearPaksListener(FpsUnlockerFragment fpsUnlockerFragment, int i) {
        this.fragment = fpsUnlockerFragment;
        this.slot = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        FpsUnlockerFragment fpsUnlockerFragment = this.fragment;
        // The slot check ignores a click from a dialog opened for a game that is no longer
        // selected.
        if (fpsUnlockerFragment.isAdded() && fpsUnlockerFragment.gameId == this.slot) {
            if (fpsUnlockerFragment.isBusy() || fpsUnlockerFragment.processing) {
                Toast.makeText(fpsUnlockerFragment.requireContext(), R.string.label_please_wait, 0).show();
                return;
            }
            int slot = this.slot;
            Context applicationContext = fpsUnlockerFragment.requireContext().getApplicationContext();
            File file = new File(GameUtils.dataPath(slot), "Saved/Paks");
            // A handler on the main looper is created here so the worker thread has a way to post
            // back to the UI.
            Handler handler = new Handler(Looper.getMainLooper());
            // processing is set before the thread starts, so a second click meanwhile gets the
            // wait toast instead of starting another worker.
            fpsUnlockerFragment.processing = true;
            fpsUnlockerFragment.postToast(handler, R.string.game_delete_paks_working);
            new Thread(new TaskRunnable(fpsUnlockerFragment, slot, file, applicationContext, handler, 0)).start();
        }
    }
}
