/*
 * Holds a list of strings in memory and mirrors it as a JSON array in the default MMKV store under
 * its own key, loaded once when the object is first used. update, addData and setData rewrite the
 * whole array, and removeAll drops both list and key. getList hands out the live list, so edits
 * made through it stay unsaved until a writing call runs.
 */
package com.lantetia.signature.v2.manager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV

object CategoryManager1 {
    private val mmkv: MMKV = MMKV.defaultMMKV()!!
    private val gson: Gson= Gson()
    private var listdata:MutableList<String> = mutableListOf()
    private val category_key: String = "category_key_1"
    init {
        queryData()
    }
    //修改数据
    fun update(category: String,newStr :String): Boolean {
        // Only the first equal entry is replaced, and a missing one returns false without writing.
        val indexOf: Int = listdata.indexOf(category)
        if (indexOf == -1) {
            //未找到
            return false
        }
        listdata[indexOf] = newStr
        return mmkv.encode(category_key,gson.toJson(listdata))

    }
    //添加数据
    fun addData(category:String): Boolean {
        if (listdata.contains(category)) {
            return false
        }
        //倒序添加数据
        listdata.add(0,category)
        return mmkv.encode(category_key, gson.toJson(listdata))
    }

    //设置数据
    fun setData(data:MutableList<String>): Boolean {
        // The caller's list object itself is kept, so later changes the caller makes show up here.
        listdata= data
        return mmkv.encode(category_key, gson.toJson(data))
    }

    //查询所有数据
    fun queryData(): MutableList<String> {
        if (mmkv.containsKey(category_key)) {
            val daliy_json: String? =mmkv.decodeString(category_key)
            listdata = gson.fromJson(
                daliy_json, object :TypeToken<List<String>>() {}.type
            )
        }
        return listdata
    }

    //获取列表数据
    fun getList(): MutableList<String> {
        return listdata
    }

    //删除所有数据
    fun removeAll() {
        listdata.clear()
        mmkv.removeValueForKey(category_key)
    }
}
