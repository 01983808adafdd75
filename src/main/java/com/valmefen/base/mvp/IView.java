/*
 * View marker type; as a LifecycleOwner its lifecycle can be observed by presenters.
 */
package com.valmefen.base.mvp;

import androidx.lifecycle.LifecycleOwner;

public interface IView extends LifecycleOwner
{
}
