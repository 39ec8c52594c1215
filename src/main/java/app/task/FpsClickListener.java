package app.task;

import android.view.View;

import com.galmezo.dradefen.R;
import com.galmezo.dradefen.fragment.FpsUnlockerFragment;

public final class FpsClickListener implements View.OnClickListener {

    public final int mode;
    public final FpsUnlockerFragment fragment;

    public FpsClickListener(FpsUnlockerFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                fragment.showConfirmSheet(new FpsActionRunnable(fragment, fragment.blackSkyName, fragment.blackSkyUrl,
                        fragment.blackSkySize, fragment.blackSkySwitch, 0));
                break;
            case 1:
                fragment.showDeleteDialog(fragment.blackSkyName);
                break;
            case 2:
                fragment.showConfirmSheet(new FpsActionRunnable(fragment, fragment.potatoName, fragment.potatoUrl,
                        fragment.potatoSize, fragment.potatoSkySwitch, 0));
                break;
            case 3:
                fragment.showDeleteDialog(fragment.potatoName);
                break;
            case 4:
                fragment.launchGame(fragment.packageName);
                break;
            case 5:
                fragment.showConfirmSheet(new FpsActionRunnable(fragment, fragment.soundMapName, fragment.soundMapUrl,
                        fragment.soundMapSize, fragment.soundMapSwitch, 0));
                break;
            case 6:
                fragment.showDeleteDialog(fragment.soundMapName);
                break;
            case 7:
                fragment.real120Switch.setChecked(false);
                FpsTask iniTask = new FpsTask(fragment, 14);
                fragment.showRewardDialog(iniTask);
                break;
            case 8:
                fragment.offlineBanner.setVisibility(View.GONE);
                View view = fragment.getView();
                if (view != null) {
                    view.findViewById(R.id.extra_features_header).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.extra_features_card).setVisibility(View.VISIBLE);
                }
                FpsUnlockerFragment.showShimmer(fragment.fps120Shimmer, fragment.fps120Row);
                FpsUnlockerFragment.showShimmer(fragment.soundShimmer, fragment.soundRow);
                FpsUnlockerFragment.showShimmer(fragment.skyBlackShimmer, fragment.skyBlackRow);
                FpsUnlockerFragment.showShimmer(fragment.potatoShimmer, fragment.potatoRow);
                
                // Show features shimmer
                View shimmer = fragment.extraFeaturesShimmer;
                if (shimmer != null) {
                    shimmer.setVisibility(View.VISIBLE);
                    fragment.extraFeaturesShimmer.startShimmer();
                }
                
                fragment.gameDetected = false;
                fragment.fetchFeatureConfig();
                break;
            case 9:
                fragment.showDeleteDialog(fragment.pendingPath);
                break;
            case 10:
                fragment.showToast(fragment.contactUrl);
                break;
            case 11:
                fragment.showToast(fragment.supportUrl);
                break;
            case 12:
                fragment.launchGame(fragment.packageName);
                break;
            case 13:
                if (android.os.Build.VERSION.SDK_INT <= 29) {
                    FpsTask vgpTask = new FpsTask(fragment, 12);
                    fragment.showRewardDialog(vgpTask);
                } else {
                    FpsTask vglTask = new FpsTask(fragment, 13);
                    fragment.showRewardDialog(vglTask);
                }
                break;
            case 14:
                fragment.startGameDataSync();
                break;
            default:
                fragment.showDeletePaksDialog();
                break;
        }
    }
}
