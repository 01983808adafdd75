/*
 * Splits a list into pages of ten cells (two rows of five) and shows them in a ViewPager this
 * layout creates and fills itself. setPageData builds every page's RecyclerView up front, each
 * with a five-column grid and a CellAdapter over that page's slice. The PagerAdapter only attaches
 * and detaches those prebuilt views. The PageHolderCreator supplies each cell's layout and holder,
 * and page-change listeners go straight to the inner pager.
 */
package com.valmefen.base.widget.page;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.valmefen.base.widget.page.holder.AbstractHolder;

import java.util.ArrayList;
import java.util.List;

import app.module.base.page.menu.holder.PageHolderCreator;

/**
 * Pages of cells: a ViewPager whose pages are grids of ROWS x COLUMNS cells made by a PageHolderCreator.
 */
public class PageMenuLayout extends RelativeLayout {

    private static final int ROWS = 2;
    private static final int COLUMNS = 5;

    private final ViewPager viewPager;
    private int pageCount;

    public PageMenuLayout(Context context) {
        this(context, null);
    }

    public PageMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        // The pager is made in code, so it has no id from a layout and gets a generated one here.
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPageData(List<?> data, final PageHolderCreator creator) {
        final int pageSize = ROWS * COLUMNS;
        final List<?> all = data == null ? new ArrayList<>() : data;
        // Rounds up: 23 items give (23 + 9) / 10 = 3 pages. Null or empty data gives 0 pages and
        // an empty pager.
        pageCount = (all.size() + pageSize - 1) / pageSize;
        final List<RecyclerView> pages = new ArrayList<>();
        for (int p = 0; p < pageCount; p++) {
            RecyclerView page = new RecyclerView(getContext());
            page.setLayoutManager(new GridLayoutManager(getContext(), COLUMNS));
            // Each page gets a subList view of the input; for example, page 2 of 23 items covers
            // indices 20 to 22. A subList is backed by data, so changing data afterwards changes
            // what the pages show.
            page.setAdapter(new CellAdapter(all.subList(p * pageSize, Math.min(all.size(), (p + 1) * pageSize)), creator));
            pages.add(page);
        }
        // Each call replaces the adapter and rebuilds every page.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page view itself, so identity is the match.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Pages come from the prebuilt list rather than being created here, so a destroyed
                // page is added again when it comes back into range.
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setOnPageListener(ViewPager.OnPageChangeListener listener) {
        // Adds rather than replaces, so each call registers one more listener.
        viewPager.addOnPageChangeListener(listener);
    }

    private static class CellAdapter extends RecyclerView.Adapter<AbstractHolder> {
        private final List<?> cells;
        private final PageHolderCreator creator;

        CellAdapter(List<?> cells, PageHolderCreator creator) {
            this.cells = cells;
            this.creator = creator;
        }

        @NonNull
        @Override
        public AbstractHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Every cell uses the creator's single layout, and viewType is not consulted.
            View view = LayoutInflater.from(parent.getContext()).inflate(creator.getLayoutId(), parent, false);
            return creator.createHolder(view);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull AbstractHolder holder, int position) {
            // The holder itself is passed as the first argument. The raw AbstractHolder type
            // leaves the cell's data type unchecked.
            holder.bindView(holder, cells.get(position), position);
        }

        @Override
        public int getItemCount() {
            return cells.size();
        }
    }
}
