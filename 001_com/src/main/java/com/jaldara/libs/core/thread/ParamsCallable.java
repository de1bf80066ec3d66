/*
 * A Callable carrying the params array that Task.execute2 sets before submitting it.
 */
package com.jaldara.libs.core.thread;

import java.util.concurrent.Callable;

abstract  class ParamsCallable<Params, Result> implements Callable<Result> {
	Params[] params;
}
