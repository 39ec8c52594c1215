/*
 * Completion handler for a preview request, given the parsed campaign or null and a status
 * message. It always clears the activity's previewCall so another request can start. Only while
 * the activity is neither finishing nor destroyed does it show the message and, for a non-null
 * campaign, store and display it.
 */
package app.engagement;

import com.galmezo.dradefen.engagement.CampaignPreviewActivity;

import java.util.function.BiConsumer;

public final class PreviewCallback implements BiConsumer {
    public final CampaignPreviewActivity activity;

    public PreviewCallback(CampaignPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object result, Object status) {
        Campaign campaign = (Campaign) result;
        String message = (String) status;
        CampaignPreviewActivity activity = this.activity;
        activity.previewCall = null;
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.statusView.setText(message);
            if (campaign != null) {
                activity.campaign = campaign;
                activity.loadCampaign(campaign);
            }
        }
    }
}
