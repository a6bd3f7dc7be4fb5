/*
 * Builds tab headers from a list of string-keyed rows and passes both to a callback. The rows come
 * from a preferences entry under the given key when it is non-empty. Otherwise they are read from
 * a raw resource, parsed with GsonUtils and written back under that key, so later calls take the
 * cached branch. In either branch a row becomes a tab only when its ID, parsed as a number, is a
 * multiple of 10000.
 */
package com.lantetia.signature.util

import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lantetia.signature.entity.NameTabModel
import java.io.InputStream
import kotlin.text.Charsets

object FetchDataUtils {
    fun getData(
        context: Context,
        id: Int,
        key: String,
        consumer: (tabs: List<NameTabModel>, result: List<Map<String, String>>) -> Unit
    ) {
        //获取tab 头部标签
        val tabs: MutableList<NameTabModel> = ArrayList()
        // An absent or empty stored string falls through to the resource path.
        if (!TextUtils.isEmpty(PreferencesUtils.getString(context, key))) {
            val result: MutableList<Map<String, String>> = GsonUtils.fromJsonList(
                PreferencesUtils.getString(
                    context, key
                ), object : TypeToken<List<Map<String, String>?>?>() {}.type
            )
            var i = 0
            while (i < result.size) {
                // A row missing "ID" throws here, and a non-numeric ID fails to parse; "20000"
                // gives remainder 0 and becomes a tab, while "20013" does not.
                if (result[i]["ID"]!!.toDouble() % 10000 == 0.0) {
                    val model = NameTabModel()
                    // Only row 0 is marked selected, so no tab starts selected if the first row is
                    // not a header.
                    if (i == 0) {
                        model.isSelect = 1
                    } else {
                        model.isSelect = 0
                    }
                    model.id = result[i]["ID"]!!.toDouble()
                    model.name = result[i]["NAME"]
                    tabs.add(model)
                }
                i++
            }
            consumer(tabs, result)
        } else {
            val `in`: InputStream = context.resources.openRawResource(id)

            val length = `in`.available()
            val buffer = ByteArray(length)
            `in`.read(buffer)
            val res = String(buffer, Charsets.UTF_8)
            `in`.close()

            val result: MutableList<Map<String, String>> =
                GsonUtils.fromJsonList(res, object : TypeToken<List<Map<String, String>?>?>() {}.type)
            // Re-serialising the parsed rows stores them for the cached branch above.
            PreferencesUtils.putString(context, key, Gson().toJson(result))

            var i = 0
            while (i < result.size) {
                if (result[i]["ID"]!!.toDouble() % 10000 == 0.0) {
                    val model = NameTabModel()
                    if (i == 0) {
                        model.isSelect = 1
                    } else {
                        model.isSelect = 0
                    }
                    model.id = result[i]["ID"]!!.toDouble()
                    model.name = result[i]["NAME"]
                    tabs.add(model)
                }
                i++
            }
            consumer(tabs, result)
        }
    }
}
