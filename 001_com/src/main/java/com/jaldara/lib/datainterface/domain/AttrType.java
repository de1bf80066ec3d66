package com.jaldara.lib.datainterface.domain;

/**
 * 数据展现类型<br>
 */
public enum AttrType {
    /**
     * 字节大小
     */
    SIZE,
    /**
     * 文本
     */
    TEXT
}
