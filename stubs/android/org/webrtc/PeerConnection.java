// Stand-in for org.webrtc (the WebRTC Android library, a native media engine that cannot run here): a peer connection that negotiates without media. createOffer/createAnswer write a
// plain-text SDP from the local streams (and, for an answer, the remote offer); descriptions are kept;
// after the local description is set one server-reflexive candidate on 127.0.0.1 is gathered; once
// both descriptions and a remote candidate are present the ICE state goes CHECKING then CONNECTED.
// A remote description that sends media yields a remote stream with matching (empty) tracks.
// Observer calls run on one signalling thread, as in the library.
package org.webrtc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class PeerConnection {
    public enum IceGatheringState { NEW, GATHERING, COMPLETE }

    public enum IceConnectionState { NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED }

    public enum SignalingState { STABLE, HAVE_LOCAL_OFFER, HAVE_LOCAL_PRANSWER, HAVE_REMOTE_OFFER, HAVE_REMOTE_PRANSWER, CLOSED }

    public enum BundlePolicy { BALANCED, MAXBUNDLE, MAXCOMPAT }

    public enum RtcpMuxPolicy { NEGOTIATE, REQUIRE }

    public enum TcpCandidatePolicy { ENABLED, DISABLED }

    public enum ContinualGatheringPolicy { GATHER_ONCE, GATHER_CONTINUALLY }

    public enum KeyType { RSA, ECDSA }

    public static class IceServer {
        public final List<String> urls;
        public final String username;
        public final String password;

        private IceServer(List<String> urls, String username, String password) {
            this.urls = urls;
            this.username = username;
            this.password = password;
        }

        public static Builder builder(List<String> urls) {
            return new Builder(urls);
        }

        public static class Builder {
            private final List<String> urls;
            private String username = "";
            private String password = "";

            private Builder(List<String> urls) {
                this.urls = urls;
            }

            public Builder setUsername(String username) {
                this.username = username;
                return this;
            }

            public Builder setPassword(String password) {
                this.password = password;
                return this;
            }

            public IceServer createIceServer() {
                return new IceServer(urls, username, password);
            }
        }
    }

    public static class RTCConfiguration {
        public List<IceServer> iceServers;
        public TcpCandidatePolicy tcpCandidatePolicy = TcpCandidatePolicy.ENABLED;
        public BundlePolicy bundlePolicy = BundlePolicy.BALANCED;
        public RtcpMuxPolicy rtcpMuxPolicy = RtcpMuxPolicy.REQUIRE;
        public ContinualGatheringPolicy continualGatheringPolicy = ContinualGatheringPolicy.GATHER_ONCE;
        public KeyType keyType = KeyType.ECDSA;
        public boolean disableIpv6;
        public boolean enableDscp;
        public boolean enableDtlsSrtp = true;

        public RTCConfiguration(List<IceServer> iceServers) {
            this.iceServers = iceServers;
        }
    }

    public interface Observer {
        void onSignalingChange(SignalingState newState);

        void onIceConnectionChange(IceConnectionState newState);

        void onIceConnectionReceivingChange(boolean receiving);

        void onIceGatheringChange(IceGatheringState newState);

        void onIceCandidate(IceCandidate candidate);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        void onAddStream(MediaStream stream);

        void onRemoveStream(MediaStream stream);

        void onDataChannel(DataChannel dataChannel);

        void onRenegotiationNeeded();

        void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams);
    }

    private static final ExecutorService SIGNALING_THREAD = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "webrtc-signaling");
        thread.setDaemon(true);
        return thread;
    });
    private static final AtomicInteger NEXT_PORT = new AtomicInteger(40000);

    private final Observer observer;
    private final List<MediaStream> localStreams = new ArrayList<>();
    private final List<RtpSender> senders = new ArrayList<>();
    private final List<IceCandidate> remoteCandidates = new ArrayList<>();
    private final Random random = new Random();
    private SessionDescription localDescription;
    private SessionDescription remoteDescription;
    private MediaStream remoteStream;
    private SignalingState signalingState = SignalingState.STABLE;
    private IceConnectionState iceConnectionState = IceConnectionState.NEW;
    private boolean gathered;
    private boolean closed;

    PeerConnection(Observer observer) {
        this.observer = observer;
    }

    private void post(Runnable task) {
        SIGNALING_THREAD.execute(() -> {
            if (!closed) task.run();
        });
    }

    public synchronized void addStream(MediaStream stream) {
        localStreams.add(stream);
        for (AudioTrack track : stream.audioTracks) senders.add(new RtpSender(track));
        for (VideoTrack track : stream.videoTracks) senders.add(new RtpSender(track));
    }

    public synchronized List<RtpSender> getSenders() {
        return Collections.unmodifiableList(new ArrayList<>(senders));
    }

    private synchronized boolean hasLocal(String kind) {
        for (MediaStream stream : localStreams) {
            if (kind.equals("audio") ? !stream.audioTracks.isEmpty() : !stream.videoTracks.isEmpty()) return true;
        }
        return false;
    }

    private synchronized String localStreamId() {
        return localStreams.isEmpty() ? null : localStreams.get(0).getId();
    }

    /**
     * The constraints argument is ignored and directions follow local tracks only, whereas the
     * library honors constraints such as OfferToReceiveAudio and OfferToReceiveVideo.
     */
    public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        post(() -> {
            String audioDirection = hasLocal("audio") ? "sendrecv" : "recvonly";
            String videoDirection = hasLocal("video") ? "sendrecv" : "recvonly";
            sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER,
                    writeSdp("actpass", audioDirection, videoDirection)));
        });
    }

    public void createAnswer(SdpObserver sdpObserver, MediaConstraints constraints) {
        post(() -> {
            SessionDescription offer = remoteDescription;
            if (offer == null || offer.type != SessionDescription.Type.OFFER) {
                sdpObserver.onCreateFailure("CreateAnswer can't be called before SetRemoteDescription with an offer.");
                return;
            }
            sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.ANSWER,
                    writeSdp("active",
                            answerDirection(direction(offer.description, "audio"), hasLocal("audio")),
                            answerDirection(direction(offer.description, "video"), hasLocal("video")))));
        });
    }

    private static String answerDirection(String offered, boolean hasLocal) {
        switch (offered) {
            case "sendonly":
                return "recvonly";
            case "recvonly":
                return hasLocal ? "sendonly" : "inactive";
            case "inactive":
                return "inactive";
            default:
                return hasLocal ? "sendrecv" : "recvonly";
        }
    }

    /** The a= direction line of the m-section whose mid is the given one; sendrecv when absent. */
    private static String direction(String sdp, String mid) {
        boolean inSection = false;
        for (String line : sdp.split("\r\n")) {
            if (line.startsWith("m=")) inSection = false;
            if (line.equals("a=mid:" + mid)) inSection = true;
            if (inSection && (line.equals("a=sendrecv") || line.equals("a=sendonly")
                    || line.equals("a=recvonly") || line.equals("a=inactive"))) {
                return line.substring(2);
            }
        }
        return "sendrecv";
    }

    private static boolean sends(String direction) {
        return direction.equals("sendrecv") || direction.equals("sendonly");
    }

    private String writeSdp(String setup, String audioDirection, String videoDirection) {
        String streamId = localStreamId();
        String ufrag = Long.toHexString(random.nextLong()).substring(0, 4);
        String pwd = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        StringBuilder sdp = new StringBuilder();
        sdp.append("v=0\r\n")
                .append("o=- ").append(Math.abs(random.nextLong())).append(" 2 IN IP4 127.0.0.1\r\n")
                .append("s=-\r\n")
                .append("t=0 0\r\n")
                .append("a=group:BUNDLE audio video\r\n")
                .append("a=msid-semantic: WMS").append(streamId == null ? "" : " " + streamId).append("\r\n");
        String[][] sections = {
                {"audio", "111 103", audioDirection},
                {"video", "96 98 100", videoDirection}};
        for (String[] section : sections) {
            String mid = section[0];
            sdp.append("m=").append(mid).append(" 9 UDP/TLS/RTP/SAVPF ").append(section[1]).append("\r\n")
                    .append("c=IN IP4 0.0.0.0\r\n")
                    .append("a=rtcp:9 IN IP4 0.0.0.0\r\n")
                    .append("a=ice-ufrag:").append(ufrag).append("\r\n")
                    .append("a=ice-pwd:").append(pwd).append("\r\n")
                    .append("a=setup:").append(setup).append("\r\n")
                    .append("a=mid:").append(mid).append("\r\n")
                    .append("a=").append(section[2]).append("\r\n")
                    .append("a=rtcp-mux\r\n");
            if (mid.equals("audio")) {
                sdp.append("a=rtpmap:111 opus/48000/2\r\n")
                        .append("a=fmtp:111 minptime=10;useinbandfec=1\r\n")
                        .append("a=rtpmap:103 ISAC/16000\r\n");
            } else {
                sdp.append("a=rtpmap:96 VP8/90000\r\n")
                        .append("a=rtpmap:98 VP9/90000\r\n")
                        .append("a=rtpmap:100 H264/90000\r\n");
            }
            if (sends(section[2]) && streamId != null) {
                long ssrc = Math.abs((long) random.nextInt());
                sdp.append("a=ssrc:").append(ssrc).append(" msid:").append(streamId).append(" ")
                        .append(streamId).append(mid.equals("audio") ? "a0" : "v0").append("\r\n");
            }
        }
        return sdp.toString();
    }

    /**
     * No signaling-state check is made, so any description succeeds in any state; the library
     * reports onSetFailure for a call in the wrong state or an unparsable SDP.
     */
    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        post(() -> {
            synchronized (this) {
                localDescription = sdp;
            }
            setSignalingState(sdp.type == SessionDescription.Type.OFFER ? SignalingState.HAVE_LOCAL_OFFER : SignalingState.STABLE);
            sdpObserver.onSetSuccess();
            gatherCandidates();
            checkConnected();
        });
    }

    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        post(() -> {
            // Only the leading v=0 is checked; the library parses the whole SDP and fails on
            // malformed sections.
            if (sdp.description == null || !sdp.description.startsWith("v=0")) {
                sdpObserver.onSetFailure("SessionDescription is NULL or not an SDP.");
                return;
            }
            synchronized (this) {
                remoteDescription = sdp;
            }
            setSignalingState(sdp.type == SessionDescription.Type.OFFER ? SignalingState.HAVE_REMOTE_OFFER : SignalingState.STABLE);
            addRemoteStream(sdp.description);
            sdpObserver.onSetSuccess();
            checkConnected();
        });
    }

    private void addRemoteStream(String description) {
        if (remoteStream != null) return;
        String streamId = null;
        for (String line : description.split("\r\n")) {
            if (line.startsWith("a=msid-semantic: WMS ")) {
                streamId = line.substring("a=msid-semantic: WMS ".length()).trim();
            }
        }
        if (streamId == null || streamId.isEmpty()) return;
        MediaStream stream = new MediaStream(streamId);
        if (sends(direction(description, "audio"))) stream.addTrack(new AudioTrack(streamId + "a0"));
        if (sends(direction(description, "video"))) stream.addTrack(new VideoTrack(streamId + "v0"));
        remoteStream = stream;
        observer.onAddStream(stream);
    }

    private void setSignalingState(SignalingState state) {
        if (state != signalingState) {
            signalingState = state;
            observer.onSignalingChange(state);
        }
    }

    /**
     * The configured ICE servers and policies play no part; the library gathers host candidates
     * and asks configured STUN and TURN servers for reflexive and relay ones.
     */
    private void gatherCandidates() {
        if (gathered) return;
        gathered = true;
        observer.onIceGatheringChange(IceGatheringState.GATHERING);
        int port = NEXT_PORT.getAndIncrement();
        observer.onIceCandidate(new IceCandidate("audio", 0, String.format(Locale.US,
                "candidate:%d 1 udp 1686052607 127.0.0.1 %d typ srflx raddr 127.0.0.1 rport %d generation 0",
                Math.abs(random.nextInt()), port, port)));
        observer.onIceGatheringChange(IceGatheringState.COMPLETE);
    }

    /**
     * The candidate is stored and true returned even when no remote description is set, where the
     * library returns false.
     */
    public boolean addIceCandidate(IceCandidate candidate) {
        synchronized (this) {
            remoteCandidates.add(candidate);
        }
        post(this::checkConnected);
        return true;
    }

    public boolean removeIceCandidates(IceCandidate[] candidates) {
        synchronized (this) {
            for (IceCandidate candidate : candidates) {
                remoteCandidates.removeIf(c -> c.sdp.equals(candidate.sdp));
            }
        }
        return true;
    }

    /**
     * Connection is declared at once without connectivity checks, so FAILED, DISCONNECTED and
     * COMPLETED are never reached; in the library these states follow real ICE checks over the
     * network.
     */
    private void checkConnected() {
        boolean ready;
        synchronized (this) {
            ready = localDescription != null && remoteDescription != null && !remoteCandidates.isEmpty();
        }
        if (ready && iceConnectionState == IceConnectionState.NEW) {
            iceConnectionState = IceConnectionState.CHECKING;
            observer.onIceConnectionChange(IceConnectionState.CHECKING);
            iceConnectionState = IceConnectionState.CONNECTED;
            observer.onIceConnectionChange(IceConnectionState.CONNECTED);
        }
    }

    public synchronized SessionDescription getLocalDescription() {
        return localDescription;
    }

    public synchronized SessionDescription getRemoteDescription() {
        return remoteDescription;
    }

    public boolean getStats(StatsObserver statsObserver, MediaStreamTrack track) {
        // Always an empty report array; the library fills reports with transport, codec and track
        // statistics.
        post(() -> statsObserver.onComplete(new StatsReport[0]));
        return true;
    }

    public void getStats(RTCStatsCollectorCallback callback) {
        // An empty report; the library's report holds stats objects keyed by id.
        post(() -> callback.onStatsDelivered(new RTCStatsReport()));
    }

    public void close() {
        closed = true;
        iceConnectionState = IceConnectionState.CLOSED;
        signalingState = SignalingState.CLOSED;
    }
}
