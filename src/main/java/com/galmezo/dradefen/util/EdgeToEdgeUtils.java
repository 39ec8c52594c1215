/*
 * Puts an insets listener on the activity's content view that sets its padding to the current
 * system bar insets, so content stays clear of those bars whenever insets are dispatched.
 */
package com.galmezo.dradefen.util;

import android.app.Activity;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public abstract class EdgeToEdgeUtils {

	/**
	 * Pads the content root by the system bar insets.
	 */
	public static void setupEdgeToEdge (Activity activity) {
		ViewCompat.setOnApplyWindowInsetsListener(activity.findViewById (android.R.id.content),
				(v, insets) -> {
					Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
					// This replaces any padding the content view already had.
					v.setPadding (
							systemBars.left,
							systemBars.top,
							systemBars.right,
							systemBars.bottom
					);

					return insets;
				});
	}
}
