/*
 * Holds three static arrays that other code reads by index. propics lists 16 drawable ids,
 * stickerids lists 16 raw resource ids, and repeats holds 16 integers. Nothing here checks an
 * index, so callers must keep indexes within 0 to 15.
 */
package com.pelvoto.policethiefgame.Models;

import com.pelvoto.policethiefgame.R;

public class Propic {

    /**
     * Position is the only key, so reordering entries changes which drawable a given index picks.
     */
    public static int[] propics= {
       R.drawable.propic1,
       R.drawable.penguin,
       R.drawable.cartoon,
       R.drawable.goggles,
       R.drawable.bear,
       R.drawable.coolpic1,
       R.drawable.coolpic2,
       R.drawable.default_gmail,
       R.drawable.scorlet,
       R.drawable.batman,
       R.drawable.sherlock,
       R.drawable.avnger_blackwidow,
       R.drawable.rdj,
       R.drawable.krk,
       R.drawable.partha,
       R.drawable.hrithik
    };

    public static int[] stickerids={
            R.raw.easy,
            R.raw.easyagain,
            R.raw.gsent,
            R.raw.mehno,
            R.raw.muh,
            R.raw.niceplay,
            R.raw.nowgood,
            R.raw.oops,
            R.raw.smile,
            R.raw.batman,
            R.raw.dill,
            R.raw.drsrk,
            R.raw.veryeasy,
            R.raw.welldone,
            R.raw.rajesh,
            R.raw.notat
    };
    /**
     * repeats has the same length as stickerids, 16, so any index that is valid for one stays in
     * range for the other.
     */
    public static int [] repeats={2,1,1,1,4,2,1,1,0,0,0,0,0,1,1,0};
}
