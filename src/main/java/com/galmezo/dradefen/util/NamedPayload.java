package com.galmezo.dradefen.util;

/**
 * Holder with final fields. The data array is stored by reference, not copied.
 */
public final class NamedPayload {

	public final String filename;
	public final byte[] data;
	public final CoreFeatureStore save;

	public NamedPayload (String filename, byte[] data, CoreFeatureStore save) {
		this.filename = filename;
		this.data = data;
		this.save = save;
	}
}
