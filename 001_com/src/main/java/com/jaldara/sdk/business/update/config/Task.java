/*
 * A configuration step; ConfigRegistry.init calls start on each task in registration order.
 */
package com.jaldara.sdk.business.update.config;

public interface Task {
    void start();
}
