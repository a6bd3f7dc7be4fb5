/*
 * Holds shared constants: a log switch, a cache key name and a data-load code.
 */
package com.lantetia.signature.value;

public class ConstsObject {

    //是否开启log打印
    public static final boolean isLog = true;

    //缓存的key
    public static final String SERVICE_KEY = "SERVICE_KEY";

    //加载数据
    public static final int Init_Data = 99;
}
