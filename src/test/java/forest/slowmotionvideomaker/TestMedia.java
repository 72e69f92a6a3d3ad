package forest.slowmotionvideomaker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Test helpers: the device's storage and media store, media files made with ffmpeg, waiting. */
public final class TestMedia {
    /** One folder for every test, since the app keeps its folders in static fields. */
    public static final File STORAGE = new File("target/test-storage").getAbsoluteFile();

    private TestMedia() {
    }

    /** Points external storage at an emptied STORAGE. */
    public static File freshStorage() {
        deleteTree(STORAGE);
        STORAGE.mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(STORAGE.toPath());
        return STORAGE;
    }

    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }

    /** A clip with a keyframe every second, with a tone as its audio when withAudio is set. */
    public static File video(String name, int seconds, boolean withAudio) throws Exception {
        File out = new File(STORAGE, name);
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-v", "error", "-f", "lavfi",
                "-i", "testsrc=size=160x120:rate=10:duration=" + seconds));
        if (withAudio) {
            cmd.addAll(Arrays.asList("-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds, "-c:a", "aac"));
        }
        cmd.addAll(Arrays.asList("-c:v", "mpeg4", "-g", "10", out.getPath()));
        run(cmd);
        return out;
    }

    public static File music(String name, int seconds) throws Exception {
        File out = new File(STORAGE, name);
        run(Arrays.asList("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i",
                "sine=frequency=660:duration=" + seconds, "-c:a", "aac", out.getPath()));
        return out;
    }

    /** ffprobe's duration of the file in seconds. */
    public static double duration(File file) throws Exception {
        return Double.parseDouble(run(Arrays.asList("ffprobe", "-v", "error", "-show_entries",
                "format=duration", "-of", "csv=p=0", file.getPath())).trim());
    }

    /** ffprobe's duration of the file's audio stream in seconds. */
    public static double audioDuration(File file) throws Exception {
        return Double.parseDouble(run(Arrays.asList("ffprobe", "-v", "error", "-select_streams", "a",
                "-show_entries", "stream=duration", "-of", "csv=p=0", file.getPath())).trim());
    }

    /** The codec types of the file's streams, such as "video,audio". */
    public static String streams(File file) throws Exception {
        return run(Arrays.asList("ffprobe", "-v", "error", "-show_entries", "stream=codec_type",
                "-of", "csv=p=0", file.getPath())).trim().replace("\n", ",");
    }

    private static String run(List<String> cmd) throws Exception {
        Process process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(output, 0, process.waitFor());
        return output;
    }

    /**
     * A player that has prepared a clip of the given length, as a VideoView hands it on. It keeps
     * the playback speed as a device's player does, which the host's player can't.
     */
    public static MediaPlayer preparedPlayer(int durationMs) throws IOException {
        String source = "clip-" + durationMs;
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(source), new ShadowMediaPlayer.MediaInfo(durationMs, 0));
        MediaPlayer player = new MediaPlayer() {
            private PlaybackParams params = new PlaybackParams();

            @Override
            public PlaybackParams getPlaybackParams() {
                return params;
            }

            @Override
            public void setPlaybackParams(PlaybackParams params) {
                this.params = params;
            }
        };
        player.setDataSource(source);
        player.prepare();
        return player;
    }

    /** Runs the main looper until done holds, while background work goes on. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 120_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * The host's media store: the rows the test puts in are what every query of the "media"
     * authority sees, under the columns the query asks for.
     */
    public static final class MediaStore extends ContentProvider {
        private final List<ContentValues> rows = new ArrayList<>();

        public static MediaStore install() {
            MediaStore store = new MediaStore();
            ShadowContentResolver.registerProviderInternal("media", store);
            return store;
        }

        public MediaStore add(String path, String title) {
            ContentValues row = new ContentValues();
            row.put("_id", rows.size() + 1);
            row.put("_data", path);
            row.put("title", title);
            row.put("duration", "3000");
            row.put("_size", String.valueOf(new File(path).length()));
            rows.add(row);
            return this;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (ContentValues row : rows) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    values[i] = row.get(projection[i]);
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
