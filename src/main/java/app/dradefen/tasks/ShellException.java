package app.dradefen.tasks;

/**
 * A shell command could not be run, because Shizuku is not usable or the command failed.
 */
public final class ShellException extends Exception {
    public ShellException(String message) {
        super(message);
    }

    public ShellException(String message, Throwable cause) {
        super(message, cause);
    }
}
