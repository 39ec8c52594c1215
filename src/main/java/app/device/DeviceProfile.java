/*
 * Builds a snapshot of a device's screen and memory from an Android Context. fromContext takes the
 * pixel size from the "DeviceDimensions" preferences or from the live display metrics. It derives
 * the diagonal in inches and the pixels per inch, reads the refresh rate and total memory, and
 * passes every value to the constructor, whose fields are final.
 */
package app.device;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.DisplayMetrics;

public final class DeviceProfile {

    public final int width, height;
    public final float diagonal, density, refreshRate;
    public final int sourceId;
    public final int memoryTier;

    public DeviceProfile(int w, int h, float d, float den, float rr, int src, int tier) {
        String model = Build.MODEL;
        this.width = w;
        this.height = h;
        this.diagonal = d;
        this.density = den;
        this.refreshRate = rr;
        this.sourceId = src;
        this.memoryTier = tier;
    }

    public static DeviceProfile fromContext(Context context, int sourceId) {
        SharedPreferences prefs = context.getSharedPreferences("DeviceDimensions", 0);

        // A missing key yields -1; if either value is zero or negative, both are replaced, so a
        // saved width is never paired with a live height.
        int width = prefs.getInt("deviceWidth", -1);
        int height = prefs.getInt("deviceHeight", -1);

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        if (width <= 0 || height <= 0) {
            width = dm.widthPixels;
            height = dm.heightPixels;
        }

        float xDpi = dm.xdpi;
        // The negated test also catches NaN, falling back to densityDpi.
        if (!(xDpi > 0)) xDpi = dm.densityDpi;

        float yDpi = dm.ydpi;
        if (!(yDpi > 0)) yDpi = dm.densityDpi;

        // Inches per side are pixels over dots per inch; a 1080 x 2400 screen at 400 dpi gives
        // sqrt(6² + 2.7²), about 6.58 inches.
        float diagonal = (float) Math.sqrt(
                (height / yDpi) * (height / yDpi) +
                (width / xDpi) * (width / xDpi));
        if (diagonal <= 0) diagonal = 6.0f;

        // Pixel diagonal over inches: sqrt(2400² + 1080²), about 2632 pixels, divided by 6.58
        // gives about 400 per inch; the 6.0 fallback above keeps this from dividing by zero.
        float density = (float) Math.sqrt((double) width * width + (double) height * height) / diagonal;

        float refreshRate = 60.0f;
        // Other contexts keep 60, as does any failure reading the display.
        if (context instanceof Activity) {
            try {
                refreshRate = ((Activity) context).getWindowManager().getDefaultDisplay().getRefreshRate();
            } catch (Exception e) {
                refreshRate = 60.0f;
            }
        }

        // Memory tier: 0 below 3 GB, 1 below 6 GB, 2 otherwise
        int tier = 0;
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            android.app.ActivityManager.MemoryInfo mi = new android.app.ActivityManager.MemoryInfo();
            am.getMemoryInfo(mi);
            // Integer division truncates, so 5.8 GB of reported memory counts as 5 and lands in
            // tier 1; any failure leaves tier 0.
            long ramGB = mi.totalMem / (1024 * 1024 * 1024);
            if (ramGB >= 6) {
                tier = 2;
            } else if (ramGB >= 3) {
                tier = 1;
            }
        } catch (Exception ignored) {}

        String model = Build.MODEL;
        DeviceProfile result = new DeviceProfile(width, height, diagonal, density, refreshRate, sourceId, tier);
        return result;
    }
}
