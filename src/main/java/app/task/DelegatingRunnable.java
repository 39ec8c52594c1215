package app.task;

import app.dispatch.DelayedCallback;

public final class DelegatingRunnable implements Runnable {
    public final int mode;
    public final DelayedCallback delegate;

    public DelegatingRunnable(final DelayedCallback delayedCallback, final int n) {
        this.mode = n;
        this.delegate = delayedCallback;
    }
    
    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                this.delegate.run();
                break;
            }
            default: {
                this.delegate.run();
                break;
            }
        }
    }
}
