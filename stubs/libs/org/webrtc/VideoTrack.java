// Stand-in for WebRTC VideoTrack: keeps its sinks (plain: no frames reach them).
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class VideoTrack {
    private final List<VideoSink> sinks = new ArrayList<>();

    public void addSink(VideoSink sink) {
        sinks.add(sink);
    }
}
