/*
 * Runs a ViewPager of fragments built from three lists that share indexes: fragment classes, tab
 * titles and argument bundles. The constructor installs the adapter on the ViewPager and links the
 * TabLayout; tabs are then added one at a time with addTab. Pages leaving the pager are hidden
 * through the FragmentManager, not detached, and are shown again when they return, so a fragment
 * once created stays in the manager with its state.
 */
package com.valdadex.teacher.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class TabLayoutAdapter extends FragmentPagerAdapter {
    List<Class<?>> fragmentClasses = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    List<Bundle> arguments = new ArrayList<>();
    private Context context;
    private FragmentManager fragmentManager;

    /**
     * The adapter is installed before any tab exists, so the page count is zero until the first
     * addTab.
     */
    public TabLayoutAdapter(FragmentManager fragmentManager, TabLayout tabLayout, ViewPager viewPager) {
        super(fragmentManager);
        this.context=viewPager.getContext();
        this.fragmentManager=fragmentManager;
        viewPager.setAdapter(this);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public Fragment getItem(int position) {
        Class<?> clazz = fragmentClasses.get(position);
        // Creates the class by name and hands it the bundle stored at the same index, which may be
        // null.
        return Fragment.instantiate(context, clazz.getName(), arguments.get(position));
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return instantiateFragment(container, position);
    }
    public Fragment instantiateFragment(ViewGroup container, int position){
        // The base class returns the fragment already in the manager for this position when there
        // is one, so getItem runs only the first time. The show undoes the hide done in
        // destroyItem.
        Fragment f = (Fragment) super.instantiateItem(container, position);
        this.fragmentManager.beginTransaction().show(f).commit();
        return f;
    }
    public void addTab(String title, Class<?> cls, Bundle bundle) {
        titles.add(title);
        fragmentClasses.add(cls);
        arguments.add(bundle);
        // Tells the ViewPager, and through setupWithViewPager the TabLayout, that the page count
        // changed, so the new tab appears.
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment=(Fragment) object;
        // The base destroyItem is not called, so the fragment stays added and keeps its state; it
        // is only hidden.
        this.fragmentManager.beginTransaction().hide(fragment).commit();
    }

    @Override
    public int getCount() {
        return fragmentClasses.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
