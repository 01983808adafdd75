/*
 * Banner data pairing a device's view model with its sport count.
 */
package com.valmefen.home.fragment.vm

import com.valmefen.beans.response.BannerInfo
import com.valmefen.beans.response.deviceSport.Count

class BannerInfoVm(val deviceInfoVm: DeviceInfoVm,val sportLog: Count): BannerInfo(){

}
