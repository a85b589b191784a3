package com.zenbero.jx.protocol;

import java.util.Arrays;

public class CommonUtil {

	/**
	 * a followed by b; a null side gives the other array.
	 */
	public static byte[] concat(byte[] a, byte[] b) {
		// When one side is null, the other array itself is returned, not a copy.
		if (a == null) {
			return b;
		}
		if (b == null) {
			return a;
		}
		// copyOf gives a zero-filled tail and arraycopy fills it; e.g. [1,2] and [3] give [1,2,3].
		byte[] c = Arrays.copyOf(a, a.length + b.length);
		System.arraycopy(b, 0, c, a.length, b.length);
		return c;
	}

	/**
	 * Prints the bytes as upper-case hex, space separated, on one line.
	 */
	public static void println(byte[] data) {
		StringBuilder builder = new StringBuilder();
		for (byte b : data) {
			// & 0xff keeps negative bytes at two digits; e.g. -1 prints FF.
			builder.append(String.format("%02X ", b & 0xff));
		}
		System.out.println(builder.toString().trim());
	}
}
