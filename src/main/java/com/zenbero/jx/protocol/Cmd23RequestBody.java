/*
 * Encodes and decodes a request body of module address, command tag (default CMD_23) and a list of
 * MemData entries. toByte writes the two header bytes followed by MemData.combine's output.
 * fromByte reads the header and passes the remaining bytes to MemData.split, returning this
 * instance, or null on short input or any exception.
 */
package com.zenbero.jx.protocol;

import java.util.Arrays;
import java.util.List;

public class Cmd23RequestBody implements IBody {

	private byte moduleAddr;
	private byte cmdTag = CMD_23;

	private List<MemData> data;

	public Cmd23RequestBody() {
		this.moduleAddr = (byte)0x42;
	}

	/**
	 * Only the address is set here; cmdTag keeps CMD_23 and data stays null until setData or
	 * fromByte fills it.
	 */
	public Cmd23RequestBody(byte addr) {
		this.moduleAddr = addr;
	}

	@Override
	public IProtocol fromByte(byte[] data) {
		// More than five bytes are required, which leaves at least four body bytes after the two
		// header bytes.
		if (data == null || data.length <= 5) {
			return null;
		}
		try {
			this.moduleAddr = data[0];
			this.cmdTag = data[1];
			byte[] bodyData = Arrays.copyOfRange(data, 2, data.length);
			this.data = MemData.split(bodyData, true);
		} catch (Exception e) {
			return null;
		}
		return this;
	}

	@Override
	public byte[] toByte() {
		byte[] result = null;
		try {
			byte[] dataTag = new byte[2];
			dataTag[0] = moduleAddr;
			dataTag[1] = cmdTag;
			byte[] memDatas = MemData.combine(data, true);
			result = CommonUtil.concat(dataTag, memDatas);
		} catch (Exception e) {
			return null;
		}
		return result;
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

    public List<MemData> getData() {
		return data;
	}

	public void setData(List<MemData> data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "Cmd21Request [moduleAddr=" + moduleAddr + ", cmdTag=" + cmdTag + ", data=" + data + "]";
	}

}
