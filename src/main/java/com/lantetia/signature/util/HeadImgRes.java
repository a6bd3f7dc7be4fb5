/*
 * Table of drawable IDs in seven rows of four, indexed by category type and then position. Both
 * getRes overloads read it directly.
 */
package com.lantetia.signature.util;

import com.lantetia.gexingtouxiang.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Avatar images by category type: 0 动物, 1 搞笑, 2 可爱, 3 男生, 4 女生, 5 情侣, 6 小孩.
 */
public class HeadImgRes {
    private static final int[][] RES = {
            {R.drawable.head_0_0, R.drawable.head_0_1, R.drawable.head_0_2, R.drawable.head_0_3},
            {R.drawable.head_1_0, R.drawable.head_1_1, R.drawable.head_1_2, R.drawable.head_1_3},
            {R.drawable.head_2_0, R.drawable.head_2_1, R.drawable.head_2_2, R.drawable.head_2_3},
            {R.drawable.head_3_0, R.drawable.head_3_1, R.drawable.head_3_2, R.drawable.head_3_3},
            {R.drawable.head_4_0, R.drawable.head_4_1, R.drawable.head_4_2, R.drawable.head_4_3},
            {R.drawable.head_5_0, R.drawable.head_5_1, R.drawable.head_5_2, R.drawable.head_5_3},
            {R.drawable.head_6_0, R.drawable.head_6_1, R.drawable.head_6_2, R.drawable.head_6_3},
    };

    public static List<Integer> getRes(int type) {
        List<Integer> list = new ArrayList<>();
        // Copies the row into a new list of boxed IDs, so changes to the list leave the table
        // unchanged.
        for (int id : RES[type]) {
            list.add(id);
        }
        return list;
    }

    public static int getRes(int type, int position) {
        // There is no range check: type must be 0–6 and position 0–3, or an
        // ArrayIndexOutOfBoundsException is thrown. For example, getRes(2, 3) gives
        // R.drawable.head_2_3.
        return RES[type][position];
    }
}
