/*
 * Plain holder for one question parsed by GrammarData.loadQuestions from the JSON asset: the
 * question text, four options, an answer string and an explanation.
 */
package com.dravetix.english.englishgrammartest.model;

public class QuizQuestion {
    private String question;
    /**
     * Options A to D take options[0] to options[3] of the JSON item in order, and any missing one
     * stays null.
     */
    private String optionA;
    private String optionB;
    private String optionC;
    private String optionD;
    private String explanation;
    /**
     * Holds the JSON answer text as given; this class does not link it to any option field.
     */
    private String answer;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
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

    public String getOptionD() {
        return optionD;
    }

    public void setOptionD(String optionD) {
        this.optionD = optionD;
    }

    public String getExplanation() {
        return explanation;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
