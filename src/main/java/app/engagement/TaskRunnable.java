/*
 * One Runnable carries five unrelated jobs, chosen by kind, with its inputs in six untyped slots
 * whose meaning changes per kind. Kind 0 applies a finished feed request to a FeedManager, 1
 * copies a package's obb and data folders into a backup root, 2 copies them back, 3 rewrites a
 * device profile file and clears the package through a shell script, and 4 completes a file
 * download. Kinds 1 to 3 end by posting their UI follow-up to the main looper through a Handler.
 */
package app.engagement;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.galmezo.dradefen.fragment.FpsUnlockerFragment;

import device.DeviceChecker;
import app.dispatch.TaggedRunnable;
import app.dispatch.TaskDispatcher;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;

import okhttp3.Call;
import okhttp3.Headers;

import overlay.OverlayPermission;
import app.dradefen.tasks.ShellException;
import app.task.DeferredTask;
import app.task.DownloadResultTarget;
import app.task.FpsTask;
import app.task.FpsUnlockerResultConsumer;
import app.task.MultiTask;
import app.util.StringUtils;

public final class TaskRunnable implements Runnable {
    /**
     * Slot contents depend on kind; run casts each slot to the type its kind expects, so a
     * mismatched slot throws ClassCastException when run.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final int kind;

    public TaskRunnable(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }
    /**
     * Differs from the first constructor only in parameter order, with a String taken for the
     * fourth slot; kind still decides how run reads the slots.
     */
    public TaskRunnable(Object first, String fourth, Object second, Object third, Object fifth, Object sixth, int kind) {
        this.kind = kind;
        this.first = first;
        this.fourth = fourth;
        this.second = second;
        this.third = third;
        this.fifth = fifth;
        this.sixth = sixth;
    }
    public TaskRunnable(Object first, Object second, String fourth, Object third, Object fifth, Object sixth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
        this.fifth = fifth;
        this.sixth = sixth;
    }
    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                FeedManager feedManager = (FeedManager) this.first;
                Call call = (Call) this.second;
                Integer statusCode = (Integer) this.third;
                String body = (String) this.fourth;
                Headers headers = (Headers) this.fifth;
                TaskDispatcher taskDispatcher = (TaskDispatcher) this.sixth;
                SharedPreferences sharedPreferences = feedManager.prefs;
                time.Clock clock = feedManager.clock;
                // Only the response to the request FeedManager still holds as current is applied;
                // a response for a superseded call is ignored.
                if (feedManager.call == call) {
                    feedManager.call = null;
                    boolean success = true;
                    // Every exception inside, whether a deliberate IOException or one from parsing
                    // or a missing field, is caught below and becomes a failed attempt with
                    // backoff.
                    try {
                        // A null status stands for a request that produced no HTTP response.
                        if (statusCode == null) {
                            throw new IOException("Network unavailable");
                        } else if (statusCode.intValue() == 200) {
                            // parseFeed validates the schema and entries first; the body is parsed
                            // a second time only to read the lease and the server time.
                            ArrayList parsedCampaigns = feedManager.parseFeed(body);
                            com.google.gson.JsonObject document = OverlayPermission.parseObject(body);
                            int leaseSeconds = document.get("lease_seconds").getAsInt();
                            if (leaseSeconds < 1 || leaseSeconds > 300) {
                                throw new IOException("Invalid lease");
                            }
                            com.google.gson.JsonElement generatedAt = document.get("generated_at");
                            if (generatedAt == null || !(generatedAt instanceof com.google.gson.JsonPrimitive)
                                    || !generatedAt.getAsJsonPrimitive().isNumber()) {
                                throw new IOException("Missing server time");
                            }
                            // longValueExact throws on a fractional or out-of-range value; the
                            // upper bound equals Long.MAX_VALUE / 1000, so multiplying by 1000
                            // below cannot overflow.
                            long serverSeconds = generatedAt.getAsBigDecimal().longValueExact();
                            if (serverSeconds <= 0 || serverSeconds > 9223372036854775L) {
                                throw new IOException("Invalid server time");
                            }
                            // Nothing on the manager changes until every check has passed, so a
                            // rejected 200 response leaves the previous campaigns, lease and
                            // server time in place.
                            feedManager.campaigns = parsedCampaigns;
                            feedManager.serverTimeMs = serverSeconds * 1000;
                            clock.getClass();
                            feedManager.receivedAtElapsed = SystemClock.elapsedRealtime();
                            // The lease runs from the moment of receipt: lease_seconds 120
                            // received at elapsed 50000 gives leaseUntil 170000.
                            feedManager.leaseUntil = leaseSeconds * 1000L + feedManager.receivedAtElapsed;
                            // The raw body is cached for the next FeedManager construction, and
                            // the ETag is stored as an empty string when the header is absent.
                            sharedPreferences.edit().putString("feed", body).putString("etag", headers.get("ETag") != null ? headers.get("ETag") : "").apply();
                            feedManager.retryCount = 0;
                            clock.getClass();
                            // A success resets the backoff and schedules the next attempt 60
                            // seconds out.
                            feedManager.retryAt = SystemClock.elapsedRealtime() + 60000;
                        } else if (statusCode.intValue() != 304 || sharedPreferences.getString("feed", "").isEmpty()) {
                            // Any status other than 200 or 304, or a 304 with no cached feed to
                            // stand for it, counts as a failure.
                            throw new IOException("Feed unavailable");
                        } else {
                            // Not modified: keep the cached feed and take the server time from the Date header.
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
                            // Locale.US keeps the English day and month names parseable whatever
                            // the device locale.
                            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
                            String responseDate = headers.get("Date");
                            if (responseDate != null) {
                                // parse throws ParseException on a malformed header, which the
                                // catch below treats as a failure.
                                feedManager.serverTimeMs = simpleDateFormat.parse(responseDate).getTime();
                                clock.getClass();
                                feedManager.receivedAtElapsed = SystemClock.elapsedRealtime();
                                // The in-memory campaigns are kept as they are and get a fixed 300
                                // second lease, the most a 200 response may set.
                                feedManager.leaseUntil = feedManager.receivedAtElapsed + 300000;
                                feedManager.retryCount = 0;
                                clock.getClass();
                                feedManager.retryAt = SystemClock.elapsedRealtime() + 60000;
                            } else {
                                throw new IOException("Missing response date");
                            }
                        }
                    } catch (Exception ignored) {
                        success = false;
                    }
                    if (!success) {
                        // retryCount is capped at 4, so backoff is min(300000, 2^count * 30000):
                        // 60000, 120000 and 240000 ms for the first three failures, then 300000
                        // from the fourth on.
                        feedManager.retryCount = Math.min(4, feedManager.retryCount + 1);
                        long backoff = Math.min(300000L, ((long) (1 << feedManager.retryCount)) * 30000);
                        clock.getClass();
                        feedManager.retryAt = SystemClock.elapsedRealtime() + backoff;
                    }
                    // The dispatcher hears of both outcomes; after a failure it still gets any
                    // campaigns an earlier lease keeps active.
                    taskDispatcher.showEligibleCampaign(feedManager.activeCampaigns(), success);
                    return;
                }
                return;
            case 1:
                FpsUnlockerFragment fpsUnlockerFragment = (FpsUnlockerFragment) this.first;
                String[] resultPath = (String[]) this.second;
                String backupRoot = (String) this.fourth;
                FpsUnlockerResultConsumer progressConsumer = (FpsUnlockerResultConsumer) this.third;
                ExecutorService executorService = (ExecutorService) this.fifth;
                FpsUnlockerResultConsumer resultConsumer = (FpsUnlockerResultConsumer) this.sixth;
                try {
                    File obbSource = new File("/storage/emulated/0/Android/obb/" + fpsUnlockerFragment.packageName);
                    File dataSource = new File("/storage/emulated/0/Android/data/" + fpsUnlockerFragment.packageName);
                    // The backup root is reported as the result up front and replaced by null if
                    // any copy step throws.
                    resultPath[0] = backupRoot;
                    // Progress is measured against the combined size of both folders, and copied
                    // and lastPercent are one-element arrays shared by both copyDirectory calls,
                    // so the count carries on from the obb copy into the data copy instead of
                    // restarting.
                    long totalSize = FpsUnlockerFragment.folderSize(obbSource) + FpsUnlockerFragment.folderSize(dataSource);
                    long[] copied = new long[1];
                    long[] lastPercent = {-1};
                    File obbTarget = new File(backupRoot + "/obb");
                    File dataTarget = new File(backupRoot + "/data");
                    obbTarget.mkdirs();
                    dataTarget.mkdirs();
                    if (obbSource.exists() && obbSource.isDirectory()) {
                        fpsUnlockerFragment.copyDirectory(obbSource, obbTarget, copied, totalSize, lastPercent, progressConsumer);
                    }
                    if (dataSource.exists() && dataSource.isDirectory()) {
                        fpsUnlockerFragment.copyDirectory(dataSource, dataTarget, copied, totalSize, lastPercent, progressConsumer);
                    }
                } catch (Exception ignored) {
                    resultPath[0] = null;
                } catch (Throwable error) {
                    executorService.shutdown();
                    new Handler(Looper.getMainLooper()).post(new MultiTask(fpsUnlockerFragment, resultConsumer, resultPath[0], 2));
                    throw error;
                }
                executorService.shutdown();
                // MultiTask kind 2 runs on the main looper with the backup root, or null on
                // failure.
                new Handler(Looper.getMainLooper()).post(new MultiTask(fpsUnlockerFragment, resultConsumer, resultPath[0], 2));
                return;
            case 2:
                FpsUnlockerFragment fpsUnlockerFragment2 = (FpsUnlockerFragment) this.first;
                String restoreRoot = (String) this.fourth;
                FpsUnlockerResultConsumer progressConsumer2 = (FpsUnlockerResultConsumer) this.second;
                boolean[] restored = (boolean[]) this.third;
                ExecutorService executorService2 = (ExecutorService) this.fifth;
                FpsUnlockerResultConsumer resultConsumer2 = (FpsUnlockerResultConsumer) this.sixth;
                try {
                    File obbBackup = new File(restoreRoot + "/obb");
                    File dataBackup = new File(restoreRoot + "/data");
                    File obbDestination = new File("/storage/emulated/0/Android/obb/" + fpsUnlockerFragment2.packageName);
                    File dataDestination = new File("/storage/emulated/0/Android/data/" + fpsUnlockerFragment2.packageName);
                    // Totals come from the backup folders, since they are what gets copied back.
                    long totalSize2 = FpsUnlockerFragment.folderSize(obbBackup) + FpsUnlockerFragment.folderSize(dataBackup);
                    long[] copied2 = new long[1];
                    long[] lastPercent2 = {-1};
                    if (obbBackup.exists() && obbBackup.isDirectory()) {
                        // The existing destination is deleted first, so the restored folder
                        // replaces it rather than merging into it.
                        if (obbDestination.exists()) {
                            FpsUnlockerFragment.deleteRecursively(obbDestination);
                        }
                        fpsUnlockerFragment2.copyDirectory(obbBackup, obbDestination, copied2, totalSize2, lastPercent2, progressConsumer2);
                    }
                    if (dataBackup.exists() && dataBackup.isDirectory()) {
                        if (dataDestination.exists()) {
                            FpsUnlockerFragment.deleteRecursively(dataDestination);
                        }
                        fpsUnlockerFragment2.copyDirectory(dataBackup, dataDestination, copied2, totalSize2, lastPercent2, progressConsumer2);
                    }
                    // Reached only if both optional restores finish without throwing; otherwise
                    // restored[0] keeps whatever value the caller passed in.
                    restored[0] = true;
                } catch (Exception ignored) {
                } catch (Throwable error) {
                    executorService2.shutdown();
                    // As in the backup case, an Error still shuts the executor down and reports
                    // restored[0] on the main looper before propagating.
                    new Handler(Looper.getMainLooper()).post(new DeferredTask(fpsUnlockerFragment2, resultConsumer2, restored[0]));
                    throw error;
                }
                executorService2.shutdown();
                new Handler(Looper.getMainLooper()).post(new DeferredTask(fpsUnlockerFragment2, resultConsumer2, restored[0]));
                return;
            case 3:
                FpsUnlockerFragment fpsUnlockerFragment3 = (FpsUnlockerFragment) this.first;
                String profilePath = (String) this.fourth;
                String profileHeader = (String) this.second;
                Button button = (Button) this.third;
                LinearLayout linearLayout = (LinearLayout) this.fifth;
                LinearLayout linearLayout2 = (LinearLayout) this.sixth;
                String[] command = new String[3];
                command[0] = "sh";
                command[1] = "-c";
                command[2] = StringUtils.concatPair("cat ", profilePath);
                // The profile is read with cat through sh -c, and the marker check below treats a
                // null result the same as output without the marker.
                String profileContent = FpsUnlockerFragment.runShell(command);
                if ((profileContent != null ? profileContent.indexOf("[BackUp DeviceProfile]") : -1) != -1) {
                    String packageName = fpsUnlockerFragment3.packageName;
                    // Single quotes inside the written text are escaped for the shell.
                    String profileText = (profileHeader + profileContent.substring(profileContent.indexOf("[BackUp DeviceProfile]"))).replace("'", "'\\''");
                    // Text from the marker onward is kept with profileHeader put before it; for
                    // example it's becomes it'\''s, which closes the quoted string, adds a literal
                    // quote and reopens it, and echo with > then overwrites the file.
                    String writeProfile = StringUtils.concat5("echo ", "'" + profileText + "'", " > ", profilePath, "\n");
                    String moveDataAway = StringUtils.appendTwoStrings(new StringBuilder("mv /storage/emulated/0/Android/data/")
                            .append(packageName).append(" /storage/emulated/0/Android/data/"), packageName, "bak\n");
                    String moveObbAway = StringUtils.appendTwoStrings(new StringBuilder("mv /storage/emulated/0/Android/obb/")
                            .append(packageName).append(" /storage/emulated/0/Android/obb/"), packageName, "bak\n");
                    String clearData = StringUtils.appendTwoStrings(new StringBuilder("pm clear "), packageName, "\n");
                    String moveDataBack = StringUtils.appendTwoStrings(new StringBuilder("mv /storage/emulated/0/Android/data/")
                            .append(packageName).append("bak /storage/emulated/0/Android/data/"), packageName, "\n");
                    String moveObbBack = "mv /storage/emulated/0/Android/obb/" + packageName
                            + "bak /storage/emulated/0/Android/obb/" + packageName;
                    try {
                        // One script writes the profile, renames the package's data and obb
                        // folders with a bak suffix, waits, runs pm clear, waits, then renames
                        // both back, so the folders are outside their usual paths while the
                        // package is cleared.
                        fpsUnlockerFragment3.shellSession.runCommand(writeProfile + moveDataAway + moveObbAway + "sleep 1\n" + clearData + "sleep 1\n" + moveDataBack + moveObbBack);
                        // MultiTask kind 1 is posted to run 3000 ms after the command is handed to
                        // the shell session.
                        new Handler(Looper.getMainLooper()).postDelayed(new MultiTask(fpsUnlockerFragment3, button, linearLayout, 1), 3000);
                        return;
                    } catch (ShellException ignored) {
                        // A ShellException skips the delayed follow-up and posts FpsTask kind 1
                        // instead.
                        new Handler(Looper.getMainLooper()).post(new FpsTask(fpsUnlockerFragment3, 1));
                        return;
                    }
                } else {
                    // Without the marker nothing is written or cleared; TaggedRunnable 19 is
                    // posted with the second layout.
                    new Handler(Looper.getMainLooper()).post(new TaggedRunnable(19, fpsUnlockerFragment3, linearLayout2));
                    return;
                }
            case 4:
                DownloadResultTarget downloadResultTarget = (DownloadResultTarget) this.first;
                Context context = (Context) this.second;
                String fileName = (String) this.fourth;
                String destination = (String) this.third;
                String downloadName = (String) this.fifth;
                SwitchCompat switchCompat = (SwitchCompat) this.sixth;
                FpsUnlockerFragment fpsUnlockerFragment4 = (FpsUnlockerFragment) downloadResultTarget.fragment;
                // A fragment that was removed or has lost its view is left untouched, and the
                // download result is dropped.
                if (fpsUnlockerFragment4.isAdded() && fpsUnlockerFragment4.getView() != null) {
                    try {
                        fpsUnlockerFragment4.shellSession.getClass();
                        // The downloaded file is moved by shell into destination only when Shizuku
                        // is available; otherwise the flow goes straight to finishDownload.
                        if (DeviceChecker.isShizukuAvailable()) {
                            File externalFilesDir = context.getExternalFilesDir(null);
                            if (externalFilesDir == null) {
                                // getExternalFilesDir can return null when shared storage is
                                // unavailable; the path is then built by hand under the app's own
                                // data folder.
                                externalFilesDir = new File("/storage/emulated/0/Android/data/" + context.getPackageName() + "/files");
                            }
                            File downloadedFile = new File(externalFilesDir, fileName);
                            // A missing download hides the progress with false and skips
                            // finishDownload.
                            if (!downloadedFile.exists()) {
                                downloadedFile.getAbsolutePath();
                                fpsUnlockerFragment4.hideDownloadProgress(false);
                                return;
                            }
                            FpsUnlockerFragment.moveWithShell(fpsUnlockerFragment4, downloadedFile.getAbsolutePath(), destination);
                        }
                        fpsUnlockerFragment4.finishDownload(downloadName, switchCompat);
                        return;
                    } catch (Exception ignored) {
                        fpsUnlockerFragment4.hideDownloadProgress(false);
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
