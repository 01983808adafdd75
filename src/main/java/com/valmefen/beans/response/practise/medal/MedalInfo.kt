/*
 * Holds medalCount and a list of ItemVm; as a plain class it gets no generated equals, copy or
 * toString.
 */
package com.valmefen.beans.response.practise.medal

import com.valmefen.beans.ItemVm

class MedalInfo(val medalCount: Int,val list : List<ItemVm>)
