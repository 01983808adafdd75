/*
 * Holds the detail screen's title vm as an observable field and its entry list as LiveData.
 */
package com.valmefen.home.challenge.vm

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MedalActivityViewModel : ViewModel() {
    val title = ObservableField<MedalDetailInfoTitleVm>()
    val itemList = MutableLiveData<List<MedalDetailInfoVm>>()
}
