/*
 * Fixed integer ids for bindable property names; DataBinderMapperImpl's InnerBrLookup maps each of
 * these numbers back to the same name.
 */
package mz.co.ralnerel.mozambique;

public class BR {
  public static final int _all = 0;

  public static final int balance = 1;

  public static final int mainViewModel = 2;

  public static final int platForm = 3;

  public static final int ratingModel = 4;

  public static final int resetViewModel = 5;

  public static final int values = 6;
}
