package com.galmezo.dradefen.util;

import android.content.res.Resources;

public final class ResourcesWrapper extends Resources {

	public final Resources wrapped;

	public ResourcesWrapper (Resources base) {
		// Built from the base's assets, metrics and configuration, but getBoolean below delegates
		// to the wrapped instance.
		super (base.getAssets(), base.getDisplayMetrics(), base.getConfiguration());
		this.wrapped = base;
	}

	@Override
	public boolean getBoolean (int id) {
		try {
			return wrapped.getBoolean (id);
		}
		catch (NotFoundException e) {
			/*
			 * config_preventImeStartupUnlessTextEditor decides whether the keyboard
			 * should stay hidden unless the focused view is an editor.
			 *
			 * If this resource lookup fails, returning false falls back to the normal
			 * behavior: the keyboard can appear as soon as any focusable view requests it.
			 */
			if (id == android.R.bool.config_preventImeStartupUnlessTextEditor) {
				return false;
			}

			// Every other missing boolean still throws.
			throw e;
		}
	}
}
