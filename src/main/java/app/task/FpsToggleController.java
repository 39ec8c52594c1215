/*
 * Holds one pack's config entry as eight final fields that the constructor sets once; nothing is
 * checked here, so null URLs, empty text or a zero version or size are kept as passed.
 */
package app.task;

/**
 * One no-recoil pack of the FPS screen's feature config.
 */
public final class FpsToggleController {
    public final String id;
    public final String title;
    public final String fileUrl;
    public final String secondFileUrl;
    public final String tutorialUrl;
    public final String message;
    public final int version;
    public final long size;

    public FpsToggleController(String id, String title, String fileUrl, String secondFileUrl, String tutorialUrl, String message, int version, long size) {
        this.id = id;
        this.title = title;
        this.fileUrl = fileUrl;
        this.secondFileUrl = secondFileUrl;
        this.tutorialUrl = tutorialUrl;
        this.message = message;
        this.version = version;
        this.size = size;
    }
}
