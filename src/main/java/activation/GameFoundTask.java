package activation;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmezo.dradefen.R;
import com.google.android.material.button.MaterialButton;

/**
 * Shows in the 120 FPS dialog that the game's files were found: the check row goes away and the
 * first step's button can be used.
 */
public final class GameFoundTask implements Runnable {
    public final Dialog dialog;
    public final LinearLayout checkRow;
    public final TextView status;
    public final MaterialButton button;
    public final int kind;

    public GameFoundTask(Dialog dialog, LinearLayout checkRow, TextView status, MaterialButton button, int kind) {
        this.dialog = dialog;
        this.checkRow = checkRow;
        this.status = status;
        this.button = button;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (dialog.isShowing()) {
            checkRow.setVisibility(View.GONE);
            status.setText(R.string.fps_game_found);
            button.setEnabled(true);
        }
    }
}
