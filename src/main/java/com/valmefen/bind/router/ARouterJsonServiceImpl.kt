/*
 * Registers a Gson-backed JSON service with ARouter at "/bind/json". init creates the single Gson
 * instance, and every conversion call uses it. A call made before init throws, because the field
 * is lateinit.
 */
package com.valmefen.bind.router

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.service.SerializationService
import com.google.gson.Gson

import java.lang.reflect.Type

@Route(path = "/bind/json")
class ARouterJsonServiceImpl : SerializationService {
    private lateinit var gson: Gson

    override fun init(context: Context?) {
        gson = Gson()
    }

    /**
     * Takes a concrete Class. parseObject does the same conversion from a reflective Type instead,
     * which lets generic types be described.
     */
    override fun <T : Any?> json2Object(input: String?, clazz: Class<T>?): T {
        return gson.fromJson(input, clazz)
    }

    override fun object2Json(instance: Any?): String {
        return gson.toJson(instance)
    }

    override fun <T : Any?> parseObject(input: String?, clazz: Type?): T {
        return gson.fromJson(input, clazz)
    }
}
