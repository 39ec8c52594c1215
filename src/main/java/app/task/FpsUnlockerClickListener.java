package app.task;

import android.view.View;

import com.galmezo.dradefen.fragment.FpsUnlockerFragment;

/**
 * Code 0 opens the controller's tutorial link; any other code shows its message.
 */
public final class FpsUnlockerClickListener implements View.OnClickListener {
    public final int action;
    public final FpsUnlockerFragment fragment;
    public final FpsToggleController controller;

    public FpsUnlockerClickListener(FpsUnlockerFragment fpsUnlockerFragment, FpsToggleController fpsToggleController, int action) {
        this.action = action;
        this.fragment = fpsUnlockerFragment;
        this.controller = fpsToggleController;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                FpsUnlockerFragment fpsUnlockerFragment = this.fragment;
                // getClass() throws if the fragment is null, before the link is opened.
                fpsUnlockerFragment.getClass();
                fpsUnlockerFragment.openLink(this.controller.tutorialUrl);
                return;
            default:
                FpsUnlockerFragment otherFragment = this.fragment;
                otherFragment.getClass();
                otherFragment.showToast(this.controller.message);
                return;
        }
    }
}
