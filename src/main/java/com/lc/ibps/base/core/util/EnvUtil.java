/*
 * Stores the Spring ApplicationContext in a static field when the container calls
 * setApplicationContext, so static getBean works only after this bean is created.
 */
package com.lc.ibps.base.core.util;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * 容器工具类
 */
public class EnvUtil implements ApplicationContextAware {
	private static ApplicationContext applicationContext;

	@Override
	public void setApplicationContext(ApplicationContext _applicationContext) {
		applicationContext = _applicationContext;
	}

	/**
	 * 获取指定类型的bean，容器中没有时返回null
	 */
	public static <T> T getBean(Class<T> type) {
		// getIfAvailable returns null when no bean of the type exists.
		return applicationContext.getBeanProvider(type).getIfAvailable();
	}
}
