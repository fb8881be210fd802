/*
 * Plain holder for one row of a keyword table, filled by DataAdapter.loadKeywords with the keyword
 * already Base64-decoded.
 */
package com.dravetix.english.englishgrammartest.model;

public class KeywordEntry {
    private int id;
    private String keyword;
    private String definition;
    private String examples;

    public String getKeyword() {
        return keyword;
    }

    public void setId(int id){
        this.id = id;
    }

    public void setKeyword(String word) {
        this.keyword = word;
    }

    public String getDefinition() {
        return definition;
    }

    public void setDefinition(String definition) {
        this.definition = definition;
    }

    public String getExamples() {
        return examples;
    }

    /**
     * Keeps the examples column as one unsplit string.
     */
    public void setExamples(String example) {
        this.examples = example;
    }
}
