/*
 * Sends one fixed error message to a PreviewCallback, always with a null first argument, chosen by
 * kind.
 */
package app.engagement;

public final class MessageRunnable implements Runnable {
    public final int kind;
    public final PreviewCallback callback;

    public MessageRunnable(PreviewCallback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void run() {
        int messageKind = this.kind;
        PreviewCallback target = this.callback;
        // Kind 0 means no draft is waiting, 1 an unavailable or expired preview, and any other
        // kind a network failure.
        switch (messageKind) {
            case 0:
                target.accept(null, "No draft is waiting. Send one from the console.");
                return;
            case 1:
                target.accept(null, "Preview unavailable or expired.");
                return;
            default:
                target.accept(null, "Network unavailable. Try again.");
                return;
        }
    }
}
