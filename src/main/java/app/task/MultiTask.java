/*
 * Bundles four unrelated jobs into one Runnable: owner, first and second are untyped and each
 * branch casts them, so the caller must pass the types that branch expects or a ClassCastException
 * follows. Kinds 1 and 2 touch views and need the UI thread. The default branch, taken by every
 * kind other than 1, 2 and 4, blocks on the save conversion and posts its outcome to the main
 * looper.
 */
package app.task;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.FragmentActivity;

import com.galmezo.dradefen.R;
import com.galmezo.dradefen.fragment.FpsUnlockerFragment;
import com.galmezo.dradefen.fragment.SavEditorFragment;
import com.galmezo.dradefen.util.UeSaveUtils;

import java.io.File;

import app.dispatch.TaggedRunnable;

/**
 * One task, chosen by kind: 1 shows the profile step as done, 2 hands a backup result to its
 * consumer, 4 deletes a file of the Saved/Paks tree grant, and 7 converts the copied save to JSON
 * on a worker thread for the save editor.
 */
public final class MultiTask implements Runnable {
    public final Object owner;
    public final Object first;
    public final Object second;
    public final int kind;

    public MultiTask(Object owner, Object first, Object second, int kind) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                FpsUnlockerFragment fragment = (FpsUnlockerFragment) owner;
                // Views change only while the fragment is attached, since requireContext throws
                // otherwise; second is hidden and first is shown.
                if (fragment.isAdded()) {
                    ((View) second).setVisibility(View.GONE);
                    ((View) first).setVisibility(View.VISIBLE);
                    Toast.makeText(fragment.requireContext(), R.string.message_activate_success, Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 2: {
                if (((FpsUnlockerFragment) owner).isAdded()) {
                    ((FpsUnlockerResultConsumer) first).accept(second);
                }
                return;
            }
            case 4: {
                FpsUnlockerFragment fragment = (FpsUnlockerFragment) owner;
                // first holds the tree URI string and second the display name; a missing tree or
                // file leaves nothing to delete, and the delete result is not checked.
                DocumentFile paks = DocumentFile.fromTreeUri(fragment.requireContext(), Uri.parse((String) first));
                DocumentFile file = paks == null ? null : paks.findFile((String) second);
                if (file != null) {
                    file.delete();
                }
                return;
            }
            default: {
                SavEditorFragment fragment = (SavEditorFragment) owner;
                Handler main = new Handler(Looper.getMainLooper());
                try {
                    String json = UeSaveUtils.saveToJson((FragmentActivity) first, (File) second);
                    // The JSON reaches the save editor on the main thread through a
                    // TaggedRunnable; any failure goes to ErrorReportRunnable instead.
                    main.post(new TaggedRunnable(25, json, fragment));
                } catch (Exception e) {
                    main.post(new ErrorReportRunnable(fragment, e, 0));
                }
            }
        }
    }
}
