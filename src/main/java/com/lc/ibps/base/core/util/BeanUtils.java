/*
 * Treats only null as empty; empty strings and collections are not.
 */
package com.lc.ibps.base.core.util;

/**
 * 对象工具类
 */
public class BeanUtils {
	public static boolean isEmpty(Object o) {
		return o == null;
	}
}
