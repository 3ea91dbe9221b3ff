/*
 * Reads text, replaces the item list, and toggles single items by name.
 */
package unnamed;

import java.util.List;

public interface TextSink {
  String getText();

  void setItems(List list);

  void setItemEnabled(String item, boolean enabled);
}
