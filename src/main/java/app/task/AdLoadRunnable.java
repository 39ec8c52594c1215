package app.task;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.widget.SwitchCompat;

import com.galmezo.dradefen.fragment.FpsUnlockerFragment;

import java.io.File;

public final class AdLoadRunnable implements Runnable {
    public final int mode;
    
    public AdLoadRunnable(FpsUnlockerFragment fragment, FpsToggleController holder, File outputFile, SwitchCompat switchView, boolean offline) {
        this.mode = 0;
        this.target = fragment;
        this.item = holder;
        this.file = outputFile;
        this.error = switchView;
        this.flag = offline;
    }

    public final Object target;
    public final Object item;
    public final Object file;
    
    public final Object error;
    public final boolean flag;
    
    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                FpsUnlockerFragment fragment = (FpsUnlockerFragment) target;
                FpsToggleController holder = (FpsToggleController) item;
                File outputFile = (File) file;
                SwitchCompat switchView = (SwitchCompat) error;
                final boolean installNoRecoil = fragment.installNoRecoilFiles(holder, outputFile, holder.secondFileUrl.isEmpty() ? null : fragment.noRecoilSecondFile(holder));
                new Handler(Looper.getMainLooper()).post(new FpsUnlockerCheckRunnable(fragment, installNoRecoil, switchView, flag));
                break;
            }
        }
    }
}
