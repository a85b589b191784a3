/*
 * Wraps a single answer-code byte. toByte emits it as a one-byte array; fromByte accepts exactly
 * one byte and otherwise returns null with state unchanged.
 */
package com.zenbero.jx.protocol;

public class CmdResponseBody implements IBody {

	private byte answerCode = (byte)0x00;

	public CmdResponseBody() {

	}

	@Override
	public IProtocol fromByte(byte[] input) {
		if (input == null || input.length != 1) {
			return null;
		}
		this.answerCode = input[0];

		return this;
	}

	@Override
	public byte[] toByte() {
		byte[] result = new byte[1];
		result[0] = answerCode;
		return result;
	}

    public byte getCmdTag() {
        return answerCode;
    }

    public void setCmdTag(byte cmdTag) {
        this.answerCode = cmdTag;
    }

}
