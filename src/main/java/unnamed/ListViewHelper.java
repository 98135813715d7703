/*
 * AutoScrollHelper for a ListView that also keeps that list in a field of its own.
 */
package unnamed;

import android.widget.ListView;

public class ListViewHelper extends AutoScrollHelper
{
	public final ListView listView;

	public ListViewHelper(ListView listView)
	{
		super(listView);
		this.listView = listView;
	}
}
