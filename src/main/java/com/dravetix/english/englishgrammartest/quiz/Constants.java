/*
 * Quiz sizes and millisecond limits, e.g. 60 * 3 * 1000 + 1000 = 181000, three minutes plus one
 * second.
 */
package com.dravetix.english.englishgrammartest.quiz;

public class Constants {


	public static int timeLimitLong = 60 * 10 * 1000 + 1000;
	public static int shortQuestionCount = 10;
	public static int questionCount = 20;
	public static int timeLimitShort = 60 * 3 * 1000 + 1000;
	public static int wordCount = 20;

}
