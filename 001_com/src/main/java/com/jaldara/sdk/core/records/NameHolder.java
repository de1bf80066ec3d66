/*
 * Holds one name, readable through getName; nothing here assigns it.
 */
package com.jaldara.sdk.core.records;

public class NameHolder {

    private String name;

    public String getName() {
        return name;
    }

}
