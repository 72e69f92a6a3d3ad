package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The app's folders and the listing of the saved videos.
 */
public class StorageUtils {
    /** The subfolder of the app folder that holds the trimmed clips. */
    public static String trimFolder = "Trim";
    /** The folder the save screen writes its results to. */
    public static String creationFolder = AppConstants.basePath + AppConstants.appFolder;

    /**
     * The paths of the files directly in the folder, by name, so a position means the same file
     * each time; subfolders are left out. A missing folder gives an empty list.
     */
    public static ArrayList<String> listFiles(String folder) {
        ArrayList<String> paths = new ArrayList<>();
        File[] files = new File(folder).listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                if (file.isFile()) {
                    paths.add(file.getAbsolutePath());
                }
            }
        }
        return paths;
    }
}
