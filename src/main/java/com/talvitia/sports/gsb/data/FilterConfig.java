/*
 * Plain filter option holding an id, name, sort value and display value, set in the constructor
 * but publicly mutable.
 */
package com.talvitia.sports.gsb.data;

/**
 * 筛选配置
 */
public class FilterConfig {
    public int id;
    public String name;
    public int sort;
    public int display;

    public FilterConfig(int id, String name, int sort, int display) {
        this.id = id;
        this.name = name;
        this.sort = sort;
        this.display = display;
    }
}
