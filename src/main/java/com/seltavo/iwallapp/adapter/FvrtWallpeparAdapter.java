/*
 * Lists saved favourite wallpapers held as fvrt_model items, loading each with Glide from
 * Share.url_wall plus the item's url. A tap writes the row position to Share.pos and opens
 * FvrtWallPapar_Activity without extras, so that shared field carries the choice. Unlike the other
 * list adapters here it has no method to append items, and the list it was built with is used by
 * reference.
 */
package com.seltavo.iwallapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.seltavo.iwallapp.R;
import com.seltavo.iwallapp.activity.FvrtWallPapar_Activity;
import com.seltavo.iwallapp.models.fvrt_model;
import com.seltavo.iwallapp.share.Share;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class FvrtWallpeparAdapter extends BaseAdapter {
    Context context;
    public ArrayList<fvrt_model> fvrt_modelArrayList = new ArrayList<>();

    public String TAG = "TAG";


    public FvrtWallpeparAdapter(Context context, ArrayList<fvrt_model> fvrt_modelArrayList) {
        this.context = context;
        // Keeps the caller's list itself, so the count and rows follow changes to it once
        // notifyDataSetChanged is called.
        this.fvrt_modelArrayList = fvrt_modelArrayList;


    }

    @Override
    public int getCount() {
        return fvrt_modelArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return fvrt_modelArrayList.get(position);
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
        // The path comes from getUrl and is joined directly after Share.url_wall with no separator
        // added.
        Glide.with(context).load(Share.url_wall + fvrt_modelArrayList.get(position).getUrl()).placeholder(R.drawable.placeholder).dontAnimate().into(holder.wallpapar);

        holder.wallpapar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the index is passed; the item itself is not put in the intent.
                Share.pos = position;
                Intent intent = new Intent(context, FvrtWallPapar_Activity.class);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    static class ViewHolder {

        ImageView wallpapar;


    }
}
