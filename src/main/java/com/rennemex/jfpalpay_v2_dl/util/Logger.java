/*
 * Logging stubs whose methods accept and discard every message.
 */
package com.rennemex.jfpalpay_v2_dl.util;

public class Logger {

	// 日志输出已关闭
	public static void info(String message, Object... args) {
	}

	// 日志输出已关闭
	public static void debug(String message, Object... args) {
	}
}
