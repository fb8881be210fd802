/*
 * Plain holder for one row of words_common, filled by DataAdapter.loadWords.
 */
package com.dravetix.english.englishgrammartest.model;

public class WordEntry {
    private int id;
    /**
     * Holds the Base64-decoded UTF-8 text, not the stored column value.
     */
    private String word;
    /**
     * Copied as-is from the pronuciation column.
     */
    private String pronunciation;
    private String definition;
    private String example;

    public String getWord() {
        return word;
    }

    public void setId(int id){
        this.id = id;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getPronunciation() {
        return pronunciation;
    }

    public void setPronunciation(String pronunciation) {
        this.pronunciation = pronunciation;
    }

    public String getDefinition() {
        return definition;
    }

    public void setDefinition(String definition) {
        this.definition = definition;
    }

    public String getExample() {
        return example;
    }

    public void setExample(String example) {
        this.example = example;
    }
}
