/*
 * Plain holder for one grammar entry, filled by GrammarData.loadGrammarItems from the five
 * '|'-separated fields of one line of the grammar asset.
 */
package com.dravetix.english.englishgrammartest.model;

public class GrammarItem {
	/**
	 * Fields follow the field order on the line: title, subject, description, example,
	 * explanation.
	 */
	private String title;
	private String subject;
	private String description;
	private String example;
	private String explanation;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getExample() {
		return example;
	}

	public void setExample(String example) {
		this.example = example;
	}

	public String getExplanation() {
		return explanation;
	}

	public void setExplanation(String explanation) {
		this.explanation = explanation;
	}
}
