/*
 * Shared command code constants and the two-way byte conversion that every message body
 * implements.
 */
package com.zenbero.jx.protocol;

public interface IProtocol {

	public final static byte CMD_00 = (byte)0x00;
	public final static byte CMD_06 = (byte)0x06;
	public final static byte CMD_21 = (byte)0x21;
	public final static byte CMD_23 = (byte)0x23;

	IProtocol fromByte(byte[] input);
	byte[] toByte();
}
