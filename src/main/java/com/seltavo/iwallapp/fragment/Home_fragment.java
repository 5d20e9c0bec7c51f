/*
 * Hosts two tabs, LATEST and POPULAR, over a ViewPager whose pages are the Latest and Popular
 * fragments. onCreateView fills the pager in setupViewPager, links the TabLayout to it, and only
 * after that replaces each tab's view with a styled label in setupTabIcons.
 */
package com.seltavo.iwallapp.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.seltavo.iwallapp.R;
import com.seltavo.iwallapp.adapter.Pager;
import com.google.android.material.tabs.TabLayout;

public class Home_fragment extends Fragment {
    private ViewPager viewPager;
    private TabLayout tabLayout;

    public static Home_fragment newInstance() {
        return new Home_fragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.home_fragment,container,false);

        tabLayout = view.findViewById(R.id.tab_layout);
        viewPager = view.findViewById(R.id.pager);
        setupViewPager(viewPager);
        // Creates one tab for each pager page; this has to run before setupTabIcons, which looks
        // the tabs up by index.
        tabLayout.setupWithViewPager(viewPager);
        setupTabIcons();
        return view;
    }

    private void setupViewPager(ViewPager viewPager) {
        // The child fragment manager is used because the two pages are fragments nested inside
        // this one.
        Pager adapter = new Pager(getChildFragmentManager());

        adapter.addFragment(new Latest(),"LATEST");

        adapter.addFragment(new Popular(),"POPULAR");

        viewPager.setAdapter(adapter);
    }

    private void setupTabIcons() {
        View tabOne    = LayoutInflater.from(getActivity()).inflate(R.layout.custom_tab, null);
        TextView tabOneText = tabOne.findViewById(R.id.text);
        tabOneText.setText("LATEST");
        tabOneText.setTextColor(Color.parseColor("#FCB912"));
        // Tab 0 matches the first page added in setupViewPager, Latest; the TextView itself, not
        // the inflated custom_tab root, becomes the tab's view.
        tabLayout.getTabAt(0).setCustomView(tabOneText);

        View tabTwo = LayoutInflater.from(getActivity()).inflate(R.layout.custom_tab,null);
        TextView tabTwoText=tabTwo.findViewById(R.id.text);
        tabTwoText.setText("POPULAR");
        tabTwoText.setTextColor(Color.parseColor("#FCB912"));
        tabLayout.getTabAt(1).setCustomView(tabTwoText);
    }

}
