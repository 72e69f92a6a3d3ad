package unnamed;

/**
 * The music picked for the video: selected is 1 once a file is picked, and path and name tell
 * which.
 */
public class SelectedAudio {
    public static int selected;
    public static String path = "";
    public static String name;
}
