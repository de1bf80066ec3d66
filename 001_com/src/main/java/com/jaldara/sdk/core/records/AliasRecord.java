/*
 * Record with an extra alias field whose toString writes the twenty inherited fields, joined by
 * SEPARATOR, in the same order as the other record types.
 */
package com.jaldara.sdk.core.records;

public class AliasRecord extends BaseRecord {

    private String alias;

    public AliasRecord(String title) {
        super(title);
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    @Override
    public String toString() {
        // Alias is not written. The output has twenty values and nineteen separators. Null fields
        // print as "null" and int fields as decimal, and a reader must split by position, so the
        // order here must match every consumer.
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
