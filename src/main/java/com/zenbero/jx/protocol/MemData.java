package com.zenbero.jx.protocol;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One memory entry: a 2-byte address, a 1-byte length and, where the data is carried, that many
 * bytes.
 */
public class MemData {

	private byte[] addr;
	private int length;
	private byte[] data;

	/**
	 * Splits input into entries; withData says whether each entry carries its data bytes.
	 * Truncated input throws IllegalArgumentException.
	 */
	public static List<MemData> split(byte[] input, boolean withData) {
		List<MemData> list = new ArrayList<MemData>();
		int i = 0;
		while (i < input.length) {
			// Each entry needs its three head bytes. Empty input gives an empty list.
			if (i + 3 > input.length) {
				throw new IllegalArgumentException("truncated entry head at " + i);
			}
			MemData mem = new MemData();
			mem.addr = Arrays.copyOfRange(input, i, i + 2);
			// The length byte is unsigned, 0..255; e.g. 0x80 means 128, not -128.
			mem.length = input[i + 2] & 0xff;
			i += 3;
			// Without data every entry is three bytes; e.g. 6 bytes give two entries.
			if (withData) {
				// Checked first because copyOfRange would zero-pad past the end instead of
				// failing.
				if (i + mem.length > input.length) {
					throw new IllegalArgumentException("truncated entry data at " + i);
				}
				mem.data = Arrays.copyOfRange(input, i, i + mem.length);
				i += mem.length;
			}
			list.add(mem);
		}
		return list;
	}

	/**
	 * The entries back to bytes, in the layout split reads.
	 */
	public static byte[] combine(List<MemData> list, boolean withData) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (MemData mem : list) {
			// Only the first two addr bytes are written, and only the low byte of length. With
			// withData, data must not be null.
			out.write(mem.addr, 0, 2);
			out.write(mem.length);
			if (withData) {
				out.write(mem.data, 0, mem.data.length);
			}
		}
		return out.toByteArray();
	}
}
