package com.valmefen.bind.binding

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.valmefen.bt.BleDevice

/**
 * ARouter 注入 BindingActivity 的 mDevice
 */
class `BindingActivity$$ARouter$$Autowired` : ISyringe {
    var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        // Fetched before injection; nothing below uses it.
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as BindingActivity

        // Fills mDevice from the "mDevice" extra, which is a different key from the one launch
        // writes.
        substitute.mDevice = substitute.intent.getParcelableExtra<BleDevice>("mDevice")
    }
}
