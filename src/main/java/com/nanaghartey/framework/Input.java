/*
 * Hands screens touches in batches; each getTouchEvents call empties the queue.
 */
package com.nanaghartey.framework;

import java.util.List;

public interface Input{
	// type is 0 for down, 1 for up and 2 for dragged; x and y are in the 480x800 frame
	class TouchEvent{
		public int type, x, y;
	}

	// The events since the last call
	List<TouchEvent> getTouchEvents();
}
