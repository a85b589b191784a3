/*
 * Tests the frame codec at byte level, with no screen involved. It covers the zenbero body
 * classes, Make_ParseBytePackageUtil's makePackage and paserPackage, the CRC check and the 5e
 * escaping. A received frame is checked by the same chain throughout: hexString2Bytes, then
 * deleteZhuanYiByteData to strip the 7e markers and undo escapes, then afterRecivedDataDoCRC,
 * which gives the payload or null. RepeaterStandIn serves as the other end, building frames from
 * payloads and answering requests.
 */
package com.qualerex.machinestatu.fengjisystem;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.qualerex.machinestatu.fengjisystem.byteModel.ControlModel;
import com.qualerex.machinestatu.fengjisystem.cennect.ConnectUtil;
import com.qualerex.machinestatu.fengjisystem.pakageUtil.DataZhuanYiUtil;
import com.qualerex.machinestatu.fengjisystem.pakageUtil.Make_ParseBytePackageUtil;
import com.qualerex.machinestatu.fengjisystem.pakageUtil.ToDoCRCUtil;
import com.qualerex.machinestatu.fengjisystem.utils.Hex2ByteUtil;
import com.zenbero.jx.protocol.Cmd06RequestBody;
import com.zenbero.jx.protocol.Cmd21ResponseBody;
import com.zenbero.jx.protocol.Cmd23RequestBody;
import com.zenbero.jx.protocol.CmdResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import repeater.RepeaterStandIn;

@RunWith(RobolectricTestRunner.class)
public class ProtocolTest {

    @Test
    public void cmd21MainEncodesItsSampleBackUnchanged() throws Exception {
        // Cmd21ResponseBody.main prints to System.out, so its output is captured, and the stream
        // is restored in finally even if main throws.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            Cmd21ResponseBody.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        // The last two printed lines must be the sample's hex and its re-encoding, and the two
        // must match.
        String[] lines = printed.toString().trim().split("\\R");
        assertEquals("00 00 40 03 04 05 06 00 40 02 05 06 00 40 02 05 06 00 40 01 01", lines[lines.length - 2]);
        assertEquals(lines[lines.length - 2], lines[lines.length - 1]);

        Cmd21ResponseBody body = new Cmd21ResponseBody();
        // The printed hex is parsed back into a body with four entries. A Cmd23 request must also
        // come back byte for byte through fromByte and then toByte.
        body.fromByte(Hex2ByteUtil.hexString2Bytes(lines[lines.length - 1].replace(" ", "")));
        assertEquals(4, body.getData().size());
        byte[] cmd23 = {0x42, 0x23, 0x00, 0x40, 0x03, 0x04, 0x05, 0x06, 0x00, 0x40, 0x01, 0x01};
        assertArrayEquals(cmd23, new Cmd23RequestBody().fromByte(cmd23).toByte());
    }

    @Test
    public void bodiesRejectShortOrTruncatedInput() {
        // Each input is either too short for its body or has a byte left over, and fromByte must
        // return null for it instead of a partial body.
        assertNull(new Cmd06RequestBody().fromByte(new byte[]{0x42, 0x06, 0x00}));
        assertNull(new CmdResponseBody().fromByte(new byte[]{0x00, 0x00}));
        assertNull(new Cmd21ResponseBody().fromByte(new byte[]{0x00, 0x00, 0x40, 0x01}));
        assertNull(new Cmd21ResponseBody().fromByte(new byte[]{0x00, 0x00, 0x40, 0x05, 0x01}));
        assertNull(new Cmd23RequestBody().fromByte(new byte[]{0x42, 0x23, 0x00, 0x40, 0x01}));
        assertNull(new Cmd23RequestBody().fromByte(new byte[]{0x42, 0x23, 0x00, 0x40, 0x01, 0x01, 0x00}));
    }

    @Test
    public void makePackageBuildsAReadFrameAndPaserPackageReadsTheReply() {
        List<ControlModel> list = Arrays.asList(new ControlModel("0005", "", 20, "", "", ""),
                new ControlModel("000a", "", 20, "", "", ""));
        // Each model names a register and a 20-byte length, so the READ frame asks for 0x0005 and
        // 0x000a with empty values.
        String frame = Make_ParseBytePackageUtil.makePackage(list, "READ");
        byte[] payload = ToDoCRCUtil.afterRecivedDataDoCRC(DataZhuanYiUtil.deleteZhuanYiByteData(Hex2ByteUtil.hexString2Bytes(frame)));
        String hex = Hex2ByteUtil.bytesToHexString(payload);
        assertTrue(frame, frame.startsWith("7E010100000000FF") && frame.endsWith("7E"));
        // Skipping the first nine payload bytes (18 hex digits) reaches the part that READ writes
        // as 800102ff and the ALARM frame further down writes as 800101ff.
        assertEquals("800102ff", hex.substring(18, 26));
        char[] zeros = new char[40];
        Arrays.fill(zeros, '0');
        String value = new String(zeros);
        // Each entry is a length byte, then the id with its low byte first, then the value. Here
        // 0x17 is 23 = 1 + 2 + 20, id 0005 is sent as 0500, and a read sends 20 zero bytes, which
        // is 40 hex zeros.
        assertEquals("170500" + value + "170a00" + value, hex.substring(26));

        RepeaterStandIn repeater = new RepeaterStandIn(0x24);
        // Register 0x0005 holds only 7 bytes, so the reply value is its 14 hex digits followed by
        // 26 zeros to fill 20 bytes.
        repeater.put(0x0005, "SN-2026".getBytes());
        byte[] reply = repeater.answer(Hex2ByteUtil.hexString2Bytes(frame));
        List<String> fields = Make_ParseBytePackageUtil.paserPackage(reply);
        // paserPackage returns one hex string per entry, with the id bytes turned back to high
        // first, so 0500 reads as 0005.
        assertEquals(Arrays.asList("170005" + Hex2ByteUtil.bytesToHexString("SN-2026".getBytes()) + value.substring(14),
                "17000a" + value), fields);

        ControlModel att = new ControlModel("0447", "DL ATT", 1, "dB", "", "下行衰减设定", "L900");
        att.setValue("12");
        // One 1-byte value of 12 gives the entry 04 47 04 0c: length 4 = 1 + 2 + 1, then id 0x0447
        // low byte first, then 0x0c.
        String alarm = Make_ParseBytePackageUtil.makePackage(Arrays.asList(att), "ALARM");
        assertEquals("800101ff0447040c", Hex2ByteUtil.bytesToHexString(ToDoCRCUtil.afterRecivedDataDoCRC(
                DataZhuanYiUtil.deleteZhuanYiByteData(Hex2ByteUtil.hexString2Bytes(alarm)))).substring(18));
    }

    @Test
    public void everyConnectUtilFramePassesTheCrcCheck() throws Exception {
        // Each public field is read with a null receiver and cast to String. The test therefore
        // needs every field to be a static hex string whose frame passes the CRC.
        for (Field field : ConnectUtil.class.getFields()) {
            byte[] frame = Hex2ByteUtil.hexString2Bytes((String) field.get(null));
            assertNotNull(field.getName(), ToDoCRCUtil.afterRecivedDataDoCRC(DataZhuanYiUtil.deleteZhuanYiByteData(frame)));
        }
    }

    @Test
    public void paserPackageRejectsAWrongCrcAndAnErrorStatus() {
        // The payload's entry 04 03 04 01 comes back as 04040301, with the id bytes swapped as
        // paserPackage does.
        byte[] frame = RepeaterStandIn.frame(Hex2ByteUtil.hexString2Bytes("010101000000ff030080010200" + "04030401"));
        assertEquals(Arrays.asList("04040301"), Make_ParseBytePackageUtil.paserPackage(frame));
        // Flipping one bit just before the closing marker must make the CRC check fail, and with
        // it paserPackage.
        frame[frame.length - 2] ^= 1;
        assertNull(Make_ParseBytePackageUtil.paserPackage(frame));
        byte[] error = new RepeaterStandIn(0x24).answer(frame);
        assertEquals(0x04, DataZhuanYiUtil.deleteZhuanYiByteData(error)[12].intValue());
        assertNull(Make_ParseBytePackageUtil.paserPackage(error));
    }

    @Test
    public void markerAndEscapeBytesSurviveEscapingBothWays() {
        // Trace: 5e becomes 5e 5d and 7e becomes 5e 7d, while 5d and 7d pass unchanged, and the
        // result is wrapped in 7e markers.
        byte[] payload = {0x01, 0x5e, 0x7e, 0x5e, 0x5d, 0x7d, 0x02};
        Byte[] escaped = DataZhuanYiUtil.addZhuanYiByteData(payload);
        assertEquals("7e015e5d5e7d5e5d5d7d027e", Hex2ByteUtil.bytesToHexString(escaped));
        // addZhuanYiByteData returns boxed Byte values, so they are copied into a byte[] for
        // deleteZhuanYiByteData.
        byte[] wire = new byte[escaped.length];
        for (int i = 0; i < wire.length; i++) {
            wire[i] = escaped[i];
        }
        assertEquals(Hex2ByteUtil.bytesToHexString(payload),
                Hex2ByteUtil.bytesToHexString(DataZhuanYiUtil.deleteZhuanYiByteData(wire)));
    }
}
