package app.engagement;

import android.os.SystemClock;

import com.applovin.impl.n4_2;
import com.galmezo.dradefen.activity.DradeFenActivity;
import com.vungle.ads.internal.ui.VungleWebClient;

import java.util.HashSet;

import app.ui.listener.ItemHolder;
import app.dradefen.tasks.BackgroundTask;

/**
 * The kind value picks the job. What flag and target mean depends on that kind.
 */
public final class FlagRunnable implements Runnable {
    public final boolean flag;
    public final Object target;
    public final int kind;

    public FlagRunnable(Object target, boolean flag, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    public FlagRunnable(boolean flag, Object target, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.target = target;
    }

    @Override
    public final void run() {
        int runKind = this.kind;
        boolean enabled = this.flag;
        Object subject = this.target;
        switch (runKind) {
            case 0:
                String key = (String) subject;
                HashSet activeKeys = KeyTracker.instance.activeKeys;
                // Adding a key triggers a refresh at once. Removing one triggers no refresh and
                // pauses tracking for 2 s, measured on elapsedRealtime so wall-clock changes don't
                // affect it.
                if (enabled) {
                    activeKeys.add(key);
                    KeyTracker.instance.refresh();
                    return;
                }
                activeKeys.remove(key);
                KeyTracker.instance.pausedUntil = SystemClock.elapsedRealtime() + 2000;
                return;
            case 1:
                // Kinds 1 and 2 pass the flag and target on unchanged.
                n4_2.r((n4_2) subject, enabled);
                return;
            case 2:
                VungleWebClient.e(enabled, (VungleWebClient) subject);
                return;
            case 3:
                // Kind 3 and the default run the item's task only when the flag is set. Otherwise
                // they do nothing.
                BackgroundTask backgroundTask = ((ItemHolder) subject).config;
                int defaultIndex = DradeFenActivity.defaultIndex;
                if (enabled) {
                    backgroundTask.run();
                    return;
                }
                return;
            default:
                BackgroundTask backgroundTask2 = ((ItemHolder) subject).config;
                int defaultIndex2 = DradeFenActivity.defaultIndex;
                if (enabled) {
                    backgroundTask2.run();
                    return;
                }
                return;
        }
    }
}
