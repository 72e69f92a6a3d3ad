/*
 * Adapts a list of file paths for a ListView; each row shows the file's name and a thumbnail Glide
 * loads from the path. The adapter holds the caller's list by reference and uses the position as
 * the item id, so changes the caller makes to the list show after notifyDataSetChanged.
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

import java.io.File;
import java.util.ArrayList;

/**
 * Rows of the saved videos: a thumbnail of the video and its file name.
 */
public class CreationListAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<String> paths;

    public CreationListAdapter(Context context, ArrayList<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public String getItem(int position) {
        return paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused when one is given; both views are set on every bind, so nothing
        // from an earlier position lingers.
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_creation, parent, false);
        String path = paths.get(position);
        ((TextView) row.findViewById(R.id.tv_name)).setText(new File(path).getName());
        Glide.with(context).load(path).into((ImageView) row.findViewById(R.id.iv_thumb));
        return row;
    }
}
