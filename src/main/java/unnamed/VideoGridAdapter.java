/*
 * Adapts a list of VideoItem for a grid; each cell shows the item's title and a thumbnail Glide
 * loads from its path. It keeps the caller's list by reference, uses the position as the item id,
 * and inflates item_video only when no recycled cell is passed in.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import forest.slowmotionvideomaker.R;

import java.util.ArrayList;

/**
 * Grid cells of the device's videos: a thumbnail of the video and its title.
 */
public class VideoGridAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<VideoItem> videos;

    public VideoGridAdapter(Context context, ArrayList<VideoItem> videos) {
        this.context = context;
        this.videos = videos;
    }

    @Override
    public int getCount() {
        return videos.size();
    }

    @Override
    public VideoItem getItem(int position) {
        return videos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View cell = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_video, parent, false);
        VideoItem video = videos.get(position);
        ((TextView) cell.findViewById(R.id.tv_title)).setText(video.getTitle());
        // Loading on every bind replaces whatever thumbnail a recycled cell was showing before.
        Glide.with(context).load(video.getPath()).into((ImageView) cell.findViewById(R.id.iv_thumb));
        return cell;
    }
}
