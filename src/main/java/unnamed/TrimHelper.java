package unnamed;

/**
 * Held by the trimming screen, which trims through ffmpeg itself and calls nothing here.
 */
public class TrimHelper {
}
