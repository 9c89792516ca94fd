// Stand-in for a resident's camera (an RTSP camera on port 554 in the field). Listens on 127.0.0.1 and
// serves one H.264 video stream, RTP interleaved on the RTSP connection: OPTIONS, DESCRIBE, SETUP,
// PLAY, TEARDOWN. The picture is a moving grey gradient, each frame a small IDR picture of
// uncompressed (I_PCM) macroblocks, so any H.264 decoder can decode it. The backend stand-in starts
// it with itself and names its port in the stream address it gives; any path is the one stream.
package localhost.camera;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * A camera that streams H.264 over RTSP to each client that asks.
 */
public class RtspCameraServer implements Closeable {

    static final int WIDTH_MBS = 8;
    static final int HEIGHT_MBS = 6;
    static final int FRAMES_PER_SECOND = 5;
    private static final int MAX_RTP_PAYLOAD = 1400;
    private static final int PAYLOAD_TYPE = 96;

    private final ServerSocket serverSocket;

    /**
     * Starts listening on 127.0.0.1 at the port (0: any free port).
     */
    public RtspCameraServer(int port) throws IOException {
        serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread acceptThread = new Thread(this::acceptLoop, "camera-server");
        acceptThread.setDaemon(true);
        acceptThread.start();
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                final Socket socket = serverSocket.accept();
                Thread session = new Thread(() -> serve(socket), "camera-session");
                session.setDaemon(true);
                session.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        Thread streamer = null;
        try (Socket connection = socket) {
            BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8));
            final OutputStream out = connection.getOutputStream();
            String session = Long.toHexString(System.nanoTime());
            while (true) {
                String requestLine = in.readLine();
                if (requestLine == null) {
                    return;
                }
                if (requestLine.isEmpty()) {
                    continue;
                }
                Map<String, String> headers = new LinkedHashMap<>();
                for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                    int colon = line.indexOf(':');
                    if (colon > 0) {
                        headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
                    }
                }
                String[] parts = requestLine.split(" ");
                String method = parts[0];
                String uri = parts.length > 1 ? parts[1] : "";
                String cseq = headers.containsKey("cseq") ? headers.get("cseq") : "0";
                if (method.equals("OPTIONS")) {
                    respond(out, cseq, "Public: OPTIONS, DESCRIBE, SETUP, PLAY, TEARDOWN\r\n", null);
                } else if (method.equals("DESCRIBE")) {
                    respond(out, cseq, "Content-Base: " + uri + "/\r\nContent-Type: application/sdp\r\n", sdp());
                } else if (method.equals("SETUP")) {
                    String transport = headers.containsKey("transport") ? headers.get("transport") : "";
                    if (!transport.contains("RTP/AVP/TCP")) {
                        respond(out, cseq, "461 Unsupported Transport", "", null);
                    } else {
                        respond(out, cseq, "Transport: " + transport + "\r\nSession: " + session + ";timeout=60\r\n", null);
                    }
                } else if (method.equals("PLAY")) {
                    respond(out, cseq, "Session: " + session + "\r\nRange: npt=0.000-\r\n", null);
                    if (streamer == null) {
                        streamer = new Thread(() -> stream(out), "camera-stream");
                        streamer.setDaemon(true);
                        streamer.start();
                    }
                } else if (method.equals("TEARDOWN")) {
                    respond(out, cseq, "Session: " + session + "\r\n", null);
                    return;
                } else {
                    respond(out, cseq, "405 Method Not Allowed", "", null);
                }
            }
        } catch (IOException e) {
            // client went away
        } finally {
            if (streamer != null) {
                streamer.interrupt();
            }
        }
    }

    private static String sdp() {
        return "v=0\r\n"
                + "o=- 0 0 IN IP4 127.0.0.1\r\n"
                + "s=Camera\r\n"
                + "c=IN IP4 127.0.0.1\r\n"
                + "t=0 0\r\n"
                + "m=video 0 RTP/AVP " + PAYLOAD_TYPE + "\r\n"
                + "a=rtpmap:" + PAYLOAD_TYPE + " H264/90000\r\n"
                + "a=fmtp:" + PAYLOAD_TYPE + " packetization-mode=1;profile-level-id=42C00A;sprop-parameter-sets="
                + Base64.getEncoder().encodeToString(H264.sps()) + "," + Base64.getEncoder().encodeToString(H264.pps()) + "\r\n"
                + "a=control:trackID=0\r\n";
    }

    private static void respond(OutputStream out, String cseq, String headers, String body) throws IOException {
        respond(out, cseq, "200 OK", headers, body);
    }

    private static void respond(OutputStream out, String cseq, String status, String headers, String body) throws IOException {
        byte[] content = body != null ? body.getBytes(StandardCharsets.UTF_8) : new byte[0];
        String response = "RTSP/1.0 " + status + "\r\nCSeq: " + cseq + "\r\n" + headers
                + (body != null ? "Content-Length: " + content.length + "\r\n" : "") + "\r\n";
        synchronized (out) {
            out.write(response.getBytes(StandardCharsets.UTF_8));
            out.write(content);
            out.flush();
        }
    }

    /**
     * Sends one IDR frame per tick as RTP packets (FU-A fragments) on interleaved channel 0.
     */
    private static void stream(OutputStream out) {
        int sequence = 0;
        try {
            for (int frame = 0; !Thread.currentThread().isInterrupted(); frame++) {
                byte[] nal = H264.idrFrame(frame);
                long timestamp = frame * 90000L / FRAMES_PER_SECOND;
                int nalHeader = nal[0] & 0xFF;
                for (int offset = 1; offset < nal.length; offset += MAX_RTP_PAYLOAD) {
                    int length = Math.min(MAX_RTP_PAYLOAD, nal.length - offset);
                    boolean first = offset == 1;
                    boolean last = offset + length >= nal.length;
                    ByteArrayOutputStream rtp = new ByteArrayOutputStream();
                    rtp.write(0x80);
                    rtp.write((last ? 0x80 : 0) | PAYLOAD_TYPE);
                    rtp.write(sequence >> 8);
                    rtp.write(sequence);
                    sequence = (sequence + 1) & 0xFFFF;
                    for (int shift = 24; shift >= 0; shift -= 8) {
                        rtp.write((int) (timestamp >> shift));
                    }
                    rtp.write(new byte[]{0x12, 0x34, 0x56, 0x78});
                    rtp.write((nalHeader & 0xE0) | 28);
                    rtp.write((first ? 0x80 : 0) | (last ? 0x40 : 0) | (nalHeader & 0x1F));
                    rtp.write(nal, offset, length);
                    byte[] packet = rtp.toByteArray();
                    synchronized (out) {
                        out.write('$');
                        out.write(0);
                        out.write(packet.length >> 8);
                        out.write(packet.length);
                        out.write(packet);
                        out.flush();
                    }
                }
                Thread.sleep(1000 / FRAMES_PER_SECOND);
            }
        } catch (IOException | InterruptedException e) {
            // client gone or stream stopped
        }
    }

    @Override
    public void close() throws IOException {
        serverSocket.close();
    }

    /**
     * Writes the H.264 bitstream: baseline SPS and PPS and IDR slices of I_PCM macroblocks.
     */
    static final class H264 {

        private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        private int current;
        private int bitCount;

        static byte[] sps() {
            H264 w = new H264();
            w.bits(66, 8);                 // profile_idc: baseline
            w.bits(0xC0, 8);               // constraint_set0 and 1
            w.bits(10, 8);                 // level_idc 1.0
            w.ue(0);                       // seq_parameter_set_id
            w.ue(0);                       // log2_max_frame_num_minus4
            w.ue(2);                       // pic_order_cnt_type
            w.ue(1);                       // max_num_ref_frames
            w.bits(0, 1);                  // gaps_in_frame_num_value_allowed_flag
            w.ue(WIDTH_MBS - 1);           // pic_width_in_mbs_minus1
            w.ue(HEIGHT_MBS - 1);          // pic_height_in_map_units_minus1
            w.bits(1, 1);                  // frame_mbs_only_flag
            w.bits(1, 1);                  // direct_8x8_inference_flag
            w.bits(0, 1);                  // frame_cropping_flag
            w.bits(0, 1);                  // vui_parameters_present_flag
            return w.nal(0x67);
        }

        static byte[] pps() {
            H264 w = new H264();
            w.ue(0);                       // pic_parameter_set_id
            w.ue(0);                       // seq_parameter_set_id
            w.bits(0, 1);                  // entropy_coding_mode_flag: CAVLC
            w.bits(0, 1);                  // bottom_field_pic_order_in_frame_present_flag
            w.ue(0);                       // num_slice_groups_minus1
            w.ue(0);                       // num_ref_idx_l0_default_active_minus1
            w.ue(0);                       // num_ref_idx_l1_default_active_minus1
            w.bits(0, 1);                  // weighted_pred_flag
            w.bits(0, 2);                  // weighted_bipred_idc
            w.se(0);                       // pic_init_qp_minus26
            w.se(0);                       // pic_init_qs_minus26
            w.se(0);                       // chroma_qp_index_offset
            w.bits(0, 1);                  // deblocking_filter_control_present_flag
            w.bits(0, 1);                  // constrained_intra_pred_flag
            w.bits(0, 1);                  // redundant_pic_cnt_present_flag
            return w.nal(0x68);
        }

        /**
         * One IDR picture: a diagonal grey gradient that moves with the frame number.
         */
        static byte[] idrFrame(int frame) {
            H264 w = new H264();
            w.ue(0);                       // first_mb_in_slice
            w.ue(7);                       // slice_type: I (all slices)
            w.ue(0);                       // pic_parameter_set_id
            w.bits(0, 4);                  // frame_num
            w.ue(frame & 1);               // idr_pic_id, differs between neighbouring IDRs
            w.bits(0, 1);                  // no_output_of_prior_pics_flag
            w.bits(0, 1);                  // long_term_reference_flag
            w.se(0);                       // slice_qp_delta
            for (int mb = 0; mb < WIDTH_MBS * HEIGHT_MBS; mb++) {
                w.ue(25);                  // mb_type I_PCM
                while (w.bitCount != 0) {
                    w.bits(0, 1);          // pcm_alignment_zero_bit
                }
                int mbX = mb % WIDTH_MBS;
                int mbY = mb / WIDTH_MBS;
                for (int y = 0; y < 16; y++) {
                    for (int x = 0; x < 16; x++) {
                        int luma = 16 + ((mbX * 16 + x + mbY * 16 + y + frame * 8) % 220);
                        w.bits(luma, 8);
                    }
                }
                for (int i = 0; i < 128; i++) {
                    w.bits(128, 8);        // Cb and Cr: no colour
                }
            }
            return w.nal(0x65);
        }

        private void bits(int value, int count) {
            for (int i = count - 1; i >= 0; i--) {
                current = (current << 1) | ((value >> i) & 1);
                if (++bitCount == 8) {
                    bytes.write(current);
                    current = 0;
                    bitCount = 0;
                }
            }
        }

        private void ue(int value) {
            int code = value + 1;
            int length = 32 - Integer.numberOfLeadingZeros(code);
            bits(0, length - 1);
            bits(code, length);
        }

        private void se(int value) {
            ue(value <= 0 ? -2 * value : 2 * value - 1);
        }

        /**
         * Ends the RBSP with its stop bit and returns the NAL unit with emulation prevention.
         */
        private byte[] nal(int header) {
            bits(1, 1);
            while (bitCount != 0) {
                bits(0, 1);
            }
            byte[] rbsp = bytes.toByteArray();
            ByteArrayOutputStream nal = new ByteArrayOutputStream();
            nal.write(header);
            int zeros = 0;
            for (byte b : rbsp) {
                if (zeros >= 2 && (b & 0xFF) <= 3) {
                    nal.write(3);
                    zeros = 0;
                }
                nal.write(b);
                zeros = b == 0 ? zeros + 1 : 0;
            }
            return nal.toByteArray();
        }
    }
}
