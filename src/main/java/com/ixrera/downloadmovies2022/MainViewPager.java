/*
 * Feeds a ViewPager2 from pre-built fragment instances paired with titles. InsertFramgments
 * appends to both lists, createFragment returns the stored instance at a position, and the page
 * count comes from the title list, so both lists must be filled together before the adapter is
 * attached.
 */
package com.ixrera.downloadmovies2022;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public class MainViewPager extends FragmentStateAdapter {
    List<Fragment> listofFragments = new ArrayList<>();
    List<String> Titlelist = new ArrayList<>();



    public MainViewPager(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    public  void InsertFramgments(Fragment fragment,String Title){
        this.listofFragments.add(fragment);
        this.Titlelist.add(Title);
    }
    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return listofFragments.get(position);
    }

    @Override
    public int getItemCount() {
        return Titlelist.size();
    }
}
