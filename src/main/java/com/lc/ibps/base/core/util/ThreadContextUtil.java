package com.lc.ibps.base.core.util;

import com.lc.ibps.api.base.context.ThreadContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 上下文工具类
 * 
 */
public class ThreadContextUtil {
	private static final Logger LOGGER = LoggerFactory.getLogger(ThreadContextUtil.class);
	private static ThreadContextUtil contextUtil;

	/**
	 * 上下文
	 */
	private ThreadContext threadContext;

	public ThreadContextUtil init() {
		// The context is looked up from the bean container; a missing bean only logs a warning,
		// and the static methods then fail on first use.
		this.threadContext = EnvUtil.getBean(ThreadContext.class);
		if (BeanUtils.isEmpty(this.threadContext) && LOGGER.isWarnEnabled()) {
			LOGGER.warn("ThreadContext is null.");
		}
		// The static handle is replaced by whichever instance called init or setCurrentContext
		// last, so all static methods act on that instance's context; before either call they
		// throw NullPointerException.
		contextUtil = this;
		return this;
	}

	/**
	 * 设置当前上下文
	 * 
	 * @param _currentContext
	 *            上下文。
	 */
	public void setCurrentContext(ThreadContext _currentContext) {
		this.threadContext = _currentContext;
		// Setting a context also makes this instance the shared one, overriding any earlier init.
		contextUtil = this;
	}

	/**
	 * 获取上下文属性
	 * 
	 * @param context
	 *            上下文key。
	 * @param key
	 *            属性key。
	 * @return 对象。
	 */
	public static Object getProperty(String context, String key) {
		// The static methods delegate without null checks.
		return contextUtil.threadContext.getProperty(context, key);
	}

	/**
	 * 添加上下文属性
	 * 
	 * @param context
	 *            上下文key。
	 * @param key
	 *            属性key。
	 * @param val
	 *            对象。
	 */
	public static void addProperty(String context, String key, Object val) {
		contextUtil.threadContext.addProperty(context, key, val);
	}

	/**
	 * 清除上下文属性
	 * 
	 * @param context
	 *            上下文key。
	 * @param key
	 *            属性key。
	 */
	public static void cleanProperty(String context, String key) {
		contextUtil.threadContext.cleanProperty(context, key);
	}

	/**
	 * 获取上下文属性
	 * 
	 * @param key
	 *            属性key。
	 * @return 对象。
	 */
	public static Object getProperty(String key) {
		return contextUtil.threadContext.getProperty(key);
	}

	/**
	 * 添加上下文属性
	 * 
	 * @param key
	 *            属性key。
	 * @param val
	 *            对象。
	 */
	public static void addProperty(String key, Object val) {
		contextUtil.threadContext.addProperty(key, val);
	}

	/**
	 * 清除上下文属性
	 * 
	 * @param key
	 *            属性key。
	 */
	public static void cleanProperty(String key) {
		contextUtil.threadContext.cleanProperty(key);
	}

	/**
	 * 清空上下文
	 * 
	 * @param context
	 *            上下文key。
	 */
	public static void clean(String context) {
		contextUtil.threadContext.clean(context);
	}

	/**
	 * 清空所有上下文
	 */
	public static void cleanAll() {
		// The thread ID is logged only at trace level, so string building is skipped otherwise.
		if (LOGGER.isTraceEnabled()) {
			LOGGER.trace("current context Thread ID: " + Thread.currentThread().getId());
		}
		contextUtil.threadContext.cleanAll();
	}

}
