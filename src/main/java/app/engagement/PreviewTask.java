/*
 * Runs an action on the preview activity chosen by mode. Mode 0 redraws the current campaign, and
 * mode 1 drops it and rebuilds the layout. Any other mode also closes an open preview and reports
 * that the code expired.
 */
package app.engagement;

import com.galmezo.dradefen.R;
import com.galmezo.dradefen.engagement.CampaignPreviewActivity;

public final class PreviewTask implements Runnable {
    public final int mode;
    public final CampaignPreviewActivity activity;

    public PreviewTask(CampaignPreviewActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                CampaignPreviewActivity activity = this.activity;
                activity.loadCampaign(activity.campaign);
                return;
            case 1:
                CampaignPreviewActivity activity2 = this.activity;
                activity2.campaign = null;
                activity2.buildLayout();
                return;
            default:
                CampaignPreviewActivity activity3 = this.activity;
                // The open preview is dismissed before its reference is cleared, so it is not left
                // on screen without a handle. The null check makes a repeated run harmless.
                DismissibleDialogHolder dismissibleDialogHolder = activity3.activePreview;
                if (dismissibleDialogHolder != null) {
                    dismissibleDialogHolder.dismiss();
                    activity3.activePreview = null;
                }
                activity3.campaign = null;
                activity3.buildLayout();
                activity3.statusView.setText(R.string.engagement_code_expired);
                return;
        }
    }
}
