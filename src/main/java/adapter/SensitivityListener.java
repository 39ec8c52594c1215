package adapter;

/**
 * The screen that owns a PresetAdapter and handles its cards' taps.
 */
public interface SensitivityListener {
}
