/*
 * Stand-in for the video trimmer library's listener (see K4LVideoTrimmer): told when the video is
 * ready to play.
 */
package unnamed;

public interface VideoPreparedListener {
    void onVideoPrepared();
}
