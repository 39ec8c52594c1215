/*
 * Keeps a button enabled only while its radio group has a checked button.
 */
package app.task;

import android.widget.Button;
import android.widget.RadioGroup;

public final class CheckedButtonEnabler implements RadioGroup.OnCheckedChangeListener {
    public final Button button;

    public CheckedButtonEnabler(Button button) {
        this.button = button;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // -1 means no button is checked, as after clearCheck().
        this.button.setEnabled(checkedId != -1);
    }
}
