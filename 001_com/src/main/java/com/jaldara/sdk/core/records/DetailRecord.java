/*
 * Record for device-style details. It adds code, brand, model, serial, revision and a sequence
 * number, and writes them after the twenty base fields in toString.
 */
package com.jaldara.sdk.core.records;

public class DetailRecord extends BaseRecord {

    private String code;
    private String brand;
    private String model;
    /**
     * This class has no setter for serial, so it prints as "null" unless something else assigns
     * it.
     */
    private String serial;
    private String revision;
    /**
     * Defaults to 0 when setSequence is never called.
     */
    private int sequence;

    public DetailRecord(String title) {
        super(title);
    }

    public String getCode() {
        return this.code;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getBrand() {
        return this.brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getModel() {
        return this.model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setRevision(String revision) {
        this.revision = revision;
    }

    @Override
    public String toString() {
        // Writes twenty-six values: the twenty base fields, then code, brand, model, serial,
        // revision and sequence, in that order. The first twenty positions line up with the other
        // records, so a position-based reader can handle the shared prefix in the same way.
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
                .append(getCode()).append(SEPARATOR)
                .append(getBrand()).append(SEPARATOR)
                .append(getModel()).append(SEPARATOR)
                .append(getSerial()).append(SEPARATOR)
                .append(getRevision()).append(SEPARATOR)
                .append(getSequence()).toString();
    }

    public String getSerial() {
        return this.serial;
    }

    public String getRevision() {
        return this.revision;
    }

    public int getSequence() {
        return this.sequence;
    }
}
