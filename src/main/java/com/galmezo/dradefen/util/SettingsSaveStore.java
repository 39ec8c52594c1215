/*
 * Reads and rewrites the game's camera and gyroscope sensitivity values in the two settings saves
 * in its SaveGames folder. The constructor picks one access path, and every list, read, check and
 * write branches on it in the same order: remote shell when the Shizuku permission is granted,
 * otherwise the document tree on Android 11 and later, otherwise plain File access. Save bytes are
 * parsed and serialized by CoreFeatureStore through temporary files in the cache folder. loadSlots
 * refuses while the game runs, then reads, parses and rebuilds every target save. Every byte read
 * is capped at MAX_SAVE_BYTES by readCapped.
 */
package com.galmezo.dradefen.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.DocumentsContract;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.FragmentActivity;

import app.device.Config;
import app.util2.GameUtils;
import saves.CompatibleSave;
import app.shizuku.RemoteProcess;
import app.shizuku.ShizukuManager;

import com.galmezo.dradefen.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads and rewrites the game's sensitivity settings in Active.sav and SettingConfig_Slot.sav,
 * either through the remote shell, the document provider or direct file access.
 */
public final class SettingsSaveStore {
	static final String ACTIVE_NAME = "Active.sav";
	static final String SLOT_NAME = "SettingConfig_Slot.sav";
	/**
	 * One MiB cap on any byte read in readCapped, shell output included, so an oversized file
	 * fails rather than filling memory.
	 */
	private static final int MAX_SAVE_BYTES = 1048576;
	public final Context context;
	public final File saveDir;
	public final DocumentFile documentDir;
	public final String packageName;
	/**
	 * True only when no earlier Shizuku transaction failed, the binder is alive and permission is
	 * granted.
	 */
	public final boolean rootAccess;

	public SettingsSaveStore(@NonNull FragmentActivity activity, int gamePackage) {
		Context application = activity.getApplicationContext();
		File directory = new File(GameUtils.dataPath(gamePackage), "Saved/SaveGames");
		String packageName = GameUtils.packageName(gamePackage);
		WeakReference<FragmentActivity> ignored = new WeakReference<>(activity);
		boolean root = false;
		// An IllegalStateException from checkPermission counts as no permission instead of failing
		// construction.
		if (!ShizukuManager.transactionFailed && ShizukuManager.isBinderAlive()) {
			try {
				root = ShizukuManager.checkPermission() == PackageManager.PERMISSION_GRANTED;
			} catch (IllegalStateException e) {
				root = false;
			}
		}

		context = application;
		saveDir = directory;
		this.packageName = packageName;
		/* Tree URI of the save folder, relative to the primary external storage root. */
		documentDir = !root && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
				? DocumentFile.fromTreeUri(context, DocumentsContract.buildTreeDocumentUri(
				"com.android.externalstorage.documents", "primary:" + saveDir.getPath().substring(20)))
				: null;
		rootAccess = root;
	}

	/**
	 * All saves are read and parsed before any is rebuilt, so a bad second save aborts before any
	 * new bytes exist. Read errors map to sens_save_access and parse errors to
	 * sens_save_unsupported. Each entry pairs a name with its original and rebuilt bytes.
	 */
	@NonNull public CoreFeatureStore loadSlots(@NonNull Config configuration, int gyroMode)
			throws HttpException {
		checkGameNotRunning();
		ArrayList<NamedPayload> updated = new ArrayList<>(2);
		int maximumRevision = 0;
		for (String name : listSaveNames()) {
			checkAccess(name);
			byte[] data;
			try {
				data = readSave(name);
			} catch (Exception e) {
				throw new HttpException(R.string.sens_save_access, e);
			}
			try {
				CoreFeatureStore meta = parseSave(data);
				maximumRevision = Math.max(maximumRevision, meta.readSensitivityRevision());
				updated.add(new NamedPayload(name, data, meta));
			} catch (Exception e) {
				throw new HttpException(R.string.sens_save_unsupported, e);
			}
		}
		ArrayList<SaveEntry> result = new ArrayList<>(2);
		// With Active at revision 3 and the slot save at 7, both get 8, which passes the increase
		// check in buildSaveBytes for each. addExact throws at Integer.MAX_VALUE, and that
		// surfaces as sens_save_unsupported.
		try {
			// Every save gets the same revision, one above the highest one found.
			int revision = Math.addExact(maximumRevision, 1);
			for (NamedPayload payload : updated) {
				result.add(new SaveEntry(payload.filename, payload.data,
						buildSaveBytes(payload.save, configuration, gyroMode, revision)));
			}
		} catch (Exception e) {
			throw new HttpException(R.string.sens_save_unsupported, e);
		}
		return new CoreFeatureStore(this, result);
	}

	/**
	 * createTempFile gives each call its own file name, and the finally clause deletes the file
	 * even when loading throws.
	 */
	public CoreFeatureStore parseSave(@NonNull byte[] data) throws IOException, InterruptedException, JSONException {
		/* The parser reads from a file, so the bytes go through a temporary file in the cache. */
		File temporary = File.createTempFile("sensitivity-", ".sav", context.getCacheDir());
		try {
			try (FileOutputStream output = new FileOutputStream(temporary)) {
				output.write(data);
			}
			return CoreFeatureStore.loadSaveGame(context, temporary);
		} finally {
			//noinspection ResultOfMethodCallIgnored
			temporary.delete();
		}
	}

	/**
	 * Changes the passed metadata in place before serializing it. gyroMode must be 0, 1 or 2, and
	 * revision must be above the stored one. Mode 0 leaves the gyroscope scale values untouched
	 * but still writes Gyroscope_0 as 0.
	 */
	public byte[] buildSaveBytes(@NonNull CoreFeatureStore metadata, @NonNull Config configuration,
			int gyroMode, int revision) throws IOException, InterruptedException, JSONException {
		if (gyroMode < 0 || gyroMode > 2)
			throw new JSONException("Invalid gyro mode");
		if (revision <= metadata.readSensitivityRevision())
			throw new JSONException("Sensitivity revision must increase");
		metadata.putProperty("CameraLensSensibility_0", "Int", "IntProperty", 4);
		metadata.setScalabilityValues("CamLensSen", new int[]{
				configuration.cameraNoScope,
				configuration.cameraRedDot,
				configuration.camera2x,
				configuration.camera3x,
				configuration.camera4x,
				configuration.camera6x,
				configuration.camera8x
		});
		if (gyroMode != 0) {
			metadata.setScalabilityValues("GyroscopeSen", new int[]{
					configuration.gyroNoScope,
					configuration.gyroRedDot,
					configuration.gyro2x,
					configuration.gyro3x,
					configuration.gyro4x,
					configuration.gyro6x,
					configuration.gyro8x
			});
		}
		metadata.putProperty("Gyroscope_0", "Int", "IntProperty", gyroMode);
		// Sets the value of the entry whose key Int is 1. For example, key 1 with value 7 and
		// revision 8 becomes value 8. If no such entry exists, one is appended.
		JSONArray revisionArray = metadata.getRevisionArray(true);
		boolean replaced = false;
		for (int i = 0; i < revisionArray.length(); i++) {
			JSONObject item = revisionArray.getJSONObject(i);
			if (item.getJSONObject("key").getInt("Int") == 1) {
				item.getJSONObject("value").put("Int", revision);
				replaced = true;
				break;
			}
		}
		if (!replaced) {
			revisionArray.put(new JSONObject()
					.put("key", new JSONObject().put("Int", 1))
					.put("value", new JSONObject().put("Int", revision)));
		}
		// The rebuilt save is read back through readCapped, so serialized output over the cap
		// fails here.
		File temporary = File.createTempFile("sensitivity-", ".sav", context.getCacheDir());
		try {
			metadata.writeSaveGame(context, temporary);
			try (FileInputStream input = new FileInputStream(temporary)) {
				return readCapped(input);
			}
		} finally {
			//noinspection ResultOfMethodCallIgnored
			temporary.delete();
		}
	}

	/**
	 * Whatever the listing path, only the two known names are kept, with Active first. That order
	 * is the order loadSlots and findCompatibleSave use. Listing failures give sens_save_access,
	 * and finding neither name gives sens_save_missing. Shell output is split on newlines, so a
	 * name matches only as a whole line.
	 */
	public ArrayList<String> listSaveNames() throws HttpException {
		ArrayList<String> names = new ArrayList<>();
		try {
			if (rootAccess) {
				byte[] output = runShell(null, "ls", "-1", saveDir.getPath());
				names.addAll(Arrays.asList(new String(output, StandardCharsets.UTF_8).split("\n")));
			} else if (documentDir != null) {
				if (!documentDir.canRead()) throw new IOException("Missing folder access");
				DocumentFile[] children = documentDir.listFiles();
				for (DocumentFile child : children)
					names.add(child.getName());
			} else {
				String[] children = saveDir.list();
				if (children == null) throw new IOException("Cannot list the SaveGames folder");
				names.addAll(Arrays.asList(children));
			}
		} catch (Exception e) {
			throw new HttpException(R.string.sens_save_access, e);
		}
		ArrayList<String> targets = new ArrayList<>(2);
		if (names.contains(ACTIVE_NAME)) targets.add(ACTIVE_NAME);
		if (names.contains(SLOT_NAME)) targets.add(SLOT_NAME);
		if (targets.isEmpty()) throw new HttpException(R.string.sens_save_missing, null);
		return targets;
	}

	/**
	 * Returns the first listed save that parses and has a value other than -1 for any label in
	 * either scale, or null if none does. Unreadable or unparsable saves are skipped, but listing
	 * errors still propagate.
	 */
	@Nullable public CompatibleSave findCompatibleSave() throws HttpException {
		for (String name : listSaveNames()) {
			try {
				CoreFeatureStore metadata = parseSave(readSave(name));
				boolean compatible = false;
				for (String label : CoreFeatureStore.scaleLabels) {
					if (metadata.getScaleValue("CamLensSen", label) != -1 ||
							metadata.getScaleValue("GyroscopeSen", label) != -1) {
						compatible = true;
						break;
					}
				}
				if (!compatible) continue;
				// Only this exact installed version of the game counts as a matching version.
				boolean exactVersion = "com.tencent.ig".equals(packageName);
				if (exactVersion) {
					try {
						// A package that is not installed yields a non-exact match instead of an
						// error.
						PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
						exactVersion = "4.6.1".equals(info.versionName) && info.versionCode == 21541;
					} catch (PackageManager.NameNotFoundException ignored) {
						exactVersion = false;
					}
				}
				return new CompatibleSave(metadata, exactVersion);
			} catch (Exception ignored) {
				// Saves that cannot be read or parsed are skipped.
			}
		}
		return null;
	}

	/**
	 * The shell path also goes through readCapped inside runShell, so all three paths share the
	 * size cap.
	 */
	@NonNull public byte[] readSave(@NonNull String name) throws IOException {
		File file = new File(saveDir, name);
		if (rootAccess) {
			return runShell(null, "cat", file.getPath());
		}
		if (documentDir == null) {
			try (FileInputStream input = new FileInputStream(file)) {
				return readCapped(input);
			}
		}
		try (InputStream input = context.getContentResolver().openInputStream(getDocument(name).getUri())) {
			if (input == null) throw new IOException("Cannot read settings save");
			return readCapped(input);
		}
	}

	/**
	 * Every path demands an existing regular file that is both readable and writable. A failed
	 * shell test exits nonzero, which runShell turns into an IOException.
	 */
	public void checkAccess(@NonNull String name) throws HttpException {
		File file = new File(saveDir, name);
		try {
			if (rootAccess) {
				// Fails unless the file exists and is both readable and writable.
				runShell(null, "sh", "-c", "[ -f \"$1\" ] && [ -r \"$1\" ] && [ -w \"$1\" ]", "sh", file.getPath());
			} else if (documentDir != null) {
				DocumentFile document = getDocument(name);
				if (!document.canRead() || !document.canWrite())
					throw new IOException("Missing document access");
			} else if (!file.isFile() || !file.canRead() || !file.canWrite()) {
				throw new IOException("Missing file access");
			}
		} catch (Exception e) {
			throw new HttpException(R.string.sens_save_access, e);
		}
	}

	/**
	 * The shell path writes only if the file already exists, piping data through cat and then
	 * sync. The document path opens with mode wt, which truncates, and the direct path syncs the
	 * descriptor. The content is then read back by the same path and must match byte for byte.
	 */
	public void writeSave(@NonNull String name, @NonNull byte[] data) throws IOException {
		File file = new File(saveDir, name);
		if (rootAccess) {
			runShell(data, "sh", "-c", "[ -f \"$1\" ] && cat > \"$1\" && sync", "sh", file.getPath());
		} else if (documentDir != null) {
			try (OutputStream output = context.getContentResolver()
					.openOutputStream(getDocument(name).getUri(), "wt")) {
				if (output == null) throw new IOException("Cannot write settings save");
				output.write(data);
			}
		} else {
			if (!file.isFile()) throw new IOException("Settings save disappeared");
			try (FileOutputStream output = new FileOutputStream(file)) {
				output.write(data);
				output.getFD().sync();
			}
		}
		byte[] verification = readSave(name);
		if (!Arrays.equals(data, verification)) throw new IOException("Settings save write did not verify");
	}

	/**
	 * Valid only when documentDir is non-null, and callers reach it only from the document branch.
	 * Each call looks the name up again, so a removed or renamed save fails here.
	 */
	public DocumentFile getDocument(@NonNull String name) throws IOException {
		DocumentFile document = documentDir.findFile(name);
		if (document == null || !document.isFile()) throw new IOException("Settings save disappeared");
		return document;
	}

	/**
	 * Only the shell path can check, and the other paths return without checking.
	 */
	public void checkGameNotRunning() throws HttpException {
		if (rootAccess) {
			try {
				// Prints pidof's exit status: 0 while the game runs, 1 when it does not.
				byte[] state = runShell(null, "sh", "-c",
						"pidof \"$1\" >/dev/null; result=$?; [ \"$result\" -le 1 ] && printf '%s' \"$result\"",
						"sh", packageName);
				if (Arrays.equals(state, new byte[]{(byte) '0'})) throw new HttpException(R.string.sens_save_game_running, null);
				if (!Arrays.equals(state, new byte[]{(byte) '1'})) throw new IOException("Unknown game process state");
			} catch (HttpException e) {
				throw e;
			} catch (Exception e) {
				throw new HttpException(R.string.sens_save_access, e);
			}
		}
	}

	/** Runs a command through the remote shell with a 15 second timeout and returns its standard output. */
	public static byte[] runShell(@Nullable byte[] input, @NonNull String... callee) throws IOException {
		// runShell(null, "cat", path) builds sh, -c, the timeout script, sh, cat, path. Inside the
		// script "$@" expands to cat and path as separate arguments. Standard error is discarded.
		String[] command = new String[4 + callee.length];
		command[0] = "sh";
		command[1] = "-c";
		command[2] = "timeout -k 2 15 \"$@\" 2>/dev/null";
		command[3] = "sh";
		System.arraycopy(callee, 0, command, 4, callee.length);
		RemoteProcess process = ShizukuManager.newRemoteProcess(null, command);
		byte[] result;
		try {
			// Standard input is closed even when input is null, so a command reading it, such as
			// cat in writeSave, sees end of input.
			try (OutputStream output = process.getOutputStream()) {
				if (input != null) output.write(input);
			}
			try (InputStream stream = process.getInputStream()) {
				result = readCapped(stream);
			}
			// Checked only after all output is read. Any nonzero status, including the one timeout
			// returns after killing the command, throws.
			if (process.waitFor() != 0)
				throw new IOException("Game save command failed");
		} finally {
			// Errors from destroy are swallowed so they do not replace the result or an earlier
			// exception.
			try {
				process.destroy();
			} catch (RuntimeException ignored) {
			}
		}
		return result;
	}

	/**
	 * Reads 8 KiB chunks until end of stream. The size is checked before each append, so exactly
	 * 1048576 bytes pass and one more byte throws. An empty stream gives an empty array.
	 */
	public static byte[] readCapped(@NonNull InputStream input) throws IOException {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int read;
		while ((read = input.read(buffer)) != -1) {
			if (output.size() + read > MAX_SAVE_BYTES) throw new IOException("Settings save is too large");
			output.write(buffer, 0, read);
		}
		return output.toByteArray();
	}
}
