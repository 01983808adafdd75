/*
 * Fragment base that builds its presenter in onCreate and registers it on its own lifecycle, so
 * the presenter's ON_CREATE handler receives this fragment as its view and its ON_DESTROY handler
 * runs when the fragment is destroyed.
 */
package com.valmefen.base.mvp;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.valmefen.base.base.BaseFragment;

public abstract class IViewFragment<P extends IPresenter> extends BaseFragment implements IView
{
    public P mPresenter;

    public void back()
    {

        // Closes the host activity; the fragment must still be attached.
        getActivity().finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
       mPresenter = createPresenter();
       getLifecycle().addObserver(mPresenter);
        super.onCreate(savedInstanceState);
    }

    public abstract P createPresenter();
}
