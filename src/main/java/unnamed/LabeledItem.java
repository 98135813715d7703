/*
 * Contract for items that supply a primary and a secondary text.
 */
package unnamed;

public interface LabeledItem {
  
  String getPrimaryText();
  
  String getSecondaryText();
}
