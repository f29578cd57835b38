/*
 * Groups seven public static final int constants with consecutive values in the nested class a_2,
 * so each one is a compile-time constant.
 */
package com.google.android.gms.ads.d;

public final class a {

    public static final class a_2 {
        public static final int s1 = 0x7f0b003d;
        public static final int s2 = 0x7f0b003e;
        public static final int s3 = 0x7f0b003f;
        public static final int s4 = 0x7f0b0040;
        public static final int s5 = 0x7f0b0041;
        public static final int s6 = 0x7f0b0042;
        public static final int s7 = 0x7f0b0043;
    }
}
