/*
 * Presenter base that observes a lifecycle owner: on ON_CREATE it keeps the owner as its view, and
 * on ON_DESTROY it disposes every subscription added to mDisposables and drops the view.
 */
package com.valmefen.base.mvp;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import io.reactivex.disposables.CompositeDisposable;

public class BasePresenter<V extends IView> implements IPresenter
{
    //提供给子类访问的引用
    public V mIView;
    //防止内存泄露
    public CompositeDisposable mDisposables = new CompositeDisposable();

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate(LifecycleOwner owner)
    {
        // Unchecked cast, so an owner not implementing V only fails where mIView is used as V.
        mIView = (V) owner;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner)
    {
        // After dispose, the composite disposes anything added later, so a presenter is not
        // reusable.
        mDisposables.dispose();
        mIView = null;
    }

}
