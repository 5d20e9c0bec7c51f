/*
 * Shows popular wallpapers as rows of images loaded with Glide from Share.url_wall plus each
 * item's image name. A tap sets Share.pos to the row and Share.isFrom to 1, then opens
 * ShowWallPapar_Activity with the item's image name and id as "image" and "id" extras. updateList
 * appends a further page of items to the held list and redraws.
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

import java.util.ArrayList;
import java.util.List;

public class Popular_adapter extends BaseAdapter {
    public List<Datum> popularList = new ArrayList<>();
    public Context context;
    public String TAG = "TAG";

    public Popular_adapter(Context context, List<Datum> popularList) {
        // The empty ArrayList from the field initializer is discarded here; the adapter then reads
        // from and appends to the caller's list.
        this.popularList = popularList;
        this.context = context;
    }


    /**
     * Appends without checking, so items already present are kept twice.
     */
    public void updateList(List<Datum> newList) {
        popularList.addAll(newList);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return popularList.size();
    }

    @Override
    public Object getItem(int position) {
        return popularList.get(position);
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
        Glide.with(context).load(Share.url_wall + popularList.get(position).getImage()).placeholder(R.drawable.placeholder).dontAnimate().into(holder.wallpapar);
        Log.e(TAG, "getView: image---" + Share.url_wall + popularList.get(position).getImage());

        holder.wallpapar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Share.pos = position;
                // 1 marks this source, where the latest-images adapter sets 0 before opening the
                // same screen.
                Share.isFrom = 1;
                Intent intent = new Intent(context, ShowWallPapar_Activity.class);
                // The item is looked up again at tap time, so if the list changed since binding,
                // the extras come from whatever item now sits at that position.
                intent.putExtra("image", popularList.get(position).getImage());
                intent.putExtra("id", popularList.get(position).getId());
                context.startActivity(intent);
            }
        });
        return convertView;

    }

    static class ViewHolder {

        ImageView wallpapar;


    }
}
