/*
 * Builds the fragment's view in code as a vertical LinearLayout: an optional action bar layout on
 * top, then a FrameLayout filling the rest, into which the content layout is inflated. Subclasses
 * pick both layouts by overriding getActionBarRes and getContentViewRes, where 0 means none. Each
 * build also styles the status bar through ImmersionBar. Once the view exists, onViewCreated calls
 * createView, loadRemote and setListener in that order, so listeners are set after views and
 * remote loading have started.
 */
package com.valmefen.base.base;

import com.gyf.immersionbar.ImmersionBar;
import com.valmefen.base.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment
{
    /**
     * The root survives view recreation and is reused, so layout() must empty it before adding
     * children again.
     */
    public LinearLayout mRootLinearLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        return layout();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        createView(view, savedInstanceState);
        loadRemote();
        setListener();
    }

    public abstract void createView(@NonNull View view, Bundle savedInstanceState);

    public abstract void loadRemote();

    public void setListener()
    {

    }

    private boolean addActionBar(LinearLayout mRootLinearLayout)
    {
        // The result tells layout() whether an action bar was added, which decides the status bar
        // styling.
        if (getActionBarRes() == 0) return false;

        // Attaching to the root puts the bar above the frame that layout() adds afterwards.
        LayoutInflater.from(getContext())
                .inflate(getActionBarRes(), mRootLinearLayout, true);

        return true;

    }

    private void addContentView(FrameLayout rootFrameLayout)
    {
        if (getContentViewRes() != 0)
        {
            LayoutInflater.from(getContext()).inflate(getContentViewRes(), rootFrameLayout, true);
        }
    }

    public int getActionBarRes()
    {
        return 0;
    }

    public int getContentViewRes()
    {
        return 0;
    }

    private View layout()
    {
        if (mRootLinearLayout == null)
        {
            mRootLinearLayout = new LinearLayout(getContext());
        }
        // Without this, a second onCreateView would stack a new action bar and frame under the old
        // ones.
        if (mRootLinearLayout.getChildCount() > 0)
        {
            mRootLinearLayout.removeAllViews();
        }

        mRootLinearLayout.setOrientation(LinearLayout.VERTICAL);

        boolean actionBar = addActionBar(mRootLinearLayout);

        ImmersionBar immersionBar = ImmersionBar.with(this);
        // Only with an action bar does the view fit system windows and get a white status bar;
        // otherwise just the font setting below applies.
        if (actionBar)
        {
            immersionBar.fitsSystemWindows(true);
            immersionBar.statusBarColor(R.color.white);
        }
        // Dark status bar text follows isDarkFront, which subclasses can override.
        immersionBar.statusBarDarkFont(isDarkFront(), 0.2f);
        immersionBar.init();

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        FrameLayout frameLayout = new FrameLayout(getContext());
        mRootLinearLayout.addView(frameLayout, layoutParams);

        // Content goes into the frame, so it always sits below the action bar.
        addContentView(frameLayout);

        return mRootLinearLayout;
    }

    /**
     * 状态栏是不是暗色的字体,default true
     */
    public boolean isDarkFront()
    {
        return true;
    }


}
