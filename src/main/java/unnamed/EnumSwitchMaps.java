/*
 * Builds tables once, at class load, that map each enum constant's ordinal to a fixed case number
 * starting at 1, so code can switch on small ints.
 */
package unnamed;

/**
 * Ordinal lookup tables for switching over {@link InputDialog.ListType} and {@link DialogButton}.
 */
public class EnumSwitchMaps {
  public static final int[] listTypeMap = new int[InputDialog.ListType.values().length];

  public static final int[] dialogButtonMap;

  static {
    try {
      // Each store sits in its own try, so a constant missing at run time leaves its slot at 0
      // instead of failing class setup.
      listTypeMap[InputDialog.ListType.REGULAR.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      listTypeMap[InputDialog.ListType.SINGLE.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      listTypeMap[InputDialog.ListType.MULTI.ordinal()] = 3;
    } catch (NoSuchFieldError ignored) {
    }
    // Sized from values() so every ordinal indexes in range.
    dialogButtonMap = new int[DialogButton.values().length];
    try {
      dialogButtonMap[DialogButton.NEUTRAL.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      dialogButtonMap[DialogButton.NEGATIVE.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      dialogButtonMap[DialogButton.POSITIVE.ordinal()] = 3;
    } catch (NoSuchFieldError ignored) {
    }
  }
}
