/*
 * Declares storing, reading and removing properties by key, optionally grouped under a context
 * name, and clearing one group or every group.
 */
package com.lc.ibps.api.base.context;

/**
 * 线程上下文
 */
public interface ThreadContext {
	Object getProperty(String context, String key);

	void addProperty(String context, String key, Object val);

	void cleanProperty(String context, String key);

	Object getProperty(String key);

	void addProperty(String key, Object val);

	void cleanProperty(String key);

	void clean(String context);

	void cleanAll();
}
