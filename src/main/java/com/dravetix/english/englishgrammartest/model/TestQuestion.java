/*
 * Plain holder for one row of test_table, filled by DataAdapter.loadTestQuestions.
 */
package com.dravetix.english.englishgrammartest.model;

public class TestQuestion {
	private int id;
	private String question;
	/**
	 * Options A to D are the four '*'-separated parts of the row's answer column, in order.
	 */
	private String optionA;
	private String optionB;
	private String optionC;
	private String optionD;
	/**
	 * Holds the correct column text unchanged, for comparison by the caller.
	 */
	private String correct;

	public String getQuestion() {
		return question;
	}

	public void setId(int id){ this.id = id; }

	public void setQuestion(String question) {
		this.question = question;
	}

	public String getOptionD() {
		return optionD;
	}

	public void setOptionD(String optionD) {
		this.optionD = optionD;
	}

	public String getOptionA() {
		return optionA;
	}

	public void setOptionA(String optionA) {
		this.optionA = optionA;
	}

	public String getOptionB() {
		return optionB;
	}

	public void setOptionB(String optionB) {
		this.optionB = optionB;
	}

	public String getOptionC() {
		return optionC;
	}

	public void setOptionC(String optionC) {
		this.optionC = optionC;
	}

	public String getCorrect() {
		return correct;
	}

	public void setCorrect(String correct) {
		this.correct = correct;
	}

}
