/*
 * An image handle that Graphics creates and draws.
 */
package com.nanaghartey.framework;

public interface Pixmap{
}
