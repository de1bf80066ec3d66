/*
 * Generic data-access interface whose only member is the ResultType enum reported to callbacks.
 */
package com.jaldara.libs.base.datainterface;

public interface IDao<T> {

	enum ResultType {
		SUCCESS
	}

}
