package adstate;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Which full-screen ads are on screen, so that nothing else is shown over them.
 */
public final class AdShowState {
    public static final Set<String> showing = Collections.synchronizedSet(new HashSet<>());

    private AdShowState() {
    }

    public static void setShowing(String format, boolean shown) {
        if (shown) {
            showing.add(format);
        } else {
            showing.remove(format);
        }
    }

    public static boolean isAnyShowing() {
        return !showing.isEmpty();
    }
}
