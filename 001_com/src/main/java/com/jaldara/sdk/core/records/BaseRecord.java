/*
 * Base data holder for the record types: twenty-one string and int fields with getters and
 * setters, plus the SEPARATOR constant that subclasses use to join fields in their toString. The
 * title is set at construction and every other field stays at its default (null or 0) until a
 * setter is called.
 */
package com.jaldara.sdk.core.records;

public class BaseRecord {

    /**
     * Set only through the constructor or setTitle.
     */
    private String title;
    private String author;
    private String version;
    private String size;
    /**
     * count, score, rank and flags default to 0 and print as "0" when never set.
     */
    private int count;
    private int score;
    private int rank;
    private String url;
    private int flags;
    private String icon;
    private String date;
    private String note;
    /**
     * getLabel reads this field, but this class has no setter for it.
     */
    private String label;
    private String description;
    private String category;
    private String summary;
    private String remark;
    private String extra;
    private String header;
    private String footer;
    /**
     * Has a setter but no getter, and none of the toString methods in these files read it.
     */
    private String tail;

    // Field delimiter used by the toString() serialization of all records
    public static final String SEPARATOR = "\001";

    public BaseRecord(String title) {
        // Goes through setTitle, so an override of setTitle in a subclass would also run here.
        setTitle(title);
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return this.title;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getAuthor() {
        return this.author;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersion() {
        return this.version;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getSize() {
        return this.size;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getCount() {
        return this.count;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getScore() {
        return this.score;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getRank() {
        return this.rank;
    }

    public String getUrl() {
        return this.url;
    }

    public int getFlags() {
        return this.flags;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getIcon() {
        return this.icon;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getDate() {
        return this.date;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getNote() {
        return this.note;
    }

    public String getLabel() {
        return this.label;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return this.description;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCategory() {
        return this.category;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getSummary() {
        return this.summary;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public void setTail(String tail) {
        this.tail = tail;
    }

    public String getRemark() {
        return this.remark;
    }

    public String getExtra() {
        return this.extra;
    }

    public String getHeader() {
        return this.header;
    }

    public String getFooter() {
        return this.footer;
    }
}
