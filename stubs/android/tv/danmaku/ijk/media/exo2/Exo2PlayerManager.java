// Stand-in for GSYVideoPlayer's ExoPlayer module (tv.danmaku.ijk.media.exo2), which no registry serves:
// the player GSYVideoManager hands out; it decodes nothing and only keeps the seek parameters it is given
// (SeekParameters is ExoPlayer's own class).
package tv.danmaku.ijk.media.exo2;

import com.google.android.exoplayer2.SeekParameters;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;

public class Exo2PlayerManager implements IPlayerManager {
    private SeekParameters seekParameters;

    public void setSeekParameter(SeekParameters seekParameters) {
        this.seekParameters = seekParameters;
    }

    public SeekParameters getSeekParameter() {
        return seekParameters;
    }

    @Override
    public void release() {
    }
}
