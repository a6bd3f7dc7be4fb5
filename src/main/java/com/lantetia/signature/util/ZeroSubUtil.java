/*
 * Shortens a decimal string: "12.0" and "12.00" become "12". When the first decimal is not zero
 * and the last character is zero, only one decimal is kept, so "12.50" becomes "12.5". Text
 * without a dot is returned unchanged.
 */
package com.lantetia.signature.util;

/**
 * 去除.00多余的零
 */


public class ZeroSubUtil {
    public static String subZeroAndDot(String s){
        if(s.indexOf(".") != -1){
            if (s.substring(s.indexOf(".") + 1).equals("0")){  //如果小数点后是0的话去除这个0
                s = s.substring(0, s.indexOf("."));
            }else if (s.substring(s.indexOf(".") + 1).equals("00")){  //如果小数点后是两个0的话去除这个两个00
                s = s.substring(0, s.indexOf("."));
            }else {
                // A zero first decimal leaves the string as it is, so "12.050" is returned
                // unchanged.
                if (!s.substring(s.indexOf(".") + 1,s.indexOf(".") + 2).equals("0")){  //只有在小数点后第一位不是0的才进行下面的判断，不然不进行截取
                    if (s.substring(s.length() - 1, s.length()).equals("0")){  //最后一位是0的话只保留小数点后一位
                        s = s.substring(0, s.indexOf(".") + 2);
                    }
                }
            }
        }
        return s;
    }
}
