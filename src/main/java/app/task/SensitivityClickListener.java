/*
 * Handles the sensitivity screen's buttons by action code: a help sheet, moves between steps, the
 * calculation itself, and saving its result as a preset. The calculation reads four chip groups
 * and a device profile and turns them into a base camera value and a gyro base. It spreads both
 * over seven scopes, stores the two rows in the fragment's sensitivityTable and shows them with
 * explanation lines. The save action reads that table back, so it does nothing until a calculation
 * has run.
 */
package app.task;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.galmezo.dradefen.R;
import com.galmezo.dradefen.fragment.SensitivityFragment;
import app.device.Config;
import app.device.ConfigBuilder;
import app.device.DeviceProfile;
import app.engagement.ClickDispatcher;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class SensitivityClickListener implements View.OnClickListener {
    public final int action;
    public final SensitivityFragment fragment;

    public SensitivityClickListener(SensitivityFragment sensitivityFragment, int action) {
        this.action = action;
        this.fragment = sensitivityFragment;
    }

    @Override
    public final void onClick(View view) {
        // Codes 1 and 4 both go to step 2 and code 2 goes to step 1. Every code above 4 runs the
        // save branch.
        int action = this.action;
        SensitivityFragment sensitivityFragment = this.fragment;
        switch (action) {
            case 0:
                // Help sheet. The close button's ClickDispatcher with code 3 gets this dialog, and
                // ExpandBottomSheetListener is attached before show so it runs when the sheet
                // opens.
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(sensitivityFragment.requireContext(), R.style.askBottomShee);
                View helpView = LayoutInflater.from(sensitivityFragment.requireContext()).inflate(R.layout.bottom_sheet_sensitivity_help, null);
                bottomSheetDialog.setContentView(helpView);
                bottomSheetDialog.setOnShowListener(new ExpandBottomSheetListener());
                helpView.findViewById(R.id.btnCloseHelp).setOnClickListener(new ClickDispatcher(bottomSheetDialog, 3));
                bottomSheetDialog.show();
                return;
            case 1:
                sensitivityFragment.updateStepView(2);
                return;
            case 2:
                sensitivityFragment.updateStepView(1);
                return;
            case 3:
                // An unchecked group (id -1) falls to the last default of each chain: all_round,
                // two_thumb, intermediate and 60 fps.
                int rangeChipId = sensitivityFragment.binding.chipGroupRange.getCheckedChipId();
                String range = rangeChipId == R.id.chipRangeClose ? "close" : rangeChipId == R.id.chipRangeLong ? "long" : "all_round";
                int gripChipId = sensitivityFragment.binding.chipGroupGrip.getCheckedChipId();
                String grip = "two_thumb";
                if (gripChipId == R.id.chipGripOne) {
                    grip = "one_finger";
                } else if (gripChipId == R.id.chipGripClaw) {
                    grip = "claw";
                } else if (gripChipId == R.id.chipGripFour) {
                    grip = "four_finger";
                }
                int experienceChipId = sensitivityFragment.binding.chipGroupExperience.getCheckedChipId();
                String experience = "intermediate";
                if (experienceChipId == R.id.chipExpBeg) {
                    experience = "beginner";
                } else if (experienceChipId == R.id.chipExpPro) {
                    experience = "pro";
                }
                int fpsChipId = sensitivityFragment.binding.chipGroupFps.getCheckedChipId();
                int targetFps = fpsChipId == R.id.chipFps30 ? 30 : fpsChipId == R.id.chipFps90 ? 90 : fpsChipId == R.id.chipFps120 ? 120 : 60;
                // The profile is built for the chosen fps and kept on the fragment, where the
                // screen explanation line reads it later.
                DeviceProfile profile = DeviceProfile.fromContext(sensitivityFragment.requireContext(), targetFps);
                sensitivityFragment.deviceProfile = profile;
                // Long range lowers the value and close range raises it, and experience scales it.
                // Grip adds a fixed offset after all the multiplication.
                float rangeFactor = range.equals("long") ? 0.78f : range.equals("close") ? 1.25f : 1.0f;
                float gripOffset = grip.equals("four_finger") ? 10.0f : grip.equals("claw") ? 6.0f : grip.equals("one_finger") ? -6.0f : 0.0f;
                float experienceFactor = experience.equals("pro") ? 1.12f : experience.equals("beginner") ? 0.88f : 1.0f;
                float height = profile.height;
                float density = profile.density;
                float width = profile.width;
                // pixels per millimetre; 15.748032 corresponds to a 400 dpi reference screen
                float pixelsPerMm = density / 25.4f;
                // Screens denser than the reference give a factor below 1: density 480 gives 18.90
                // px/mm, and 15.748 / 18.90 = 0.833. A non-positive density gives 1.
                float sizeFactor = 15.748032f / (pixelsPerMm <= 0.0f ? 15.748032f : pixelsPerMm);
                float longSide = Math.max(width, height);
                float shortSide = Math.min(width, height);
                // aspect ratio relative to 16:9
                float aspectFactor = (shortSide > 0.0f ? longSide / shortSide : 1.7777778f) / 1.7777778f;
                float refreshRate = profile.refreshRate;
                // Rates up to 60 Hz give 1, and 120 Hz gives 0.5^0.18 = 0.883.
                float refreshFactor = (float) Math.pow(60.0f / Math.max(60.0f, refreshRate), 0.18d);
                float fps = profile.sourceId;
                float gyroBase = 120.0f;
                float fpsGap = 120.0f - fps;
                // The fps comes from the profile's sourceId. Its gap below 120, clamped to 0..90,
                // adds up to 11.7%: 60 fps gives 60 x 0.0013 = 0.078, and 120 fps or more gives 0.
                float fpsBoost = (fpsGap < 0.0f ? 0.0f : fpsGap > 90.0f ? 90.0f : fpsGap) * 0.0013f;
                // Diagonals above 6 lower the gyro: 6.5 gives sqrt(6 / 6.5) = 0.961. Any diagonal
                // below 1 counts as 1.
                float diagonalFactor = (float) Math.sqrt(6.0f / Math.max(profile.diagonal, 1.0f));
                // Worked case with the size, aspect and refresh factors at 1, average range and
                // experience, two-thumb grip and 60 fps: 62.5 x 1.078 = 67.4 with no grip offset.
                // The result is then clamped to 12..95.
                float rawSens = (sizeFactor * 62.5f * aspectFactor * refreshFactor * (fpsBoost + 1.0f) * (rangeFactor * experienceFactor)) + gripOffset;
                float baseSens = rawSens < 12.0f ? 12.0f : rawSens > 95.0f ? 95.0f : rawSens;
                // Continuing the example with a 6.5 diagonal: 67.4 x 3.45 x 0.961 = 223.4. That is
                // inside the 120..420 clamp below, so gyroBase becomes 223.4.
                float rawGyro = baseSens * 3.45f * diagonalFactor;
                if (rawGyro < gyroBase) {
                    gyroBase = 120.0f;
                } else if (rawGyro > 420.0f) {
                    gyroBase = 420.0f;
                } else {
                    gyroBase = rawGyro;
                }
                int[] cameraValues = new int[7];
                int[] gyroValues = new int[7];
                float[] scaleFactors = com.galmezo.dradefen.util.UeSaveUtils.scaleFactors;
                // one value per scope, falling off with the log of its zoom factor
                for (int index = 0; index < 7; index++) {
                    // A scale factor of 1 has log 0 and curve 1, so that scope gets the base
                    // values: camera 67 and gyro 223 in the example. A factor of 4 gives ln 4 =
                    // 1.386 and a camera curve of 1 / 1.859 = 0.538, and scopes of 4 and above are
                    // cut a further 5%, giving 67.4 x 0.511 = 34.
                    double logScale = java.lang.Math.log(scaleFactors[index]);
                    float cameraCurve = (float) (1.0 / ((logScale * 0.62d) + 1.0d));
                    float gyroCurve = (float) (1.0 / ((logScale * 0.52d) + 1.0d));
                    float scale = scaleFactors[index];
                    int cameraRound = Math.round(baseSens * (scale >= 4.0f ? cameraCurve * 0.95f : cameraCurve));
                    // Each camera value is clamped to 5..100 and each gyro value to 40..400, a
                    // narrower upper limit than gyroBase's 420.
                    cameraValues[index] = cameraRound < 5 ? 5 : cameraRound > 100 ? 100 : cameraRound;
                    int gyroRound = Math.round(gyroCurve * gyroBase);
                    gyroValues[index] = gyroRound < 40 ? 40 : gyroRound > 400 ? 400 : gyroRound;
                }
                // Row 0 holds camera values and row 1 holds gyro values, both in scaleFactors
                // order. The save branch reads them back by the same index.
                int[][] table = {cameraValues, gyroValues};
                sensitivityFragment.sensitivityTable = table;
                int[] cameraRow = table[0];
                int[] gyroRow = table[1];
                sensitivityFragment.binding.tvResultTitle.setText(sensitivityFragment.getString(R.string.ai_sens_result_title, new Object[]{android.os.Build.MODEL}));
                int[] cameraViewIds = {R.id.tvCam0, R.id.tvCam1, R.id.tvCam2, R.id.tvCam3, R.id.tvCam4, R.id.tvCam5, R.id.tvCam6};
                int[] gyroViewIds = {R.id.tvGyro0, R.id.tvGyro1, R.id.tvGyro2, R.id.tvGyro3, R.id.tvGyro4, R.id.tvGyro5, R.id.tvGyro6};
                int row = 0;
                // Fills the seven camera text views and the seven gyro text views pairwise, using
                // the same index as the table.
                while (row < 7) {
                    ((TextView) sensitivityFragment.binding.root.findViewById(cameraViewIds[row])).setText(String.valueOf(cameraRow[row]));
                    ((TextView) sensitivityFragment.binding.root.findViewById(gyroViewIds[row])).setText(String.valueOf(gyroRow[row]));
                    row++;
                }
                // In the explanation lines, the screen line shows the profile's diagonal and
                // rounded density, and the all-round range line quotes the first camera value.
                // Each grip has its own line, with two-thumb as the fallback.
                sensitivityFragment.binding.tvWhyScreen.setText("• " + sensitivityFragment.getString(R.string.ai_sens_why_screen, new Object[]{Float.valueOf(sensitivityFragment.deviceProfile.diagonal), Integer.valueOf(Math.round(sensitivityFragment.deviceProfile.density))}));
                TextView rangeView = sensitivityFragment.binding.tvWhyRange;
                StringBuilder rangeText = new StringBuilder("• ");
                rangeText.append(range.equals("long") ? sensitivityFragment.getString(R.string.ai_sens_why_range_long) : range.equals("close") ? sensitivityFragment.getString(R.string.ai_sens_why_range_close) : sensitivityFragment.getString(R.string.ai_sens_why_range_all, new Object[]{Integer.valueOf(cameraRow[0])}));
                rangeView.setText(rangeText.toString());
                TextView gripView = sensitivityFragment.binding.tvWhyGrip;
                StringBuilder gripText = new StringBuilder("• ");
                gripText.append(grip.equals("four_finger") ? sensitivityFragment.getString(R.string.ai_sens_why_grip_four) : grip.equals("claw") ? sensitivityFragment.getString(R.string.ai_sens_why_grip_claw) : grip.equals("one_finger") ? sensitivityFragment.getString(R.string.ai_sens_why_grip_one) : sensitivityFragment.getString(R.string.ai_sens_why_grip_two));
                gripView.setText(gripText.toString());
                // Switches to the result step only after every view is filled.
                sensitivityFragment.updateStepView(3);
                return;
            case 4:
                sensitivityFragment.updateStepView(2);
                return;
            default:
                // Null until case 3 has run; in that case the click does nothing.
                int[][] savedTable = sensitivityFragment.sensitivityTable;
                if (savedTable != null) {
                    int[] cameraSaved = savedTable[0];
                    int[] gyroSaved = savedTable[1];
                    ConfigBuilder configBuilder = new ConfigBuilder();
                    // Name and description both use the same title string with the device model.
                    configBuilder.name = sensitivityFragment.getString(R.string.ai_sens_result_title, new Object[]{android.os.Build.MODEL});
                    configBuilder.description = sensitivityFragment.getString(R.string.ai_sens_result_title, new Object[]{android.os.Build.MODEL});
                    // Camera values and gyro values go in scope order.
                    configBuilder.cameraNoScope = cameraSaved[0];
                    configBuilder.cameraRedDot = cameraSaved[1];
                    configBuilder.camera2x = cameraSaved[2];
                    configBuilder.camera3x = cameraSaved[3];
                    configBuilder.camera4x = cameraSaved[4];
                    configBuilder.camera6x = cameraSaved[5];
                    configBuilder.camera8x = cameraSaved[6];
                    configBuilder.gyroNoScope = gyroSaved[0];
                    configBuilder.gyroRedDot = gyroSaved[1];
                    configBuilder.gyro2x = gyroSaved[2];
                    configBuilder.gyro3x = gyroSaved[3];
                    configBuilder.gyro4x = gyroSaved[4];
                    configBuilder.gyro6x = gyroSaved[5];
                    configBuilder.gyro8x = gyroSaved[6];
                    // Applies the built config as a preset, then selects the first tab. A missing
                    // tab is skipped, but a tab with no parent layout throws
                    // IllegalArgumentException.
                    sensitivityFragment.calculateForPreset(new Config(configBuilder));
                    TabLayout.Tab tab = sensitivityFragment.binding.tabLayout.getTabAt(0);
                    if (tab != null) {
                        TabLayout parent = tab.parent;
                        if (parent != null) {
                            parent.selectTab(tab, true);
                            return;
                        } else {
                            throw new IllegalArgumentException("Tab not attached to a TabLayout");
                        }
                    }
                    return;
                }
                return;
        }
    }
}
