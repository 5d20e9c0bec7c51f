/*
 * Binds the latest wallpaper items to rows, each an image loaded from Share.url_wall plus the
 * item's image name. On tap it sets Share.pos to the row and Share.isFrom to 0, then opens
 * ShowWallPapar_Activity with the item's image name and id as the "image" and "id" extras.
 * Popular_adapter starts the same screen the same way but sets isFrom to 1. updateList appends a
 * further page to the held list and redraws.
 */
package com.seltavo.iwallapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.seltavo.iwallapp.R;
import com.seltavo.iwallapp.activity.ShowWallPapar_Activity;
import com.seltavo.iwallapp.models.latestmodel.Datum;
import com.seltavo.iwallapp.share.Share;
import com.bumptech.glide.Glide;

import java.util.List;

public class Image_adapter extends BaseAdapter {

    public Context context;
    public String TAG = "TAG";
    /**
     * Held by reference; updateList adds into this same object, so it must be a mutable list, and
     * the caller sees the added items.
     */
    private List<Datum> imageList;

    public Image_adapter(Context context, List<Datum> imageList) {
        this.context = context;
        this.imageList = imageList;
    }


    @Override
    public int getCount() {
        return imageList.size();
    }

    @Override
    public Object getItem(int position) {
        return imageList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = new ViewHolder();
        convertView = LayoutInflater.from(context).inflate(R.layout.row_data, null);

        holder.wallpapar = convertView.findViewById(R.id.img_wallpapar);

        // Fetched once and captured as final, so the tap's extras come from the item bound to this
        // row.
        final Datum imageData = imageList.get(position);

        Glide.with(context).load(Share.url_wall + imageData.getImage()).placeholder(R.drawable.placeholder).dontAnimate().into(holder.wallpapar);
        Log.e(TAG, "getView: image---" + Share.url_wall + imageData.getImage());

        holder.wallpapar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Share.pos = position;
                Share.isFrom = 0;
                Intent intent = new Intent(context, ShowWallPapar_Activity.class);
                intent.putExtra("image", imageData.getImage());
                intent.putExtra("id", imageData.getId());
                context.startActivity(intent);
            }
        });
        return convertView;

    }


    /**
     * New items go after the current ones; an empty newList still triggers a redraw.
     */
    public void updateList(List<Datum> newList) {
        imageList.addAll(newList);
        notifyDataSetChanged();
    }

    static class ViewHolder {

        ImageView wallpapar;


    }
}
