package biz.garrinor.logging.imp;

import biz.garrinor.logging.core.LogWriter;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Stand-in for the maker's logging library: makes a LogWriter that writes through
 * java.util.logging, to the logger named after the class it is given.
 */
public final class LogWriterFactory {

	public static LogWriter makeLogWriter() {
		// TRACE, the only level, is written at FINEST.
		return (level, source, message) ->
				Logger.getLogger(source.getName()).log(Level.FINEST, message);
	}
}
