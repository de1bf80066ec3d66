/*
 * Pairs a registered value with the Task that put it; only the value is readable.
 */
package com.jaldara.sdk.business.update.config;

final class RegisteredValue {

    private Task owner;

    private Object value;

    public RegisteredValue(Task owner, Object value) {
        this.owner = owner;
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

}
