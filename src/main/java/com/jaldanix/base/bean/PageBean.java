/*
 * Paging values read through getters; with no setters or constructor arguments, each field stays 0
 * unless set by reflection.
 */
package com.jaldanix.base.bean;

/**
 * 分页信息
 */
public class PageBean {
    /**
     * 当前页码，从 1 开始
     */
    private int pageNum;
    /**
     * 每页条数
     */
    private int pageSize;
    /**
     * 总条数
     */
    private int total;

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotal() {
        return total;
    }
}
