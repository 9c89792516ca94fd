// Stand-in for the RTSP client library (com.alexvas.rtsp, rtsp-client-android: not served). Speaks
// RTSP over the socket it is given (OPTIONS, DESCRIBE, SETUP with RTP interleaved on TCP, PLAY,
// TEARDOWN), reads the tracks from the SDP and hands H.264/H.265 NAL units and AAC frames to the
// listener until the exit flag is set.
package com.alexvas.rtsp;

import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * An RTSP session over one connected socket. execute() blocks until the stream ends, fails or the
 * exit flag is set.
 */
public class RtspClient {

    private static final String TAG = "RtspClient";

    public static final int VIDEO_CODEC_UNKNOWN = -1;
    public static final int VIDEO_CODEC_H264 = 0;
    public static final int VIDEO_CODEC_H265 = 1;
    public static final int AUDIO_CODEC_UNKNOWN = -1;
    public static final int AUDIO_CODEC_AAC = 0;

    /**
     * Events of a session; all come on the thread that runs execute().
     */
    public interface RtspClientListener {
        void onRtspConnecting();

        void onRtspConnected(SdpInfo sdpInfo);

        void onRtspVideoNalUnitReceived(byte[] data, int offset, int length, long timestamp);

        void onRtspAudioSampleReceived(byte[] data, int offset, int length, long timestamp);

        void onRtspDisconnected();

        void onRtspFailedUnauthorized();

        void onRtspFailed(String message);
    }

    /**
     * What the server's session description offers.
     */
    public static class SdpInfo {
        public String sessionName;
        public VideoTrack videoTrack;
        public AudioTrack audioTrack;
    }

    public abstract static class Track {
        public String request;
        public int payloadType;
    }

    /**
     * A video track; sps and pps are the codec's parameter sets with start codes (for H.265 the
     * VPS comes before the SPS in sps).
     */
    public static class VideoTrack extends Track {
        public int videoCodec = VIDEO_CODEC_UNKNOWN;
        public byte[] sps;
        public byte[] pps;
    }

    public static class AudioTrack extends Track {
        public int audioCodec = AUDIO_CODEC_UNKNOWN;
        public int sampleRateHz;
        public int channels = 1;
        public String mode;
        public byte[] config;
    }

    public static class Builder {
        private final Socket rtspSocket;
        private final String uriRtsp;
        private final AtomicBoolean exitFlag;
        private final RtspClientListener listener;
        private boolean requestVideo = true;
        private boolean requestAudio = true;
        private boolean debug;
        private String userAgent;

        public Builder(Socket rtspSocket, String uriRtsp, AtomicBoolean exitFlag, RtspClientListener listener) {
            this.rtspSocket = rtspSocket;
            this.uriRtsp = uriRtsp;
            this.exitFlag = exitFlag;
            this.listener = listener;
        }

        public Builder requestVideo(boolean requestVideo) {
            this.requestVideo = requestVideo;
            return this;
        }

        public Builder requestAudio(boolean requestAudio) {
            this.requestAudio = requestAudio;
            return this;
        }

        public Builder withDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder withUserAgent(String userAgent) {
            this.userAgent = userAgent;
            return this;
        }

        public RtspClient build() {
            return new RtspClient(this);
        }
    }

    private static final class Response {
        int status;
        final Map<String, String> headers = new LinkedHashMap<>();
        String body = "";
    }

    private static final class UnauthorizedException extends IOException {
    }

    private final Builder builder;
    private int cseq;
    private String session;
    private ByteArrayOutputStream fragment;

    private RtspClient(Builder builder) {
        this.builder = builder;
    }

    public void execute() {
        RtspClientListener listener = builder.listener;
        listener.onRtspConnecting();
        try {
            DataInputStream in = new DataInputStream(builder.rtspSocket.getInputStream());
            OutputStream out = builder.rtspSocket.getOutputStream();
            String uri = builder.uriRtsp;

            check(request(in, out, "OPTIONS", uri, null), "OPTIONS");
            Response describe = check(request(in, out, "DESCRIBE", uri, "Accept: application/sdp\r\n"), "DESCRIBE");
            String base = describe.headers.containsKey("content-base") ? describe.headers.get("content-base") : uri;
            SdpInfo sdpInfo = parseSdp(describe.body, base);

            if (!builder.requestVideo) {
                sdpInfo.videoTrack = null;
            }
            if (!builder.requestAudio) {
                sdpInfo.audioTrack = null;
            }
            if (sdpInfo.videoTrack != null) {
                setup(in, out, sdpInfo.videoTrack, 0);
            }
            if (sdpInfo.audioTrack != null) {
                setup(in, out, sdpInfo.audioTrack, 2);
            }
            check(request(in, out, "PLAY", uri, "Range: npt=0.000-\r\n"), "PLAY");
            listener.onRtspConnected(sdpInfo);

            readPackets(in, sdpInfo);

            try {
                send(out, "TEARDOWN", uri, null);
            } catch (IOException e) {
                // the connection is going away anyway
            }
            listener.onRtspDisconnected();
        } catch (UnauthorizedException e) {
            listener.onRtspFailedUnauthorized();
        } catch (IOException | RuntimeException e) {
            if (builder.exitFlag.get()) {
                listener.onRtspDisconnected();
            } else {
                listener.onRtspFailed(e.getMessage() != null ? e.getMessage() : e.toString());
            }
        }
    }

    private void setup(DataInputStream in, OutputStream out, Track track, int channel) throws IOException {
        Response response = check(request(in, out, "SETUP", track.request,
                "Transport: RTP/AVP/TCP;unicast;interleaved=" + channel + "-" + (channel + 1) + "\r\n"), "SETUP");
        String sessionHeader = response.headers.get("session");
        if (sessionHeader != null) {
            int params = sessionHeader.indexOf(';');
            session = (params >= 0 ? sessionHeader.substring(0, params) : sessionHeader).trim();
        }
    }

    private Response check(Response response, String method) throws IOException {
        if (response.status == 401) {
            throw new UnauthorizedException();
        }
        if (response.status != 200) {
            throw new IOException(method + " failed with status " + response.status);
        }
        return response;
    }

    private Response request(DataInputStream in, OutputStream out, String method, String uri, String headers)
            throws IOException {
        send(out, method, uri, headers);
        return readResponse(in, in.readUnsignedByte());
    }

    private void send(OutputStream out, String method, String uri, String headers) throws IOException {
        StringBuilder request = new StringBuilder();
        request.append(method).append(' ').append(uri).append(" RTSP/1.0\r\n");
        request.append("CSeq: ").append(++cseq).append("\r\n");
        if (builder.userAgent != null) {
            request.append("User-Agent: ").append(builder.userAgent).append("\r\n");
        }
        if (session != null) {
            request.append("Session: ").append(session).append("\r\n");
        }
        if (headers != null) {
            request.append(headers);
        }
        request.append("\r\n");
        if (builder.debug) {
            Log.v(TAG, request.toString());
        }
        out.write(request.toString().getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    /**
     * Reads a response whose first byte was already read; interleaved packets that come first
     * are skipped.
     */
    private Response readResponse(DataInputStream in, int first) throws IOException {
        while (first == '$') {
            in.readUnsignedByte();
            in.skipBytes(in.readUnsignedShort());
            first = in.readUnsignedByte();
        }
        String statusLine = (char) first + readLine(in);
        Response response = new Response();
        String[] parts = statusLine.split(" ");
        if (parts.length < 2 || !parts[0].startsWith("RTSP/")) {
            throw new IOException("Invalid RTSP response \"" + statusLine + "\"");
        }
        response.status = Integer.parseInt(parts[1]);
        for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
            int colon = line.indexOf(':');
            if (colon > 0) {
                response.headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
            }
        }
        String length = response.headers.get("content-length");
        if (length != null) {
            byte[] body = new byte[Integer.parseInt(length)];
            in.readFully(body);
            response.body = new String(body, StandardCharsets.UTF_8);
        }
        if (builder.debug) {
            Log.v(TAG, statusLine + " " + response.headers + "\n" + response.body);
        }
        return response;
    }

    private static String readLine(DataInputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        int c;
        while ((c = in.read()) != '\n') {
            if (c < 0) {
                throw new EOFException("Connection closed");
            }
            if (c != '\r') {
                line.append((char) c);
            }
        }
        return line.toString();
    }

    private static SdpInfo parseSdp(String sdp, String base) {
        SdpInfo info = new SdpInfo();
        Track track = null;
        for (String rawLine : sdp.split("\n")) {
            String line = rawLine.trim();
            if (line.startsWith("s=")) {
                info.sessionName = line.substring(2);
            } else if (line.startsWith("m=")) {
                String[] media = line.substring(2).split(" ");
                int payloadType = media.length > 3 ? Integer.parseInt(media[3]) : -1;
                if (media[0].equals("video") && info.videoTrack == null) {
                    track = info.videoTrack = new VideoTrack();
                } else if (media[0].equals("audio") && info.audioTrack == null) {
                    track = info.audioTrack = new AudioTrack();
                } else {
                    track = null;
                    continue;
                }
                track.payloadType = payloadType;
                track.request = base;
            } else if (track != null && line.startsWith("a=control:")) {
                String control = line.substring("a=control:".length());
                if (control.startsWith("rtsp://") || control.startsWith("rtsps://")) {
                    track.request = control;
                } else if (!control.equals("*")) {
                    track.request = base.endsWith("/") ? base + control : base + "/" + control;
                }
            } else if (track != null && line.startsWith("a=rtpmap:")) {
                String[] map = line.substring(line.indexOf(' ') + 1).split("/");
                String encoding = map[0].toUpperCase(Locale.ROOT);
                if (track instanceof VideoTrack) {
                    ((VideoTrack) track).videoCodec = encoding.equals("H264") ? VIDEO_CODEC_H264
                            : encoding.equals("H265") ? VIDEO_CODEC_H265 : VIDEO_CODEC_UNKNOWN;
                } else {
                    AudioTrack audio = (AudioTrack) track;
                    audio.audioCodec = encoding.equals("MPEG4-GENERIC") ? AUDIO_CODEC_AAC : AUDIO_CODEC_UNKNOWN;
                    audio.sampleRateHz = map.length > 1 ? Integer.parseInt(map[1]) : 0;
                    audio.channels = map.length > 2 ? Integer.parseInt(map[2]) : 1;
                }
            } else if (track != null && line.startsWith("a=fmtp:")) {
                Map<String, String> params = new LinkedHashMap<>();
                for (String param : line.substring(line.indexOf(' ') + 1).split(";")) {
                    int eq = param.indexOf('=');
                    if (eq > 0) {
                        params.put(param.substring(0, eq).trim().toLowerCase(Locale.ROOT), param.substring(eq + 1).trim());
                    }
                }
                if (track instanceof VideoTrack) {
                    parseParameterSets((VideoTrack) track, params);
                } else {
                    AudioTrack audio = (AudioTrack) track;
                    audio.mode = params.get("mode");
                    if (params.containsKey("config")) {
                        audio.config = hex(params.get("config"));
                    }
                }
            }
        }
        return info;
    }

    private static void parseParameterSets(VideoTrack track, Map<String, String> params) {
        String sets = params.get("sprop-parameter-sets");
        if (sets != null) {
            String[] nals = sets.split(",");
            track.sps = withStartCode(Base64.decode(nals[0], Base64.DEFAULT));
            if (nals.length > 1) {
                track.pps = withStartCode(Base64.decode(nals[1], Base64.DEFAULT));
            }
        } else if (params.containsKey("sprop-sps")) {
            byte[] sps = withStartCode(Base64.decode(params.get("sprop-sps"), Base64.DEFAULT));
            if (params.containsKey("sprop-vps")) {
                byte[] vps = withStartCode(Base64.decode(params.get("sprop-vps"), Base64.DEFAULT));
                byte[] both = new byte[vps.length + sps.length];
                System.arraycopy(vps, 0, both, 0, vps.length);
                System.arraycopy(sps, 0, both, vps.length, sps.length);
                sps = both;
            }
            track.sps = sps;
            if (params.containsKey("sprop-pps")) {
                track.pps = withStartCode(Base64.decode(params.get("sprop-pps"), Base64.DEFAULT));
            }
        }
    }

    private static byte[] withStartCode(byte[] nal) {
        byte[] data = new byte[nal.length + 4];
        data[3] = 1;
        System.arraycopy(nal, 0, data, 4, nal.length);
        return data;
    }

    private static byte[] hex(String text) {
        byte[] data = new byte[text.length() / 2];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
        }
        return data;
    }

    /**
     * Reads interleaved RTP packets (channel 0 video, 2 audio) until the exit flag is set or the
     * server closes the connection.
     */
    private void readPackets(DataInputStream in, SdpInfo sdpInfo) throws IOException {
        while (!builder.exitFlag.get()) {
            int first;
            try {
                first = in.read();
            } catch (SocketTimeoutException e) {
                continue;
            }
            if (first < 0) {
                return;
            }
            if (first != '$') {
                readResponse(in, first);
                continue;
            }
            int channel = in.readUnsignedByte();
            byte[] packet = new byte[in.readUnsignedShort()];
            in.readFully(packet);
            if (packet.length < 12 || (packet[0] & 0xC0) != 0x80) {
                continue;
            }
            int csrcCount = packet[0] & 0x0F;
            int offset = 12 + 4 * csrcCount;
            if ((packet[0] & 0x10) != 0 && offset + 4 <= packet.length) {
                offset += 4 + 4 * (((packet[offset + 2] & 0xFF) << 8) | (packet[offset + 3] & 0xFF));
            }
            int end = packet.length;
            if ((packet[0] & 0x20) != 0) {
                end -= packet[end - 1] & 0xFF;
            }
            if (offset >= end) {
                continue;
            }
            long rtpTimestamp = ((packet[4] & 0xFFL) << 24) | ((packet[5] & 0xFFL) << 16)
                    | ((packet[6] & 0xFFL) << 8) | (packet[7] & 0xFFL);
            if (channel == 0 && sdpInfo.videoTrack != null) {
                long timestamp = rtpTimestamp * 1000000L / 90000L;
                if (sdpInfo.videoTrack.videoCodec == VIDEO_CODEC_H265) {
                    onH265(packet, offset, end, timestamp);
                } else {
                    onH264(packet, offset, end, timestamp);
                }
            } else if (channel == 2 && sdpInfo.audioTrack != null) {
                int rate = sdpInfo.audioTrack.sampleRateHz > 0 ? sdpInfo.audioTrack.sampleRateHz : 1;
                onAac(packet, offset, end, rtpTimestamp * 1000000L / rate);
            }
        }
    }

    /** H.264 over RTP: single NAL units, STAP-A and FU-A. */
    private void onH264(byte[] packet, int offset, int end, long timestamp) {
        int type = packet[offset] & 0x1F;
        if (type >= 1 && type <= 23) {
            emitNal(packet, offset, end - offset, timestamp);
        } else if (type == 24) {
            for (int i = offset + 1; i + 2 <= end; ) {
                int size = ((packet[i] & 0xFF) << 8) | (packet[i + 1] & 0xFF);
                i += 2;
                if (i + size > end) {
                    break;
                }
                emitNal(packet, i, size, timestamp);
                i += size;
            }
        } else if (type == 28 && offset + 2 <= end) {
            int header = packet[offset + 1] & 0xFF;
            byte nalHeader = (byte) ((packet[offset] & 0xE0) | (header & 0x1F));
            onFragment(header, new byte[]{nalHeader}, packet, offset + 2, end, timestamp);
        }
    }

    /** H.265 over RTP: single NAL units, aggregation packets and fragmentation units. */
    private void onH265(byte[] packet, int offset, int end, long timestamp) {
        if (offset + 2 > end) {
            return;
        }
        int type = (packet[offset] >> 1) & 0x3F;
        if (type < 48) {
            emitNal(packet, offset, end - offset, timestamp);
        } else if (type == 48) {
            for (int i = offset + 2; i + 2 <= end; ) {
                int size = ((packet[i] & 0xFF) << 8) | (packet[i + 1] & 0xFF);
                i += 2;
                if (i + size > end) {
                    break;
                }
                emitNal(packet, i, size, timestamp);
                i += size;
            }
        } else if (type == 49 && offset + 3 <= end) {
            int header = packet[offset + 2] & 0xFF;
            byte[] nalHeader = {(byte) ((packet[offset] & 0x81) | ((header & 0x3F) << 1)), packet[offset + 1]};
            onFragment(header, nalHeader, packet, offset + 3, end, timestamp);
        }
    }

    /** A fragment of a NAL unit: bit 7 of the header starts it, bit 6 ends it. */
    private void onFragment(int header, byte[] nalHeader, byte[] packet, int offset, int end, long timestamp) {
        if ((header & 0x80) != 0) {
            fragment = new ByteArrayOutputStream();
            fragment.write(nalHeader, 0, nalHeader.length);
        }
        if (fragment == null) {
            return;
        }
        fragment.write(packet, offset, end - offset);
        if ((header & 0x40) != 0) {
            byte[] nal = fragment.toByteArray();
            fragment = null;
            emitNal(nal, 0, nal.length, timestamp);
        }
    }

    private void emitNal(byte[] data, int offset, int length, long timestamp) {
        byte[] nal = new byte[length + 4];
        nal[3] = 1;
        System.arraycopy(data, offset, nal, 4, length);
        builder.listener.onRtspVideoNalUnitReceived(nal, 0, nal.length, timestamp);
    }

    /** AAC (mpeg4-generic, AAC-hbr): AU headers of 13-bit size and 3-bit index, then the frames. */
    private void onAac(byte[] packet, int offset, int end, long timestamp) {
        if (offset + 2 > end) {
            return;
        }
        int headersBits = ((packet[offset] & 0xFF) << 8) | (packet[offset + 1] & 0xFF);
        int headers = offset + 2;
        int data = headers + (headersBits + 7) / 8;
        for (int i = 0; i + 2 <= (headersBits + 7) / 8 && data < end; i += 2) {
            int size = (((packet[headers + i] & 0xFF) << 8) | (packet[headers + i + 1] & 0xFF)) >> 3;
            if (data + size > end) {
                break;
            }
            builder.listener.onRtspAudioSampleReceived(packet, data, size, timestamp);
            data += size;
        }
    }
}
