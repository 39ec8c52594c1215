/*
 * Wraps a context so that a Resources.NotFoundException raised while looking up the input method
 * service is retried on the application context. Every other service and failure goes through as
 * in the base context, and configuration contexts are wrapped the same way.
 */
package com.galmezo.dradefen.util;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;

public final class SafeContextWrapper extends ContextWrapper {

	public SafeContextWrapper (Context base) {
		super (base);
	}

	@Override
	public Context createConfigurationContext (Configuration overrideConfiguration) {
		// Chain SafeContextWrapper so nested config contexts also fall back safely
		return new SafeContextWrapper (super.createConfigurationContext (overrideConfiguration));
	}

	@Override
	public Object getSystemService (String name) {
		try {
			return super.getSystemService (name);
		}
		catch (Resources.NotFoundException e) {
			// Catch when input_method not found and redirect to app context
			final String msg = e.getMessage();

			// Only this service name with one of these exact message texts takes the retry path.
			if (Context.INPUT_METHOD_SERVICE.equals (name)
					&& msg != null
					&& (msg.equalsIgnoreCase ("Resource ID #0x1110007") ||
					msg.equalsIgnoreCase ("Resource ID #0x01110007"))) {
				final Context appCtx = getApplicationContext();

				// The check keeps the retry off this same wrapper; otherwise the original
				// exception is rethrown below.
				if (appCtx != null && appCtx != this) {
					UeSaveUtils.isLegacyAdsEnabled = true;

					return appCtx.getSystemService (name);
				}
			}

			throw e;
		}
	}
}
