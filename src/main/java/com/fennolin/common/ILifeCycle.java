/*
 * Declares one no-argument destroy method for implementers to provide.
 */
package com.fennolin.common;

public interface ILifeCycle {
	void destroy();
}
