/*
 * Converts shorts, ints and longs to and from big-endian bytes inside an array. Each call starts
 * at the index held in a MutableInteger and moves it past the bytes it wrote or read, so
 * consecutive calls lay fields out back to back. The file helpers wrap these at a
 * RandomAccessFile's current pointer. Reads return -1 on a short read or an IOException, so a
 * stored -1 looks the same as a failure, while writes rethrow IOException as RuntimeException.
 */
package com.belrebex.component.search;

import java.io.IOException;
import java.io.RandomAccessFile;

public class BasePacker {

	public static void packShort(short val, byte[] buf, MutableInteger idx) {
		int pos = idx.get();
		for (int i = 0; i < 2; i++) {
			// Most significant byte first: 0x1234 stores 0x12 and then 0x34.
			buf[pos] = (byte) (val >> (1 - i) * 8);
			pos++;
		}

		idx.set(pos);
	}

	public static void packInt(int val, byte[] buf, MutableInteger idx) {
		int pos = idx.get();
		for (int i = 0; i < 4; i++) {
			buf[pos] = (byte) (val >> (3 - i) * 8);
			pos++;
		}

		idx.set(pos);
	}

	public static void packLong(long val, byte[] buf, MutableInteger idx) {
		int pos = idx.get();
		for (int i = 0; i < 8; i++) {
			buf[pos] = (byte) (val >> (7 - i) * 8);
			pos++;
		}

		idx.set(pos);
	}

	public static short unpackShort(byte[] buf, MutableInteger idx) {
		int pos = idx.get();
		short val = (short) ((buf[pos++] << 8) | (buf[pos++] & 0x00FF));
		idx.set(pos);

		return val;
	}

	public static int unpackInt(byte[] buf, MutableInteger idx) {
		int pos = idx.get();
		// The masks drop the sign bits that a negative byte spreads when widened, so bytes FF 80
		// 00 01 give 0xFF800001 rather than all ones in the upper bits.
		int val = (buf[pos++] << 24) | ((buf[pos++] << 16) & 0x00FFFFFF) | ((buf[pos++] << 8) & 0x0000FFFF) | (buf[pos++] & 0x000000FF);
		idx.set(pos);

		return val;
	}

	public static long unpackLong(byte[] buf, MutableInteger idx) {
		// Java evaluates left to right, so the first four bytes become the high half. The low half
		// is masked so that its sign does not fill the upper 32 bits.
		long val = (((long) unpackInt(buf, idx)) << 32) | (((long) unpackInt(buf, idx)) & 0x00000000FFFFFFFFL);

		return val;
	}

	public static short readShort(RandomAccessFile f) {
		short val = -1;
		byte[] buf = new byte[2];
		try {
			// read returns -1 at end of file or may fill fewer bytes than asked. Either way the
			// value is reported as -1.
			if (f.read(buf) < buf.length) {
				return -1;
			}
			val = unpackShort(buf, new MutableInteger(0));
		} catch (IOException e) {
			return -1;
		}

		return val;
	}

	public static void writeShort(RandomAccessFile f, short val) {
		byte[] buf = new byte[2];
		packShort(val, buf, new MutableInteger(0));
		try {
			f.write(buf);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public static int readInt(RandomAccessFile f) {
		int val = -1;
		byte[] buf = new byte[4];
		try {
			if (f.read(buf) < buf.length) {
				return -1;
			}
			val = unpackInt(buf, new MutableInteger(0));
		} catch (IOException e) {
			return -1;
		}

		return val;
	}

	public static void writeInt(RandomAccessFile f, int val) {
		byte[] buf = new byte[4];
		packInt(val, buf, new MutableInteger(0));
		try {
			f.write(buf);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public static long readLong(RandomAccessFile f) {
		long val = -1;
		byte[] buf = new byte[8];
		try {
			if (f.read(buf) < buf.length) {
				return -1;
			}
			val = unpackLong(buf, new MutableInteger(0));
		} catch (IOException e) {
			return -1;
		}

		return val;
	}

	public static void writeLong(RandomAccessFile f, long val) {
		byte[] buf = new byte[8];
		packLong(val, buf, new MutableInteger(0));
		try {
			f.write(buf);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
