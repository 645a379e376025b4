// Stand-in for WebRTC MediaStream: its audio and video track lists.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

/**
 * No native stream; addTrack always succeeds here, even for a repeated track.
 */
public class MediaStream {
    public final List<AudioTrack> audioTracks = new ArrayList<>();
    public final List<VideoTrack> videoTracks = new ArrayList<>();

    public boolean addTrack(AudioTrack track) {
        return audioTracks.add(track);
    }

    public boolean addTrack(VideoTrack track) {
        return videoTracks.add(track);
    }

    public boolean removeTrack(VideoTrack track) {
        return videoTracks.remove(track);
    }
}
