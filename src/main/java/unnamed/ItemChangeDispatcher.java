/*
 * Contract for creating, looking up, removing and notifying per-item states.
 */
package unnamed;

public interface ItemChangeDispatcher {

	void clear();

	ch2 createItemState(yg2 item);

	ph2 getItemState(ch2 state);

	void removeItem(yg2 item);

	void setListener(qh2 listener);

	void notifyChanged(ch2 newState, ch2 clientState);
}
