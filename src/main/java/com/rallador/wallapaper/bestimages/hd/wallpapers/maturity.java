/*
 * Holder pairing a coupons object with one long value, california.
 */
package com.rallador.wallapaper.bestimages.hd.wallpapers;

public class maturity {
    public coupons reynolds;
    public long california;
}
