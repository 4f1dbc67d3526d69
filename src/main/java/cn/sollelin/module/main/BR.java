/*
 * Bindable variable ids 0 to 4; 0, named _all, stands for all variables.
 */
package cn.sollelin.module.main;

public class BR {
  public static final int _all = 0;

  public static final int dataBean = 1;

  public static final int listener = 2;

  public static final int viewBinding = 3;

  public static final int viewModel = 4;
}
