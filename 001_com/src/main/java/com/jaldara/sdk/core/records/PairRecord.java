package com.jaldara.sdk.core.records;

/**
 * Record that adds a key and a value and puts them into its toString between the category and
 * summary fields.
 */
public class PairRecord extends BaseRecord {

    private String key;
    private String value;

    public PairRecord(String title) {
        super(title);
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // Writes twenty-two values. Key and value sit at positions eighteen and nineteen, right
        // after category, so summary, remark and extra move two places later than in the other
        // records. A reader must know the record type before it splits by position.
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
                .append(getKey()).append(SEPARATOR)
                .append(getValue()).append(SEPARATOR)
                .append(getSummary()).append(SEPARATOR)
                .append(getRemark()).append(SEPARATOR)
                .append(getExtra()).toString();
    }
}
