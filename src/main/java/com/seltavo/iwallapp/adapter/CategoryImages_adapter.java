/*
 * Shows category wallpapers from a list of Datum items, loading each image with Glide from
 * Share.url_wall joined with the item's image name. Tapping a row stores its position in Share.pos
 * and opens ShowCategoryWallpepar_activity with no extras, so that shared field is the only thing
 * the tap hands on. The list field is static, so every instance shares one list and each
 * constructor call replaces it; updateList appends a further page to that list and redraws.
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
import com.seltavo.iwallapp.activity.ShowCategoryWallpepar_activity;
import com.seltavo.iwallapp.models.childwallpaper.Datum;
import com.seltavo.iwallapp.share.Share;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class CategoryImages_adapter extends BaseAdapter {
    /**
     * The constructor stores the caller's list here by reference, not a copy, so changes made
     * through either side show in the other.
     */
    public static ArrayList<Datum> categoryList = new ArrayList<>();
    public Context context;
    public String TAG = "TAG";

    public CategoryImages_adapter(Context context, ArrayList<Datum> categoryList) {
        this.categoryList = categoryList;
        this.context = context;
    }


    /**
     * Appends rather than replaces, so passing the same page twice shows its items twice; the held
     * list must support addAll.
     */
    public void updateList(List<Datum> newList) {
        categoryList.addAll(newList);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return categoryList.size();
    }

    @Override
    public Object getItem(int position) {
        return categoryList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = new ViewHolder();
        // A fresh row is inflated on every call and the passed convertView is replaced; with a
        // null parent the layout root's params are not applied.
        convertView = LayoutInflater.from(context).inflate(R.layout.row_data, null);

        holder.wallpapar = convertView.findViewById(R.id.img_wallpapar);
        // The URL is plain concatenation, so a base of "b/" and an image of "x.jpg" give
        // "b/x.jpg"; the placeholder shows until loading ends, and dontAnimate skips the fade.
        Glide.with(context).load(Share.url_wall + categoryList.get(position).getImage()).placeholder(R.drawable.placeholder).dontAnimate().into(holder.wallpapar);
        Log.e(TAG, "getView: image---" + Share.url_wall + categoryList.get(position).getImage());

        holder.wallpapar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is final, so the listener keeps the index this row was bound with.
                Share.pos = position;
                Intent intent = new Intent(context, ShowCategoryWallpepar_activity.class);
                context.startActivity(intent);
            }
        });
        return convertView;

    }

    static class ViewHolder {

        ImageView wallpapar;


    }
}
