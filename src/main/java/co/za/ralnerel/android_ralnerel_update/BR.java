/*
 * Integer ids for bindable names, running from _all at zero through values at six, used to address
 * binding variables.
 */
package co.za.ralnerel.android_ralnerel_update;

public class BR {
    public static final int _all = 0;

    public static final int balance = 1;

    public static final int mainViewModel = 2;

    public static final int platForm = 3;

    public static final int ratingModel = 4;

    public static final int resetViewModel = 5;

    public static final int values = 6;
}
