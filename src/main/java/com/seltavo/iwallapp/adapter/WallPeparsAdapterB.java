/*
 * Pages through category wallpapers in a ViewPager, one page per list item. instantiateItem
 * inflates a page, attaches it to the container, shows a dot progress bar and starts a Glide load
 * of Share.url_wall plus the image name, hiding the bar when the load succeeds or fails. The
 * inflated view is itself the page key: isViewFromObject matches by identity and destroyItem
 * removes that view, so these three methods must keep returning and comparing the same object.
 */
package com.seltavo.iwallapp.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.seltavo.iwallapp.R;
import com.seltavo.iwallapp.models.childwallpaper.Datum;
import com.seltavo.iwallapp.share.Share;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.silvestrpredko.dotprogressbar.DotProgressBar;

import java.util.ArrayList;

public class WallPeparsAdapterB extends PagerAdapter {

    /**
     * Overwritten by each instantiateItem call, so these two fields point at the views of
     * whichever page was built last, not the one on screen.
     */
    ImageView imag;
    RelativeLayout relativeLayout;
    Context context;
    public ArrayList<Datum> wallPepars_modelArrayList = new ArrayList<>();

    public WallPeparsAdapterB(Context context, ArrayList<Datum> wallPepars_modelArrayList) {
        this.context = context;
        this.wallPepars_modelArrayList = wallPepars_modelArrayList;
    }


    @Override
    public Object instantiateItem(final ViewGroup container, int position) {


        // attachToRoot is false, so the container only supplies layout params; the view is added
        // explicitly just below.
        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.viewpager_layout, container, false);


        container.addView(view);


        imag = view.findViewById(R.id.imageView);
        relativeLayout = view.findViewById(R.id.rlat);

        // Final so the Glide listener can hide it after this method has returned.
        final DotProgressBar dotProgressBar = view.findViewById(R.id.progress_viewpager);

        dotProgressBar.setVisibility(View.VISIBLE);

        Log.e("TAG", "instantiateItem: " + Share.url_wall + wallPepars_modelArrayList.get(position).getImage());


        // The load targets imag, which was set just above to this page's image view.
        Glide.with(context).load(Share.url_wall + wallPepars_modelArrayList.get(position).getImage()).listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {

                // Returning false leaves error handling to Glide; the progress bar goes, as the
                // image will not come.
                dotProgressBar.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                // The bar is hidden on success too; returning false lets Glide put the drawable
                // into imag itself.
                dotProgressBar.setVisibility(View.GONE);

                return false;
            }
        }).into(imag);


        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view returned by instantiateItem, so the cast holds.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // The page count follows the caller's list; the pager adapter needs notifyDataSetChanged
        // after that list changes.
        return wallPepars_modelArrayList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
