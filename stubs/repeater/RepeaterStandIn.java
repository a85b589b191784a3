/*
 * Plain stand-in for the dB repeater (J1I / J3I / J4I), a device that is not rebuilt here. It keeps
 * a device code and a map from function ID to value bytes, and answers each frame the app sends,
 * on plain byte streams, so a Bluetooth socket or a USB connection can carry it. Its framing (7E
 * markers, 5E escapes, CRC-16/XMODEM low byte first) is its own code, not the app's.
 */
package repeater;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class RepeaterStandIn {
    /** The two IDs whose value is the device code. */
    private static final int ID_DEVICE_CODE = 0x04fc;
    private static final int ID_DEVICE_CODE_SHORT = 0x0102;

    private final int deviceCode;
    private final Map<Integer, byte[]> values = new ConcurrentHashMap<>();
    private final List<byte[]> requests = new CopyOnWriteArrayList<>();
    private volatile boolean silent;

    public RepeaterStandIn(int deviceCode) {
        this.deviceCode = deviceCode;
    }

    /** Stores a value, low byte first for numbers. */
    public void put(int id, byte[] value) {
        values.put(id, value);
    }

    public byte[] get(int id) {
        return values.get(id);
    }

    /** The payloads (unescaped, without markers) of the frames received so far. */
    public List<byte[]> requests() {
        return requests;
    }

    /** A silent device reads frames but answers none, like one whose radio link is gone. */
    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    /**
     * The reply to one whole frame (markers included): the request's bytes 0..11, a status, then
     * for a read each asked field with its stored value, for a set each field echoed once stored.
     * A frame with a wrong CRC gets status 04 and no fields; one too short to hold a head, none.
     */
    public byte[] answer(byte[] frame) {
        byte[] payload = unescape(Arrays.copyOfRange(frame, 1, frame.length - 1));
        int end = payload.length - 2;
        if (end < 13) {
            return null;
        }
        requests.add(Arrays.copyOf(payload, end));
        ByteArrayOutputStream reply = new ByteArrayOutputStream();
        reply.write(payload, 0, 12);
        if (crc(payload, end) != ((payload[end] & 0xff) | (payload[end + 1] & 0xff) << 8)) {
            reply.write(0x04);
            return frame(reply.toByteArray());
        }
        reply.write(0x00);
        int operation = payload[11];
        for (int i = 13; i + 3 <= end && (payload[i] & 0xff) >= 3 && i + (payload[i] & 0xff) <= end; i += payload[i] & 0xff) {
            int length = payload[i] & 0xff;
            int id = (payload[i + 1] & 0xff) | (payload[i + 2] & 0xff) << 8;
            byte[] value = Arrays.copyOfRange(payload, i + 3, i + length);
            if (operation == 0x03) {
                values.put(id, value);
            } else if (operation == 0x02) {
                value = read(id, value.length);
            }
            reply.write(payload, i, 3);
            reply.write(value, 0, value.length);
        }
        return frame(reply.toByteArray());
    }

    private byte[] read(int id, int length) {
        byte[] stored = id == ID_DEVICE_CODE || id == ID_DEVICE_CODE_SHORT ? new byte[]{(byte) deviceCode} : values.get(id);
        return stored == null ? new byte[length] : Arrays.copyOf(stored, length);
    }

    /**
     * Reads frames from in and writes each answer to out until in ends.
     */
    public void serve(InputStream in, OutputStream out) throws IOException {
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1) {
            if (b != 0x7e) {
                if (frame.size() > 0) {
                    frame.write(b);
                }
            } else if (frame.size() <= 1) {
                frame.reset();
                frame.write(b);
            } else {
                frame.write(b);
                byte[] reply = answer(frame.toByteArray());
                frame.reset();
                if (reply != null && !silent) {
                    out.write(reply);
                    out.flush();
                }
            }
        }
    }

    /** Runs serve on a daemon thread. */
    public Thread start(final InputStream in, final OutputStream out) {
        Thread thread = new Thread("repeater") {
            @Override
            public void run() {
                try {
                    serve(in, out);
                } catch (IOException e) {
                    System.out.println("repeater stopped: " + e.getMessage());
                }
            }
        };
        thread.setDaemon(true);
        thread.start();
        return thread;
    }

    /** Payload, CRC low byte first, escapes and markers. */
    public static byte[] frame(byte[] payload) {
        int crc = crc(payload, payload.length);
        byte[] body = Arrays.copyOf(payload, payload.length + 2);
        body[payload.length] = (byte) crc;
        body[payload.length + 1] = (byte) (crc >> 8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x7e);
        for (byte b : body) {
            if (b == 0x7e || b == 0x5e) {
                out.write(0x5e);
                out.write(b == 0x7e ? 0x7d : 0x5d);
            } else {
                out.write(b);
            }
        }
        out.write(0x7e);
        return out.toByteArray();
    }

    private static byte[] unescape(byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < data.length; i++) {
            if (data[i] == 0x5e && i + 1 < data.length) {
                out.write(data[++i] == 0x7d ? 0x7e : 0x5e);
            } else {
                out.write(data[i]);
            }
        }
        return out.toByteArray();
    }

    private static int crc(byte[] data, int length) {
        int crc = 0;
        for (int i = 0; i < length; i++) {
            crc ^= (data[i] & 0xff) << 8;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
        }
        return crc & 0xffff;
    }
}
