/*
 * Medal list item vm reporting TYPE_MEDAL, which MedalInfoHolder binds.
 */
package com.valmefen.home.challenge.vm

import com.valmefen.beans.ItemVm
import com.valmefen.home.challenge.adapter.TYPE_MEDAL

import java.security.SecureRandom

class MedalItemVm: ItemVm() {

    /**
     * Returns a new random value from 0 to 5 on each call, so repeated reads can differ.
     */
    fun getProcess() = SecureRandom().nextInt(6)


    override val viewType: Int get() {
        return TYPE_MEDAL
    }
}
