package unnamed;

import android.os.Environment;

/**
 * Where the app keeps its files: basePath + appFolder is the folder the results are saved in, and
 * tempFolder is the subfolder of it that holds a render's first pass.
 */
public class AppConstants {
    public static String basePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
    /** The same name as the string folder_name. */
    public static String appFolder = "SlowMotionVideoMaker";
    public static String tempFolder = "Temp";
}
