/*
 * Pages through the static CategoryImages_adapter.categoryList through WallPeparsAdapterB, one
 * full wallpaper a page, starting at the index in Share.pos.
 */
package com.seltavo.iwallapp.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.seltavo.iwallapp.R;
import com.seltavo.iwallapp.adapter.CategoryImages_adapter;
import com.seltavo.iwallapp.adapter.WallPeparsAdapterB;
import com.seltavo.iwallapp.share.Share;

/**
 * A category's wallpapers full-screen, opened at the one tapped (Share.pos).
 */
public class ShowCategoryWallpepar_activity extends AppCompatActivity {
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_category_wallpepar);

        viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new WallPeparsAdapterB(this, CategoryImages_adapter.categoryList));
        // The adapter is set first, so the index is checked against its count; ViewPager clamps an
        // index past the end to the last page.
        viewPager.setCurrentItem(Share.pos);
    }
}
