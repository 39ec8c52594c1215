package app.task;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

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
                FpsUnlockerFragment f1 = fragment;
                String content1Name = f1.blackSkyName;
                String content1FileUrl = f1.blackSkyUrl;
                int content1Size = f1.blackSkySize;
                SwitchCompat content1Switch = f1.blackSkySwitch;
                FpsActionRunnable content1Action = new FpsActionRunnable(f1, content1Name, content1FileUrl, content1Size, content1Switch, 0);
                f1.showConfirmSheet(content1Action);
                break;
            case 1:
                FpsUnlockerFragment f2 = fragment;
                f2.showDeleteDialog(f2.blackSkyName);
                break;
            case 2:
                FpsUnlockerFragment f3 = fragment;
                String contentName = f3.potatoName;
                String contentFileUrl = f3.potatoUrl;
                int contentSize = f3.potatoSize;
                SwitchCompat contentSwitch = f3.potatoSkySwitch;
                FpsActionRunnable contentAction = new FpsActionRunnable(f3, contentName, contentFileUrl, contentSize, contentSwitch, 0);
                f3.showConfirmSheet(contentAction);
                break;
            case 3:
                FpsUnlockerFragment f4 = fragment;
                f4.showDeleteDialog(f4.potatoName);
                break;
            case 4:
                FpsUnlockerFragment f5 = fragment;
                f5.launchGame(f5.packageName);
                break;
            case 5:
                FpsUnlockerFragment f6 = fragment;
                String lockFileName = f6.soundMapName;
                String lockFileUrl = f6.soundMapUrl;
                int lockFileSize = f6.soundMapSize;
                SwitchCompat lockSwitch = f6.soundMapSwitch;
                FpsActionRunnable lockAction = new FpsActionRunnable(f6, lockFileName, lockFileUrl, lockFileSize, lockSwitch, 0);
                f6.showConfirmSheet(lockAction);
                break;
            case 6:
                FpsUnlockerFragment f7 = fragment;
                f7.showDeleteDialog(f7.soundMapName);
                break;
            case 7:
                FpsUnlockerFragment f8 = fragment;
                f8.real120Switch.setChecked(false);
                FpsTask iniTask = new FpsTask(f8, 14);
                f8.showRewardDialog(iniTask);
                break;
            case 8:
                FpsUnlockerFragment f9 = fragment;
                f9.offlineBanner.setVisibility(View.GONE);
                View view = f9.getView();
                if (view != null) {
                    view.findViewById(R.id.extra_features_header).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.extra_features_card).setVisibility(View.VISIBLE);
                }
                FpsUnlockerFragment.showShimmer(f9.fps120Shimmer, f9.fps120Row);
                FpsUnlockerFragment.showShimmer(f9.soundShimmer, f9.soundRow);
                FpsUnlockerFragment.showShimmer(f9.skyBlackShimmer, f9.skyBlackRow);
                FpsUnlockerFragment.showShimmer(f9.potatoShimmer, f9.potatoRow);
                
                // Show features shimmer
                View shimmer = f9.extraFeaturesShimmer;
                if (shimmer != null) {
                    shimmer.setVisibility(View.VISIBLE);
                    f9.extraFeaturesShimmer.startShimmer();
                }
                
                f9.gameDetected = false;
                f9.fetchFeatureConfig();
                break;
            case 9:
                FpsUnlockerFragment f10 = fragment;
                f10.showDeleteDialog(f10.pendingPath);
                break;
            case 10:
                FpsUnlockerFragment f11 = fragment;
                f11.showToast(f11.contactUrl);
                break;
            case 11:
                FpsUnlockerFragment f12 = fragment;
                f12.showToast(f12.supportUrl);
                break;
            case 12:
                FpsUnlockerFragment f13 = fragment;
                f13.launchGame(f13.packageName);
                break;
            case 13:
                FpsUnlockerFragment f14 = fragment;
                if (android.os.Build.VERSION.SDK_INT <= 29) {
                    FpsTask vgpTask = new FpsTask(f14, 12);
                    f14.showRewardDialog(vgpTask);
                } else {
                    FpsTask vglTask = new FpsTask(f14, 13);
                    f14.showRewardDialog(vglTask);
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
