/*
 * Keeps each thread's properties in a ThreadLocal map of maps, where the outer key is the context
 * name and the inner key is the property. The overloads without a context name pass null, so they
 * share one group that HashMap stores under the null key. Reading or removing from a missing group
 * returns or does nothing and creates no group.
 */
package com.lc.ibps.base.core.context;

import java.util.HashMap;
import java.util.Map;

import com.lc.ibps.api.base.context.ThreadContext;

/**
 * 线程上下文默认实现：每个线程各自的属性，按上下文key分组，无key的放在null下
 */
public class DefaultThreadContext implements ThreadContext {
	private final ThreadLocal<Map<String, Map<String, Object>>> contexts = ThreadLocal.withInitial(HashMap::new);

	@Override
	public Object getProperty(String context, String key) {
		Map<String, Object> properties = contexts.get().get(context);
		return properties == null ? null : properties.get(key);
	}

	@Override
	public void addProperty(String context, String key, Object val) {
		// The group map is created on the first add to that context, and a later add with the same
		// key replaces the value.
		contexts.get().computeIfAbsent(context, k -> new HashMap<>()).put(key, val);
	}

	@Override
	public void cleanProperty(String context, String key) {
		Map<String, Object> properties = contexts.get().get(context);
		if (properties != null) {
			properties.remove(key);
		}
	}

	@Override
	public Object getProperty(String key) {
		return getProperty(null, key);
	}

	@Override
	public void addProperty(String key, Object val) {
		addProperty(null, key, val);
	}

	@Override
	public void cleanProperty(String key) {
		cleanProperty(null, key);
	}

	@Override
	public void clean(String context) {
		// Only this thread's group for that context is dropped, and other groups stay.
		contexts.get().remove(context);
	}

	@Override
	public void cleanAll() {
		// The whole map is removed for this thread, so the next access builds a new empty one
		// through withInitial.
		contexts.remove();
	}
}
