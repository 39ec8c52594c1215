/*
 * Copies a save's camera and gyro sensitivity values, one per scope label, into a ConfigBuilder
 * and reads its gyro mode, keeping the exactVersion flag the caller passes. All reads happen in
 * the constructor, so a JSONException from the save stops construction and no half-filled object
 * is returned.
 */
package saves;

import app.device.ConfigBuilder;

import com.galmezo.dradefen.util.CoreFeatureStore;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A save that holds sensitivity values: its camera and gyro values as a preset builder, its gyro
 * mode, and whether it comes from the one game version known to match exactly.
 */
public final class CompatibleSave {
    public final ConfigBuilder presetBuilder;
    public final int gyroMode;
    public final boolean exactVersion;

    public CompatibleSave(CoreFeatureStore save, boolean exactVersion) throws JSONException {
        this.exactVersion = exactVersion;
        presetBuilder = new ConfigBuilder();
        // Labels 0 to 6 are read in order, index 0 for no scope through index 6 for 8x, so
        // scaleLabels must hold at least seven entries in that order.
        String[] scopes = CoreFeatureStore.scaleLabels;
        presetBuilder.cameraNoScope = save.getScaleValue("CamLensSen", scopes[0]);
        presetBuilder.cameraRedDot = save.getScaleValue("CamLensSen", scopes[1]);
        presetBuilder.camera2x = save.getScaleValue("CamLensSen", scopes[2]);
        presetBuilder.camera3x = save.getScaleValue("CamLensSen", scopes[3]);
        presetBuilder.camera4x = save.getScaleValue("CamLensSen", scopes[4]);
        presetBuilder.camera6x = save.getScaleValue("CamLensSen", scopes[5]);
        presetBuilder.camera8x = save.getScaleValue("CamLensSen", scopes[6]);
        presetBuilder.gyroNoScope = save.getScaleValue("GyroscopeSen", scopes[0]);
        presetBuilder.gyroRedDot = save.getScaleValue("GyroscopeSen", scopes[1]);
        presetBuilder.gyro2x = save.getScaleValue("GyroscopeSen", scopes[2]);
        presetBuilder.gyro3x = save.getScaleValue("GyroscopeSen", scopes[3]);
        presetBuilder.gyro4x = save.getScaleValue("GyroscopeSen", scopes[4]);
        presetBuilder.gyro6x = save.getScaleValue("GyroscopeSen", scopes[5]);
        presetBuilder.gyro8x = save.getScaleValue("GyroscopeSen", scopes[6]);
        JSONObject gyroProperty = save.properties().optJSONObject("Gyroscope_0");
        // A missing Gyroscope_0 object gives mode 0, and optInt also gives 0 when its Int member
        // is absent or not a number.
        gyroMode = gyroProperty != null ? gyroProperty.optInt("Int") : 0;
    }
}
