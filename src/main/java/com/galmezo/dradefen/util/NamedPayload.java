package com.galmezo.dradefen.util;

/**
 * Holder with final fields. The iv array is stored by reference, not copied.
 */
public final class NamedPayload {

	public final String filename;
	public final byte[] iv;
	public final CoreFeatureStore produto;

	public NamedPayload (String filename, byte[] iv, CoreFeatureStore produto) {
		this.filename = filename;
		this.iv = iv;
		this.produto = produto;
	}
}
