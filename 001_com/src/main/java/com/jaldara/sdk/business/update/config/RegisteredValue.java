package com.jaldara.sdk.business.update.config;

/**
 * A registry value together with the task that stored it.
 */
final class RegisteredValue {

    private Task2 owner;

    private Object value;

    public RegisteredValue(Task2 owner, Object value) {
        this.owner = owner;
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

}
