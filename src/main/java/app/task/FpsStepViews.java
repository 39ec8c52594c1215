/*
 * A plain mutable holder. Every field is public and stays null until assigned, so any step that
 * reads a view or path must run after that field is set.
 */
package app.task;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import java.io.File;

/**
 * The views of the five-step 120 FPS dialog (without Shizuku), the game's profile file, and the
 * backup made in step 3.
 */
public final class FpsStepViews {
    public File profileFile;
    /**
     * Null until the step 3 backup path is assigned.
     */
    public String backupPath;
    public TextView step1Badge, step1Status;
    public View step1Indicator;
    public MaterialButton step1Button;
    public TextView step2Badge, step2Status;
    public View step2Indicator;
    public TextView step3Badge, step3Text;
    public View step3Indicator, step3Progress;
    public ProgressBar firstProgressBar;
    public TextView firstProgressText;
    public TextView step4Badge, step4Status;
    public View step4Indicator;
    public MaterialButton step4Button;
    public TextView step5Badge, step5Status;
    public MaterialButton step5Button;
    public View restoreContainer;
    public ProgressBar restoreProgress;
    public TextView restorePercent;
}
