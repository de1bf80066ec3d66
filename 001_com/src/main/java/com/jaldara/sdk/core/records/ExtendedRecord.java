/*
 * Record that adds a priority, a level and a tag name, and appends them after the twenty base
 * fields in toString.
 */
package com.jaldara.sdk.core.records;

public class ExtendedRecord extends BaseRecord {

    private int priority;
    private int level;
    /**
     * Has a getter but no setter in this class, so toString prints "null" here unless something
     * else assigns it.
     */
    private String tagName;

    public ExtendedRecord(String title) {
        super(title);
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getTagName() {
        return tagName;
    }

    @Override
    public String toString() {
        // Writes twenty-three values: the twenty base fields, then priority, level and tagName.
        // Unset priority and level print as "0", and null strings print as "null".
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
                .append(getExtra()).append(SEPARATOR)
                .append(getPriority()).append(SEPARATOR)
                .append(getLevel()).append(SEPARATOR)
                .append(getTagName()).toString();
    }
}
