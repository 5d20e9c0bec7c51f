/*
 * Rebuilds the shared favourites list from SQLite whenever the view is made, turning the first two
 * columns of each row into a fvrt_model. It then shows that list in a grid through
 * FvrtWallpeparAdapter.
 */
package com.seltavo.iwallapp.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.seltavo.iwallapp.R;
import com.seltavo.iwallapp.adapter.FvrtWallpeparAdapter;
import com.seltavo.iwallapp.models.fvrt_model;
import com.seltavo.iwallapp.share.DataBaseHelper;

import java.util.ArrayList;

/**
 * Grid of the favourites in table wallpaper, read anew each time the view is made.
 */
public class Fvrt_fragment extends Fragment {
    GridView gv;
    /**
     * Static, so FvrtWallPapar_Activity finds the tapped favourite at Share.pos.
     */
    public static ArrayList<fvrt_model> fvrtList = new ArrayList<>();

    public static Fvrt_fragment newInstance() {
        return new Fvrt_fragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fvrt_fragment, container, false);
        gv = view.findViewById(R.id.gridView_fvrt);

        // The list is cleared first so each read holds the table's rows once, not stacked on an
        // earlier read.
        fvrtList.clear();
        // select * returns the columns in table order, so index 0 is id and index 1 is img; an
        // empty table leaves an empty grid.
        Cursor c = new DataBaseHelper(getContext()).getReadableDatabase().rawQuery("select * from wallpaper", null);
        while (c.moveToNext()) {
            fvrtList.add(new fvrt_model(c.getString(0), c.getString(1)));
        }
        c.close();

        gv.setAdapter(new FvrtWallpeparAdapter(getActivity(), fvrtList));
        return view;
    }
}
