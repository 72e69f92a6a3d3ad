package unnamed;

/**
 * One video of the device's media store, as the video list reads it.
 */
public class VideoItem {
    private String path;
    private String title;
    private String duration;
    private String size;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
