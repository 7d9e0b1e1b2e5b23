package com.bribedor.domain.model;

/**
 * One labelled line of a job's extra information ("more info"), as the server sends it.
 */
public class InfoItem {

    private final String label;
    private final String content;

    public InfoItem(String label, String content) {
        this.label = label;
        this.content = content;
    }

    public String getLabel() {
        return label;
    }

    public String getContent() {
        return content;
    }
}
