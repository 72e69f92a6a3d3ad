package unnamed;

import java.util.Locale;

/**
 * The music slice chosen on the speed screen, in whole seconds, for the save screen's mix:
 * audioOffset is where it starts in the music file and audioLength how long it runs.
 */
public class TrimSettings {
    public static int audioStart;
    public static int audioEnd;
    public static int audioOffset;
    public static int audioLength;

    /** Milliseconds as minutes and seconds, 65000 giving "01:05". */
    public static String formatDuration(int millis) {
        int seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
