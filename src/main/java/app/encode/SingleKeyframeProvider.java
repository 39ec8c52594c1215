/*
 * Serves one fixed keyframe, the first of the given list, for every progress value, remembering
 * only the last progress passed to setProgressIfChanged.
 */
package app.encode;

import anim.Keyframe;

import java.util.List;

public final class SingleKeyframeProvider implements ProgressProvider {
    public final Keyframe keyframe;
    public float lastProgress = -1.0f;

    public SingleKeyframeProvider(List keyframes) {
        // An empty list fails here, and any later keyframes are ignored.
        keyframe = (Keyframe) keyframes.get(0);
    }

    @Override
    public final boolean setProgressIfChanged(float newProgress) {
        // Returns true when the value repeats; since lastProgress starts at -1, a first call with
        // any other value returns false.
        if (lastProgress == newProgress) {
            return true;
        }
        lastProgress = newProgress;
        return false;
    }

    @Override
    public final Keyframe getCurrentKeyframe() {
        return keyframe;
    }

    @Override
    public final boolean isFinished(float newProgress) {
        // The argument is ignored and only the keyframe's static flag matters.
        return !keyframe.isStatic();
    }

    @Override
    public final float getStartProgress() {
        return keyframe.getStartProgress();
    }

    @Override
    public final float getEndProgress() {
        return keyframe.getEndProgress();
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }
}
