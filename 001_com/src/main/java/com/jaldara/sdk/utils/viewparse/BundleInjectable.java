/*
 * Supplies a single value through getValue, with no constraint on its type.
 */
package com.jaldara.sdk.utils.viewparse;

public interface BundleInjectable {

	public Object getValue();

}
