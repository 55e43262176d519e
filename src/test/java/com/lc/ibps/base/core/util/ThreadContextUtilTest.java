/*
 * Exercises ThreadContextUtil's static property methods against a Spring container holding
 * EnvUtil, DefaultThreadContext and ThreadContextUtil with its init method. Cases cover plain and
 * grouped keys, clearing one group or all of them, replacing the current context, isolation
 * between threads, and starting without a context bean.
 */
package com.lc.ibps.base.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static com.lc.ibps.base.core.util.ThreadContextUtil.*;

import org.junit.Test;
import org.springframework.context.support.GenericApplicationContext;

import com.lc.ibps.api.base.context.ThreadContext;
import com.lc.ibps.base.core.context.DefaultThreadContext;

public class ThreadContextUtilTest {
	/**
	 * JUnit makes a new instance for each test method, so each test gets its own container and a
	 * new DefaultThreadContext whose ThreadLocal holds nothing from earlier tests.
	 */
	private final GenericApplicationContext container = start(true);

	private static GenericApplicationContext start(boolean withContext) {
		GenericApplicationContext container = new GenericApplicationContext();
		container.registerBean(EnvUtil.class);
		if (withContext) {
			container.registerBean(DefaultThreadContext.class);
		}
		// EnvUtil and the context bean are registered ahead of ThreadContextUtil, so refresh
		// creates them before its init method runs.
		container.registerBean(ThreadContextUtil.class, bd -> bd.setInitMethodName("init"));
		container.refresh();
		return container;
	}

	@Test
	public void initTakesTheContextFromTheContainer() {
		addProperty("user", "alice");
		assertEquals("alice", container.getBean(ThreadContext.class).getProperty("user"));
	}

	@Test
	public void propertyByKey() {
		addProperty("user", "alice");
		assertEquals("alice", getProperty("user"));
		cleanProperty("user");
		assertNull(getProperty("user"));
	}

	@Test
	public void propertyUnderContextKey() {
		addProperty("app", "user", "alice");
		assertEquals("alice", getProperty("app", "user"));
		// A key stored under "app" is absent from the null-context group.
		assertNull(getProperty("user"));
		cleanProperty("app", "user");
		assertNull(getProperty("app", "user"));
	}

	@Test
	public void cleanLeavesOtherContexts() {
		addProperty("app", "user", "alice");
		addProperty("web", "user", "bob");
		clean("app");
		assertNull(getProperty("app", "user"));
		assertEquals("bob", getProperty("web", "user"));
	}

	@Test
	public void cleanAllDropsEverything() {
		addProperty("user", "alice");
		addProperty("web", "user", "bob");
		cleanAll();
		assertNull(getProperty("user"));
		assertNull(getProperty("web", "user"));
	}

	@Test
	public void setCurrentContext() {
		ThreadContext own = new DefaultThreadContext();
		// The assertion expects that calling setCurrentContext on a new instance redirects the
		// static calls, so the current context is not held per instance.
		new ThreadContextUtil().setCurrentContext(own);
		addProperty("user", "alice");
		assertEquals("alice", own.getProperty("user"));
	}

	@Test
	public void otherThreadDoesNotSeeProperty() throws InterruptedException {
		addProperty("user", "alice");
		// A one-element array lets the lambda write back a result, and "unset" tells a null read
		// apart from a thread that never ran.
		Object[] seen = { "unset" };
		Thread other = new Thread(() -> seen[0] = getProperty("user"));
		other.start();
		other.join();
		assertNull(seen[0]);
	}

	@Test
	public void withoutContextBeanInitOnlyWarns() {
		// The test passes as long as refresh completes without an exception when no ThreadContext
		// bean is registered.
		start(false);
	}
}
