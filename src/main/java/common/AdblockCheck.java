package common;

import android.app.Activity;

import java.util.HashSet;

/**
 * What the tool screen's ad-block check needs: the screen, and the hosts whose reachability it
 * probes.
 */
public final class AdblockCheck {
    public final Activity activity;
    public final HashSet<String> hosts;

    public AdblockCheck(Activity activity, HashSet<String> hosts) {
        this.activity = activity;
        // The set is stored as given, so the check sees the caller's later changes to it.
        this.hosts = hosts;
    }
}
