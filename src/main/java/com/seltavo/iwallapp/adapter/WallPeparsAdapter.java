/*
 * Builds each ViewPager page on demand. instantiateItem inflates a page holding a dot progress bar
 * and an image, adds it to the container, and starts a Glide load of Share.url_wall plus that
 * item's image name. The inflated view is itself the page key: isViewFromObject compares it by
 * identity, and destroyItem removes it when the pager drops the page.
 */
package com.seltavo.iwallapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.seltavo.iwallapp.R;
import com.seltavo.iwallapp.models.latestmodel.Datum;
import com.seltavo.iwallapp.share.Share;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.silvestrpredko.dotprogressbar.DotProgressBar;

import java.util.ArrayList;

/**
 * Pager adapter over the latest or popular wallpapers, one full-size image a page, as
 * WallPeparsAdapterB is for a category's wallpapers.
 */
public class WallPeparsAdapter extends PagerAdapter {

    Context context;
    public ArrayList<Datum> wallPepars_modelArrayList;

    public WallPeparsAdapter(Context context, ArrayList<Datum> wallPepars_modelArrayList) {
        this.context = context;
        this.wallPepars_modelArrayList = wallPepars_modelArrayList;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.viewpager_layout, container, false);
        // PagerAdapter leaves adding the page to the adapter; the pager keeps only the object
        // returned below.
        container.addView(view);

        final DotProgressBar dotProgressBar = view.findViewById(R.id.progress_viewpager);
        dotProgressBar.setVisibility(View.VISIBLE);

        // Both listener paths hide the bar, so it goes whether the image arrives or fails;
        // returning false lets Glide go on to set the image, or its error drawable, on the target.
        Glide.with(context).load(Share.url_wall + wallPepars_modelArrayList.get(position).getImage()).listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                dotProgressBar.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                dotProgressBar.setVisibility(View.GONE);
                return false;
            }
        }).into((ImageView) view.findViewById(R.id.imageView));
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return wallPepars_modelArrayList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
