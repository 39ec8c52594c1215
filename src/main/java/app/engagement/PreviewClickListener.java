/*
 * Handles the preview screen's clicks according to mode. Mode 0 copies the current code to the
 * clipboard, mode 1 requests the campaign for that code from the server, and any other mode issues
 * a fresh code. The request path shares activity.previewCall with PreviewCallback: it is set here
 * and cleared when the response arrives, so only one request runs at a time.
 */
package app.engagement;

import com.galmezo.dradefen.R;
import com.galmezo.dradefen.engagement.CampaignPreviewActivity;
import com.galmezo.dradefen.util.ServerOverride;

import network.HttpCallback;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import java.util.function.BiConsumer;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class PreviewClickListener implements View.OnClickListener {
    public final int mode;
    public final CampaignPreviewActivity activity;

    public PreviewClickListener(CampaignPreviewActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        CampaignPreviewActivity activity = this.activity;
        switch (mode) {
            case 0:
                ((ClipboardManager) activity.getSystemService("clipboard")).setPrimaryClip(
                        ClipData.newPlainText("Temporary campaign preview code", activity.code));
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(activity, R.string.engagement_copied, 0).show();
                return;
            case 1:
                // Taps while a request is pending are ignored.
                if (activity.previewCall == null) {
                    // An expired code is replaced instead of sent, and the user is told it
                    // expired. No request is made on that tap.
                    if (System.currentTimeMillis() >= activity.expiresAt) {
                        activity.generateCode();
                        activity.codeView.setText(activity.code);
                        activity.statusView.setText(R.string.engagement_code_expired);
                        return;
                    }
                    activity.statusView.setText(R.string.engagement_loading);
                    FeedManager feedManager = activity.store;
                    String code = activity.code;
                    // The code is sent as a bearer token in a POST with an empty JSON object body,
                    // and the outcome reaches PreviewCallback.
                    BiConsumer<Campaign, String> biConsumer = new PreviewCallback(activity);
                    Call call = feedManager.httpClient
                            .newCall(new Request.Builder().url(ServerOverride.url("https://api.example/engagement-preview.php"))
                                    .header("Authorization", "Bearer " + code).post(
                                            RequestBody.create(MediaType.parse("application/json"), "{}"))
                                    .build());
                    call.enqueue(new HttpCallback(feedManager, false, biConsumer, 5));
                    // Stored after enqueue so that the null check above blocks repeat taps until
                    // PreviewCallback clears it.
                    activity.previewCall = call;
                    return;
                }
                return;
            default:
                activity.generateCode();
                activity.codeView.setText(activity.code);
                activity.statusView.setText(R.string.engagement_preview_help);
                return;
        }
    }
}
