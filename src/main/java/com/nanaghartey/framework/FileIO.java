/*
 * Opens a stored file by name as a byte stream.
 */
package com.nanaghartey.framework;

import java.io.IOException;
import java.io.InputStream;

public interface FileIO{
	InputStream readFile(String file) throws IOException;
}
