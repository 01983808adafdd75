/*
 * Declares the view references and the bound view model for a practise result summary item; a
 * generated subclass fills the fields and writes the texts. Of the views handed to the
 * constructor, only the seven number views are kept as fields; the layout and label views are
 * accepted but not stored.
 */
package com.valmefen.home.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valmefen.base.widget.DinTextView;
import com.valmefen.home.result.vm.ResultInfoItemVm;

public abstract class ItemPractiseResultInfoBinding extends ViewDataBinding {

    @NonNull
    public final DinTextView kcalView;
    @NonNull
    public final DinTextView maxNumView;
    @NonNull
    public final DinTextView maxRateNumView;
    @NonNull
    public final DinTextView practiseTimeView;
    @NonNull
    public final DinTextView rateNumView;
    @NonNull
    public final DinTextView stopNumView;
    @NonNull
    public final DinTextView totalCountView;
    /**
     * Set by the subclass's setter and read on each executeBindings; when it is null, every value
     * view receives null text.
     */
    @Bindable
    public ResultInfoItemVm mResultInfo;

    /**
     * Arguments arrive in layout order, not field order, so the subclass must pass each view at
     * its matching parameter position.
     */
    public ItemPractiseResultInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         LinearLayout llPractiseTypeTime, DinTextView stopNumView,
                                         TextView tvLineCountLabel, DinTextView maxNumView, TextView tvMaxNumLabel,
                                         DinTextView maxRateNumView, TextView tvMaxRoteNumLabel, DinTextView rateNumView,
                                         TextView tvPerRoteNumLabel, DinTextView totalCountView, DinTextView kcalView,
                                         TextView tvUseKcalCountLabel, DinTextView practiseTimeView, TextView tvUseTimeLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stopNumView = stopNumView;
        this.maxNumView = maxNumView;
        this.maxRateNumView = maxRateNumView;
        this.rateNumView = rateNumView;
        this.totalCountView = totalCountView;
        this.kcalView = kcalView;
        this.practiseTimeView = practiseTimeView;

    }

}
