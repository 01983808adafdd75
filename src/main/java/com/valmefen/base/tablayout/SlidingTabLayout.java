package com.valmefen.base.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * The tab strip over a ViewPager of fragments: one title per page, a tap on a title turns to its
 * page, and the selected page's title is highlighted.
 */
public class SlidingTabLayout extends LinearLayout {

    private static final int COLOR_SELECTED = 0xFF117A69;
    private static final int COLOR_NORMAL = Color.GRAY;

    private ViewPager viewPager;

    public SlidingTabLayout(Context context) {
        super(context);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Gives the pager an adapter over fragments, titled by titles, and shows one tab per title;
     * listener, when not null, also hears the pager's page changes.
     */
    public void setViewPager(ViewPager pager, String[] titles, FragmentManager manager,
                             ArrayList<Fragment> fragments, ViewPager.OnPageChangeListener listener) {
        viewPager = pager;
        // Only the page on screen is resumed; the others stay started.
        pager.setAdapter(new FragmentPagerAdapter(manager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        removeAllViews();
        // One tab per fragment, so titles needs at least as many entries as fragments.
        for (int i = 0; i < fragments.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            final int page = i;
            // Uses the field, which holds the last pager given.
            tab.setOnClickListener(v -> viewPager.setCurrentItem(page));
            // Width 0 with weight 1: all tabs share the width equally.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        if (listener != null) {
            pager.addOnPageChangeListener(listener);
        }
        // The pager reports no selection for the page it already shows, so the first highlight is
        // set here.
        select(pager.getCurrentItem());
    }

    /**
     * Every child must be a TextView; setViewPager removes any others first.
     */
    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == position ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }
}
