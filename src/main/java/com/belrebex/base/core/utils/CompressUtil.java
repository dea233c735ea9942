/*
 * Compresses strings or bytes with gzip and decompresses gzip data back to a UTF-8 string,
 * entirely in memory. The String and InputStream overloads only turn their input into a byte array
 * and delegate to the byte-array methods.
 */
package com.belrebex.base.core.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.apache.commons.io.IOUtils;

public class CompressUtil {
	public static final String UTF8 = "UTF-8";

	/**
	 * 使用gzip进行压缩
	 */
	public static byte[] gzipCompress(String primStr) throws IOException {
		return gzipCompress(primStr.getBytes(UTF8));
	}

	/**
	 * 使用gzip进行压缩
	 */
	public static byte[] gzipCompress(byte[] primStr) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		GZIPOutputStream gzip = new GZIPOutputStream(out);
		gzip.write(primStr);
		// Closing the gzip stream writes the remaining compressed data and the gzip trailer.
		// Reading the buffer before this step would return incomplete output.
		gzip.close();
		return out.toByteArray();
	}

	public static String gzipUncompress(InputStream inputStream) throws Exception {
		// The whole stream is read into memory. The stream is not closed here, so the caller keeps
		// responsibility for it.
		byte[] inBytes = IOUtils.toByteArray(inputStream);
		return gzipUncompress(inBytes);
	}

	/**
	 * 使用gzip进行解压缩
	 */
	public static String gzipUncompress(String compressedStr) throws Exception {
		return gzipUncompress(compressedStr.getBytes(UTF8));
	}

	/**
	 * 使用gzip进行解压缩
	 */
	public static String gzipUncompress(byte[] bytes) throws Exception {
		ByteArrayInputStream in = new ByteArrayInputStream(bytes);
		// The GZIPInputStream constructor reads the gzip header right away, so input that is not
		// gzip fails here with an IOException.
		GZIPInputStream gunzip = new GZIPInputStream(in);
		ByteArrayOutputStream out = new ByteArrayOutputStream();

		try {
			IOUtils.copy(gunzip, out);
			out.close();
			return out.toString(UTF8);
		} finally {
			// Both streams are closed quietly in every case, including when the copy or the
			// decoding throws.
			IOUtils.closeQuietly(gunzip);
			IOUtils.closeQuietly(out);
		}
	}
}
