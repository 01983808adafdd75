/*
 * Holds the medal info as LiveData so observers see each new value.
 */
package com.valmefen.home.challenge.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.valmefen.beans.response.practise.medal.MedalInfo

class ChallengeMedalVm: ViewModel() {

    val data = MutableLiveData<MedalInfo>()
}
