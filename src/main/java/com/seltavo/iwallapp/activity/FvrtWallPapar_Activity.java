/*
 * Opens one saved favourite full-screen: it reads the static fvrtList that Fvrt_fragment fills,
 * takes the entry at Share.pos, and has Glide load Share.url_wall plus that entry's url into the
 * layout's one ImageView.
 */
package com.seltavo.iwallapp.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.seltavo.iwallapp.R;
import com.seltavo.iwallapp.fragment.Fvrt_fragment;
import com.seltavo.iwallapp.share.Share;
import com.bumptech.glide.Glide;

/**
 * One favourite full-screen: the one tapped in Fvrt_fragment's grid (Share.pos).
 */
public class FvrtWallPapar_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fvrt_wall_papar);

        ImageView imageView = findViewById(R.id.imageView);
        // Share.pos must be a valid index into fvrtList when this screen starts, or get throws
        // IndexOutOfBoundsException before anything is shown.
        Glide.with(this).load(Share.url_wall + Fvrt_fragment.fvrtList.get(Share.pos).getUrl()).placeholder(R.drawable.placeholder).into(imageView);
    }
}
