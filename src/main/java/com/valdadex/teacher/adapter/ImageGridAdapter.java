/*
 * Grid adapter that shows image thumbnails through Glide, capped at displayLimit cells until
 * ImageClickListener raises the cap. When more images exist, the last capped cell is tinted and
 * gets a label with the total count. A single .mp4 entry instead shows a video frame and an icon.
 * ImageClickListener reads and changes the package-private images, displayLimit and expandCount
 * fields, and otherwise calls the static clickListener.
 */
package com.valdadex.teacher.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valdadex.teacher.R;
import com.valdadex.teacher.widget.SquareImageView;

import java.util.List;

public class ImageGridAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Static, so one listener serves every ImageGridAdapter and outlives the screen that set it;
     * setClickListener replaces it for all of them.
     */
    public static FeedDataListener clickListener;
    List<String> images;
    /**
     * Cap on visible cells; it starts at 9, and only ImageClickListener raises it, to
     * images.size().
     */
    int displayLimit = 9;
    /**
     * ImageClickListener expands the grid only while this is 0, so expansion happens once per
     * adapter.
     */
    int expandCount = 0;

    public interface FeedDataListener {
        void onItemClick(List<String> imageUrls, int itemPosition, View view);
    }

    public static void setClickListener(FeedDataListener listener) {
        ImageGridAdapter.clickListener = listener;
    }

    public ImageGridAdapter(Context context, List<String> images) {
        this.context = context;
        this.images = images;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Example: 12 images with the default limit give 9 cells; 4 images give 4.
        if (images.size() <= displayLimit) {
            return images.size();
        } else {
            return displayLimit;
        }
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FeedImageViewHolder holder = new FeedImageViewHolder();
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_feed_images, parent, false);
            holder.image = convertView.findViewById(R.id.item_feed_grid_img);
            holder.moreCountText = convertView.findViewById(R.id.item_feed_grid_more_pics_tv);
            holder.videoIcon = convertView.findViewById(R.id.item_feed_grid_video_icon);
            convertView.setTag(holder);
        } else {
            holder = (FeedImageViewHolder) convertView.getTag();
        }
        // Example with 12 images and limit 9: position 8 has 11 > 8, so it gets the label and
        // tint. After expansion to 12, position 11 has 11 > 11 false, so they are cleared.
        if (position == (displayLimit - 1) && images.size()-1 > position) {
            holder.moreCountText.setVisibility(View.VISIBLE);
            String countText = "共" + images.size() + "张图片";
            holder.moreCountText.setText(countText);
            holder.image.setColorFilter(Color.parseColor("#7678736c"));
        } else {
            holder.moreCountText.setText("");
            holder.image.clearColorFilter();
        }
        String imageName = images.get(position);
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.icon_feed);
        Glide.with(context)
                .load("http://cdn.example/" + imageName
                        + "?imageMogr2/auto-orient/thumbnail/!200x200r/format/webp/interlace/1/blur/1x0/quality/75|imageslim")
                .apply(options)
                .into(holder.image);

        // A video frame is shown only when the list holds exactly one entry. This second load into
        // the same view replaces the thumbnail request above.
        if (images.size() == 1 && imageName.contains(".mp4")) {
            holder.videoIcon.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load("http://cdn.example/" + imageName + "?vframe/jpg/offset/0.3/w/200/h/200")
                    .apply(options)
                    .into(holder.image);
        } else {
            holder.videoIcon.setVisibility(View.GONE);
        }
        // A fresh listener on each bind, so a click carries this cell's position and holder, not
        // those of an earlier row.
        holder.image.setOnClickListener(ImageClickListener.create(this, position, holder));

        return convertView;
    }

    class FeedImageViewHolder {
        SquareImageView image;
        TextView moreCountText;
        ImageView videoIcon;
    }
}
