/*
 * Plain holder that Gson fills from the stored "thrilled" JSON; boise reads only grasp21, grasp22
 * and grasp23.
 */
package com.rallador.wallapaper.bestimages.hd.wallpapers;

public class coupons {
    public String grasp11, grasp12, grasp13, grasp14, grasp15, grasp16, grasp21, grasp22, grasp23, grasp24, grasp25, grasp26, grasp31, grasp32, grasp33, grasp34, grasp35, grasp36;
    public String equals, deepinder, citation, sentence;
    public long expires, wise, nails, particles, reverse;
}
