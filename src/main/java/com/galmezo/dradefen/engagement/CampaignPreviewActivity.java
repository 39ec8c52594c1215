/*
 * Shows a random preview code with a ten-minute lifetime and renders a previewed engagement
 * campaign into a container below a fixed top bar. onCreate builds the bar and container, restores
 * or generates the code, and then buildLayout fills the container with the code panel. The code,
 * its expiry and the campaign's JSON are kept across recreation through the saved-state bundle.
 * loadCampaign swaps the panel for the campaign view and schedules a task for the moment the code
 * expires. onStop cancels the pending network call, and onDestroy also clears scheduled tasks and
 * dismisses the shown preview.
 */
package com.galmezo.dradefen.engagement;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.engagement.Campaign;
import app.engagement.DismissibleDialogHolder;
import app.engagement.EngagementCampaignView;
import app.engagement.FeedManager;
import app.engagement.PreviewClickListener;
import app.engagement.PreviewTask;

import com.galmezo.dradefen.R;
import com.galmezo.dradefen.util.EdgeToEdgeUtils;
import com.galmezo.dradefen.util.ServerOverride;
import com.galmezo.dradefen.util.UeSaveUtils;

import config.ConfigParser;

import java.security.SecureRandom;
import java.util.Locale;

import okhttp3.Call;

/** Shows a short-lived preview code and renders a previewed engagement campaign. */
public final class CampaignPreviewActivity extends AppCompatActivity {
    public static final int DEFAULT_MODE = 0;
    public final String BASE_URL = "https://preview.example/app/";
    /**
     * Main-thread handler that holds the expiry task; loadCampaign and onDestroy clear everything
     * posted to it, so anything else posted here would be dropped along with it.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public FeedManager store;
    public FrameLayout previewContainer;
    public TextView codeView;
    public TextView statusView;
    public Campaign campaign;
    public String code;
    /**
     * Expiry time in epoch milliseconds, compared against System.currentTimeMillis().
     */
    public long expiresAt;
    public Call previewCall;
    /**
     * Holder returned by EngagementCampaignView.show; it is dismissed before a new campaign is
     * shown and when the activity is destroyed.
     */
    public DismissibleDialogHolder activePreview;

    @Override
    public final void attachBaseContext(Context newBase) { super.attachBaseContext(UeSaveUtils.createLocalizedContext(newBase, UeSaveUtils.getLanguageCode(newBase))); }

    /**
     * Converts dp to pixels and rounds to the nearest pixel; for example, at density 2.75, 20 dp
     * gives 55 px and 64 dp gives 176 px.
     */
    public final int dpToPx(int dp) { float density = getResources().getDisplayMetrics().density; return Math.round(dp * density); }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created first because restoring a saved campaign needs store.contract.
        store = new FeedManager(this);

        android.widget.LinearLayout root = new android.widget.LinearLayout(this);
        root.setOrientation(android.widget.LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFF1C1922); // Dark background

        android.widget.LinearLayout topArea = new android.widget.LinearLayout(this);
        topArea.setGravity(android.view.Gravity.CENTER_VERTICAL);
        topArea.setPadding(dpToPx(20), 0, dpToPx(20), 0);

        TextView brandSignature = new TextView(this);
        brandSignature.setText("DRADEFEN");
        brandSignature.setTextColor(0xffa7ced4);
        brandSignature.setTextSize(18f);
        brandSignature.setLetterSpacing(0.0556f);
        // Zero width with weight 1 makes the brand text take the leftover width, which pushes the
        // header title to the right edge.
        android.widget.LinearLayout.LayoutParams brandParams = new android.widget.LinearLayout.LayoutParams(0, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        topArea.addView(brandSignature, brandParams);

        TextView headerTitle = new TextView(this);
        headerTitle.setText(R.string.engagement_preview);
        headerTitle.setTextColor(0xffbfb6cb);
        headerTitle.setTextSize(11f);
        topArea.addView(headerTitle);

        android.widget.LinearLayout.LayoutParams topParams = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, dpToPx(64));
        root.addView(topArea, topParams);

        previewContainer = new FrameLayout(this);
        previewContainer.setId(R.id.engagement_preview_canvas);
        // Zero height with weight 1 gives the container all height left below the 64 dp top bar.
        android.widget.LinearLayout.LayoutParams previewParams = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f);
        root.addView(previewContainer, previewParams);

        setContentView(root);
        EdgeToEdgeUtils.setupEdgeToEdge(this);

        // A missing "expires" key reads as 0, which is already in the past, so the check below
        // generates a fresh code.
        if (savedInstanceState != null) {
            code = savedInstanceState.getString("code");
            expiresAt = savedInstanceState.getLong("expires");
            String savedCampaign = savedInstanceState.getString("campaign");
            if (savedCampaign != null) campaign = Campaign.parse(ConfigParser.parseString(savedCampaign).getAsJsonObject(), store.contract);
        }
        // A restored code that has already expired is replaced, while a restored campaign is kept.
        if (code == null || expiresAt <= System.currentTimeMillis()) generateCode();
        // Runs after the code is settled so that codeView shows the current value.
        buildLayout();
        // Posted to the container rather than run directly, so the task runs on the main thread
        // after onCreate returns.
        if (campaign != null) previewContainer.post(new PreviewTask(this, 0));
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("code", code);
        outState.putLong("expires", expiresAt);
        // The campaign is saved as its JSON text, and onCreate rebuilds it through ConfigParser
        // and Campaign.parse.
        if (campaign != null) outState.putString("campaign", campaign.json.toString());
    }

    /**
     * Clears the container, which also removes any shown campaign view, and rebuilds the code
     * panel; codeView and statusView are replaced with new views on each call.
     */
    public final void buildLayout() {
        previewContainer.setVisibility(View.VISIBLE);
        previewContainer.removeAllViews();

        android.widget.LinearLayout row = new android.widget.LinearLayout(this);
        row.setOrientation(android.widget.LinearLayout.VERTICAL);
        row.setPadding(dpToPx(20), dpToPx(20), dpToPx(20), dpToPx(20));

        TextView title = new TextView(this);
        title.setText(R.string.engagement_preview_help);
        title.setTextColor(0xffeee7f6);
        row.addView(title);

        codeView = new TextView(this);
        codeView.setText(code);
        codeView.setTextIsSelectable(true);
        codeView.setTextColor(0xffd4b4ff);
        codeView.setTextSize(13f);
        row.addView(codeView);

        Button copy = new Button(this);
        copy.setText(R.string.engagement_copy_code);
        // The three buttons share one listener class and differ only in the integer passed.
        copy.setOnClickListener(new PreviewClickListener(this, 0));
        row.addView(copy);

        Button check = new Button(this);
        check.setText(R.string.engagement_check_preview);
        check.setOnClickListener(new PreviewClickListener(this, 1));
        row.addView(check);

        Button newCode = new Button(this);
        newCode.setText(R.string.engagement_new_code);
        newCode.setOnClickListener(new PreviewClickListener(this, 2));
        row.addView(newCode);

        statusView = new TextView(this);
        statusView.setTextColor(0xffc8bed9);
        row.addView(statusView);

        // The panel is wrapped in a ScrollView so it can scroll when it is taller than the
        // container.
        ScrollView scroll = new ScrollView(this);
        scroll.addView(row);
        previewContainer.addView(scroll, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public final void generateCode() {
        // 32 random bytes become 64 lowercase hex characters; masking with 0xff turns a signed
        // byte such as -1 into 255, which prints as "ff".
        byte[] bytes = new byte[32];
        new SecureRandom().nextBytes(bytes);
        StringBuilder output = new StringBuilder(64);
        for (int i = 0; i < bytes.length; i++) output.append(String.format(Locale.ROOT, "%02x", bytes[i] & 0xff));
        code = output.toString();
        // 10 * 60 * 1000 = 600000 ms, so the code lasts ten minutes.
        expiresAt = System.currentTimeMillis() + 10 * 60 * 1000L;
    }

    /**
     * Replaces whatever the container holds with a view for the given campaign, built with the
     * current language and the base URL passed through ServerOverride.
     */
    public final void loadCampaign(Campaign next) {
        if (activePreview != null) {
            activePreview.dismiss();
            activePreview = null;
        }
        previewContainer.removeAllViews();
        EngagementCampaignView host = new EngagementCampaignView(this, store.contract, next, UeSaveUtils.getLanguageCode(this), true, ServerOverride.url(BASE_URL));
        activePreview = host.show(previewContainer, new PreviewTask(this, 1));
        // Clears any earlier expiry task so that only one is pending, then schedules a new one for
        // the remaining lifetime of the code; an already expired code gives the minimum delay of 1
        // ms.
        mainHandler.removeCallbacksAndMessages(null);
        mainHandler.postDelayed(new PreviewTask(this, 2), Math.max(1L, expiresAt - System.currentTimeMillis()));
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Cancels the in-flight call when the screen stops and clears the reference so it is not
        // cancelled twice.
        if (previewCall != null) {
            previewCall.cancel();
            previewCall = null;
        }
    }

    @Override
    public final void onDestroy() {
        // Removes the pending expiry task so it cannot run after destruction.
        mainHandler.removeCallbacksAndMessages(null);
        if (previewCall != null) previewCall.cancel();
        if (activePreview != null) {
            activePreview.dismiss();
            activePreview = null;
        }
        super.onDestroy();
    }
}
