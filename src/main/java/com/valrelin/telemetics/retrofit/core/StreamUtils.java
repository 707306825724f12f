/*
 * Reads an input stream to its end into one byte array through a 1024-byte buffer; the stream is
 * left open for the caller.
 */
package com.valrelin.telemetics.retrofit.core;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamUtils {

	public static byte[] readAll(InputStream inputStream) throws IOException {
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int length;
		while ((length = inputStream.read(buffer)) != -1) {
			// Only the count actually read is copied, because read may fill less than the buffer.
			byteArrayOutputStream.write(buffer, 0, length);
		}
		return byteArrayOutputStream.toByteArray();
	}
}
