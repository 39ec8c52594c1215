package app.task;

/**
 * One extra feature of the FPS screen's feature config: a pak file named key, downloaded from
 * label, of type bytes, for the game packageName.
 */
public final class ExtraFeature {
    public final String key;
    public final String label;
    public final int type;
    public final String packageName;

    public ExtraFeature(String key, String label, int type, String packageName) {
        this.key = key;
        this.label = label;
        this.type = type;
        this.packageName = packageName;
    }
}
