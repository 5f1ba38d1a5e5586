package biz.garrinor.logging.core;

/**
 * Stand-in for the maker's logging library: the levels that a log is written at.
 */
public enum LogLevel {

	TRACE
}
