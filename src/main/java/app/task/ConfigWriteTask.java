package app.task;

import android.os.Handler;
import android.os.Looper;

import com.galmezo.dradefen.fragment.FpsUnlockerFragment;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public final class ConfigWriteTask implements Runnable {
    public final FpsUnlockerFragment fragment;
    public final String folderPath;
    public final String filePath;
    public final int soundQuality;
    public final int waterReflection;

    public ConfigWriteTask(FpsUnlockerFragment fragment, String folderPath, String filePath, int soundQuality, int waterReflection) {
        this.fragment = fragment;
        this.folderPath = folderPath;
        this.filePath = filePath;
        this.soundQuality = soundQuality;
        this.waterReflection = waterReflection;
    }

    @Override
    public final void run() {
        String folderPath = this.folderPath;
        String filePath = this.filePath;
        int finalSound = this.soundQuality;
        int finalWater = this.waterReflection;
        boolean success = false;
        String error = null;
        try {
            File dir = new File(folderPath);
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IOException("Cannot create dir: " + folderPath);
            }
            File file = new File(filePath);
            StringBuilder content = new StringBuilder();
            boolean skipSection = false;
            if (file.exists()) {
                try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        if (line.startsWith("[SoundQuality]") || line.startsWith("[ArtQuality]")) {
                            skipSection = true;
                        } else {
                            if (skipSection && line.startsWith("[")) {
                                skipSection = false;
                            }
                            if (!skipSection) {
                                content.append(line).append('\n');
                            }
                        }
                    }
                }
            }
            content.append("\n[SoundQuality]\n");
            content.append("+CVars=SoundQualityType=").append(finalSound).append('\n');
            content.append("\n[ArtQuality]\n");
            content.append("+CVars=WaterReflectionSetting=").append(finalWater).append('\n');
            try (BufferedWriter writer = new BufferedWriter(new FileWriter(file, false))) {
                writer.write(content.toString());
            }
            String verify = content.toString();
            success = verify.contains("[SoundQuality]")
                    && verify.contains("SoundQualityType=" + finalSound)
                    && verify.contains("[ArtQuality]")
                    && verify.contains("WaterReflectionSetting=" + finalWater);
        } catch (Exception e) {
            error = e.getMessage();
        }
        new Handler(Looper.getMainLooper()).post(new FpsResultRunnable(fragment, success, error, 0));
    }
}
