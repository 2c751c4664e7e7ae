/*
 * Tests and clears bit 26 of a long flag word, the bit with value 0x4000000.
 */
package com.tencent.mars.link;

public class BitFlags {
    //判断第26位是1还是0
    public static boolean isBit26Set(long bitFlags) {
        Long bit26Set = (bitFlags >> 26 & 0x1);

        return bit26Set > 0;
    }

    //将bool标志位清除
    public static long clearBit26(long bitFlags) {
        return bitFlags & ~0x4000000L;
    }
}
