/*
 * Hosts the three top-level screens in the R.id.container view and swaps them on bottom navigation
 * taps. Each switch builds a new fragment through newInstance and replaces whatever the container
 * held, so no screen keeps its fragment, or that fragment's loaded pages, between tabs.
 */
package com.seltavo.iwallapp.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.seltavo.iwallapp.R;
import com.seltavo.iwallapp.fragment.Category_fragment;
import com.seltavo.iwallapp.fragment.Fvrt_fragment;
import com.seltavo.iwallapp.fragment.Home_fragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * The start: opens on Home; the bottom navigation switches between Home, Categories and
 * Favourites.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        BottomNavigationView navigation = findViewById(R.id.navigation);
        // Returning true marks the tapped item as selected; an id outside the three cases returns
        // false, which leaves both the selection and the container as they were.
        navigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.navigation_home:
                        openFragment(Home_fragment.newInstance());
                        return true;
                    case R.id.navigation_category:
                        openFragment(Category_fragment.newInstance());
                        return true;
                    case R.id.navigation_favourite:
                        openFragment(Fvrt_fragment.newInstance());
                        return true;
                }
                return false;
            }
        });
        // This runs only on a first start: after recreation the fragment manager restores the
        // fragment that was in the container, and opening Home here would replace the restored
        // one.
        if (savedInstanceState == null) {
            openFragment(Home_fragment.newInstance());
        }
    }

    private void openFragment(Fragment fragment) {
        // replace removes any fragment already in the container before adding this one, and commit
        // applies the change later on the main thread, not at once.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
