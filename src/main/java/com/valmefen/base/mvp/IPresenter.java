/*
 * Presenter marker type; as a LifecycleObserver it can be added to a lifecycle.
 */
package com.valmefen.base.mvp;

import androidx.lifecycle.LifecycleObserver;

public interface IPresenter extends LifecycleObserver
{

}
