package app.task;

import app.dispatch.DelayedCallback;

public final class DelegatingRunnable implements Runnable {
    public final int mode;
    public final DelayedCallback delegate;

    public DelegatingRunnable(final DelayedCallback delegate, final int mode) {
        this.mode = mode;
        this.delegate = delegate;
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
