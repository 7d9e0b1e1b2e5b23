package com.bribedor.domain.route;

import com.bribedor.domain.BaseObject;

import org.joda.time.DateTime;

/**
 * A named route of one date; its jobs are its RouteItems.
 */
public class Route extends BaseObject {

    private String name;
    private DateTime date;

    public Route(long id) {
        super(id);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public DateTime getDate() {
        return date;
    }

    public void setDate(DateTime date) {
        this.date = date;
    }
}
