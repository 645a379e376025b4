// Stand-in for Toro 3 PlaybackInfo: where a player resumes.
package im.ene.toro.media;

public class PlaybackInfo {
    private long resumePosition;

    public PlaybackInfo() {}

    public long getResumePosition() {
        return resumePosition;
    }

    public void setResumePosition(long resumePosition) {
        this.resumePosition = resumePosition;
    }
}
