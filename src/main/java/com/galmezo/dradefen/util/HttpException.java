/*
 * IOException that wraps a cause and keeps the given status code in errCode.
 */
package com.galmezo.dradefen.util;

import java.io.IOException;

public final class HttpException extends IOException {

	public final int errCode;

	public HttpException (int statusCode, Exception cause) {
		super (cause);
		this.errCode = statusCode;
	}
}
