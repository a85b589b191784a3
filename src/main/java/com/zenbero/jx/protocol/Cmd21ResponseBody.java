/*
 * Holds a response body made of one answer byte followed by a list of MemData entries. fromByte
 * passes the bytes after the first to MemData.split, and toByte puts the answer byte in front of
 * MemData.combine's output through CommonUtil.concat. Both methods turn any exception into a null
 * result.
 */
package com.zenbero.jx.protocol;

import java.util.Arrays;
import java.util.List;

public class Cmd21ResponseBody implements IBody {

	private byte answerTag = (byte)0x00;
	
	private List<MemData> data;

	public Cmd21ResponseBody() {

	}

	@Override
	public IProtocol fromByte(byte[] input) {
		// Input of four bytes or fewer is rejected, so at least four bytes follow the answer byte.
		if (input == null || input.length <= 4) {
			return null;
		}
		try {
			// The answer byte is stored before split runs, so it stays overwritten even when split
			// throws and null is returned.
			this.answerTag = input[0];
			byte[] bodyData = Arrays.copyOfRange(input, 1, input.length);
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
			byte[] dataTag = new byte[1];
			dataTag[0] = answerTag;
			byte[] memDatas = MemData.combine(data, true);
			result = CommonUtil.concat(dataTag, memDatas);
		} catch (Exception e) {
			return null;
		}
		return result;
	}

    public byte getCmdTag() {
        return answerTag;
    }

    public void setCmdTag(byte cmdTag) {
        this.answerTag = cmdTag;
    }

	public List<MemData> getData() {
		return data;
	}

	public void setData(List<MemData> data) {
		this.data = data;
	}

	/**
	 * Round-trip demo: parses a sample frame, prints the result, then re-encodes it and prints
	 * input and output so they can be compared.
	 */
	public static void main(String[] args) throws Exception {
		Cmd21ResponseBody cmd21 = new Cmd21ResponseBody();
		byte[] input = new byte[]{0x00, 0x00, 0x40, 0x03, 0x04, 0x05, 0x06, 0x00, 0x40, 0x02, 0x05, 0x06, 0x00,0x40, 0x02, 0x05, 0x06,0x00, 0x40, 0x01, 0x01};
		IProtocol m = cmd21.fromByte(input);

		System.out.println(m);
		System.out.println(cmd21);
		byte[] out = cmd21.toByte();
		CommonUtil.println(input);
		CommonUtil.println(out);
	}

}
