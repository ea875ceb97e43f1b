/*
 * Stand-in for ExceptionFormatter of com.compera.commons, the maker's own library, which can't be had.
 * Written from its callers in this project only.
 */
package com.compera.commons.exception;

import org.apache.log4j.Logger;

public class ExceptionFormatter {

	/**
	 * Logs the message and the exception, with its stack trace, at error level.
	 */
	public static void format(String message, Exception e, Logger logger) {
		logger.error(message, e);
	}

	public static void format(Exception e, Logger logger) {
		format(String.valueOf(e), e, logger);
	}

}
