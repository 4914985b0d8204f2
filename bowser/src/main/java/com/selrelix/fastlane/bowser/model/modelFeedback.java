/*
 * Holds feedback questions and their answers as separate lists of strings: question ids, question
 * text, question type ids, type names, selectable options, and rating, selective and descriptive
 * answers. No code here ties the lists' lengths or positions together, so any pairing by index is
 * up to the code that fills them. Being Serializable, a whole instance can be passed around in one
 * piece.
 */
package com.selrelix.fastlane.bowser.model;

import java.io.Serializable;
import java.util.ArrayList;

public class modelFeedback implements Serializable {

    /**
     * Every list starts empty rather than null, so callers can add to a fresh instance without a
     * null check.
     */
    public ArrayList<String> QuestionID = new ArrayList<String>();
    public ArrayList<String> Question = new ArrayList<String>();

    public ArrayList<String> QuestionType_ID = new ArrayList<String>();
    public ArrayList<String> QuestionType = new ArrayList<String>();

    public ArrayList<String> SelectiveOption = new ArrayList<String>();
    public ArrayList<String> RatingAns = new ArrayList<String>();
    public ArrayList<String> SelecvtiveAns = new ArrayList<String>();
    public ArrayList<String> DescriptiveAns = new ArrayList<String>();

    /**
     * Each getter returns the stored list itself, not a copy, so adding to or clearing the result
     * changes this object.
     */
    public ArrayList<String> getDescriptiveAns() {
        return DescriptiveAns;
    }

    public ArrayList<String> getQuestion() {
        return Question;
    }

    public ArrayList<String> getQuestionID() {
        return QuestionID;
    }

    public ArrayList<String> getQuestionType() {
        return QuestionType;
    }

    public ArrayList<String> getQuestionType_ID() {
        return QuestionType_ID;
    }

    public ArrayList<String> getRatingAns() {
        return RatingAns;
    }

    public ArrayList<String> getSelectiveOption() {
        return SelectiveOption;
    }

    public ArrayList<String> getSelecvtiveAns() {
        return SelecvtiveAns;
    }

    /**
     * Each setter stores the given reference as is; passing null makes the matching getter return
     * null from then on.
     */
    public void setDescriptiveAns(ArrayList<String> descriptiveAns) {
        DescriptiveAns = descriptiveAns;
    }

    public void setQuestion(ArrayList<String> question) {
        Question = question;
    }

    public void setQuestionID(ArrayList<String> questionID) {
        QuestionID = questionID;
    }

    public void setQuestionType(ArrayList<String> questionType) {
        QuestionType = questionType;
    }

    public void setQuestionType_ID(ArrayList<String> questionType_ID) {
        QuestionType_ID = questionType_ID;
    }

    public void setRatingAns(ArrayList<String> ratingAns) {
        RatingAns = ratingAns;
    }

    public void setSelectiveOption(ArrayList<String> selectiveOption) {
        SelectiveOption = selectiveOption;
    }

    public void setSelecvtiveAns(ArrayList<String> selecvtiveAns) {
        SelecvtiveAns = selecvtiveAns;
    }
}
