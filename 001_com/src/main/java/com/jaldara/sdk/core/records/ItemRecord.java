/*
 * Record that adds no fields and serializes the twenty base fields in the standard order.
 */
package com.jaldara.sdk.core.records;

public class ItemRecord extends BaseRecord {

    public ItemRecord(String title) {
        super(title);
    }

    @Override
    public String toString() {
        // Produces twenty values with nineteen separators. Null fields print as "null" and int
        // fields as decimal. The order must stay in step with the other record types, because
        // readers split by position.
        return new StringBuilder()
                .append(getTitle()).append(SEPARATOR)
                .append(getHeader()).append(SEPARATOR)
                .append(getFooter()).append(SEPARATOR)
                .append(getAuthor()).append(SEPARATOR)
                .append(getVersion()).append(SEPARATOR)
                .append(getSize()).append(SEPARATOR)
                .append(getCount()).append(SEPARATOR)
                .append(getScore()).append(SEPARATOR)
                .append(getRank()).append(SEPARATOR)
                .append(getUrl()).append(SEPARATOR)
                .append(getFlags()).append(SEPARATOR)
                .append(getIcon()).append(SEPARATOR)
                .append(getDate()).append(SEPARATOR)
                .append(getNote()).append(SEPARATOR)
                .append(getLabel()).append(SEPARATOR)
                .append(getDescription()).append(SEPARATOR)
                .append(getCategory()).append(SEPARATOR)
                .append(getSummary()).append(SEPARATOR)
                .append(getRemark()).append(SEPARATOR)
                .append(getExtra()).toString();
    }
}
