/*
 * Holds four public static int arrays of attribute ids, one per group named by its constant; array
 * elements are mutable and shared by every reader.
 */
package unnamed;

public final class AttributeIds3 {
   public static final int[] TITLE_ATTRS = new int[]{2130968691};
   public static final int[] COLOR_ATTRS = new int[]{2130968972, 2130968977, 2130968978, 2130969578};
   public static final int[] ICON_ATTRS = new int[]{2130969051, 2130969452, 2130969527, 2130969630};
   public static final int[] LAYOUT_ATTRS = new int[]{2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336};
}
