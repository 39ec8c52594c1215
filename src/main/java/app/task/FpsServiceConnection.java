package app.task;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.galmezo.dradefen.fragment.FpsUnlockerFragment;

import app.download.service.DownloadBinder;

public final class FpsServiceConnection implements ServiceConnection {
    public final int mode;
    public final Object target;

    public FpsServiceConnection(final Object target, final int mode) {
        this.mode = mode;
        this.target = target;
    }
    
    @Override
    public final void onServiceConnected(final ComponentName componentName, final IBinder binder) {
        switch (this.mode) {
            case 0: {
                final FpsUnlockerFragment fragment = (FpsUnlockerFragment) target;
                fragment.downloadService = ((DownloadBinder)binder).service;
                fragment.runDeferredResume();
                final String pendingPakName = fragment.pendingPakName;
                if (pendingPakName != null && fragment.pollTask == null) {
                    fragment.startPolling(pendingPakName, fragment.pendingPakSize, fragment.pendingSwitch);
                    break;
                }
                break;
            }
        }
    }
    
    @Override
    public final void onServiceDisconnected(final ComponentName componentName) {
        switch (this.mode) {
            case 0: {
                ((FpsUnlockerFragment)this.target).downloadService = null;
                break;
            }
        }
    }
}
