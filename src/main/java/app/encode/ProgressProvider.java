/*
 * Contract for progress-range and keyframe queries, implemented by SingleKeyframeProvider and
 * DataMatrixEncoder.
 */
package app.encode;

import anim.Keyframe;

public interface ProgressProvider {
    float getEndProgress();

    boolean setProgressIfChanged(float progress);

    float getStartProgress();

    Keyframe getCurrentKeyframe();

    boolean isFinished(float progress);

    boolean isEmpty();
}
