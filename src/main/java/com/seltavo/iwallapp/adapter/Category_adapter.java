/*
 * Feeds a RecyclerView from the list handed in, which it keeps by reference, so the rows follow
 * the caller's list once the caller notifies the adapter. Each bind loads the category image from
 * Share.url_cat plus its image name through Glide. Each bind also sets a new click listener that
 * captures that row's Datum, so a recycled row view opens the category it is bound to now and not
 * the one it showed before.
 */
package com.seltavo.iwallapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.iwallapp.R;
import com.seltavo.iwallapp.activity.CategoryActivity;
import com.seltavo.iwallapp.models.catagory.Datum;
import com.seltavo.iwallapp.share.Share;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Rows of categories, each with its image and name. Tapping a row opens CategoryActivity with the
 * category's id (as a String) and name.
 */
public class Category_adapter extends RecyclerView.Adapter<Category_adapter.ViewHolder> {
    Context context;
    ArrayList<Datum> arrayList;

    public Category_adapter(Context context, ArrayList<Datum> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the row's root gets the right layout params.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_category, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Datum datum = arrayList.get(position);
        holder.name.setText(datum.getName());
        // dontAnimate drops Glide's fade, so a row goes straight from the placeholder to its
        // image.
        Glide.with(context).load(Share.url_cat + datum.getImage()).placeholder(R.drawable.placeholder).dontAnimate().into(holder.image);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CategoryActivity.class);
                // The Integer id goes through String.valueOf, so id 2 arrives as "2"; a null id
                // would arrive as the text "null".
                intent.putExtra("cat_id", String.valueOf(datum.getId()));
                intent.putExtra("cat_name", datum.getName());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img_category);
            name = itemView.findViewById(R.id.txt_category);
        }
    }
}
