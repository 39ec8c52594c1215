package app.task;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.widget.SwitchCompat;

import com.applovin.impl.e3_2;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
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

    public AdLoadRunnable(MaxFullscreenAdImpl.b_2 target, MaxAd item, boolean flag, e3_2 file, MaxError error) {
        this.mode = 1;
        this.target = target;
        this.item = item;
        this.flag = flag;
        this.file = file;
        this.error = error;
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
            default: {
                MaxFullscreenAdImpl.b_2 listener = (MaxFullscreenAdImpl.b_2) target;
                MaxAd ad = (MaxAd) item;
                e3_2 impl = (e3_2) file;
                MaxError maxError = (MaxError) error;
                MaxFullscreenAdImpl.b_2.e(listener, ad, flag, impl, maxError);
                break;
            }
        }
    }
}
