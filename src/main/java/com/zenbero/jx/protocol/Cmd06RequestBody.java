/*
 * Encodes and decodes a two-byte request body: a module address followed by a command tag that
 * defaults to CMD_06. toByte writes the two fields in that order, and fromByte reads them back
 * into this instance and returns it.
 */
package com.zenbero.jx.protocol;

public class Cmd06RequestBody implements IBody {

	private byte moduleAddr;
	private byte cmdTag = CMD_06;

	public Cmd06RequestBody() {
		this.moduleAddr = (byte)0x42;
	}

	public Cmd06RequestBody(byte addr) {
		this.moduleAddr = addr;
	}

	@Override
	public IProtocol fromByte(byte[] data) {
		// Any length other than exactly two returns null and leaves both fields unchanged.
		if (data == null || data.length != 2) {
			return null;
		}
		this.moduleAddr = data[0];
		this.cmdTag = data[1];

		return this;
	}

	@Override
	public byte[] toByte() {
		byte[] method = new byte[2];
		method[0] = moduleAddr;
		method[1] = cmdTag;
		return method;
	}

    public byte getModuleAddr() {
        return moduleAddr;
    }

    public void setModuleAddr(byte moduleAddr) {
        this.moduleAddr = moduleAddr;
    }

    public byte getCmdTag() {
        return cmdTag;
    }

    public void setCmdTag(byte cmdTag) {
        this.cmdTag = cmdTag;
    }

}
