package com.selrelix.fastlane.bowser.model;

/**
 * One chat line; name is "user" or "bot". A bot line may carry a number to dial, whether to ask
 * for a rating, a link and a profile text.
 */
public class ModelChatBotCommMsg {
    private String message;
    private String name;
    private String dailup;
    private String feedback;
    private String url;
    private String profile;
    /** Set once this line's rating dialog has been shown, so binding the line again does not show it again. */
    private boolean ratingShown;

    public ModelChatBotCommMsg(String message, String name, String dailup, String feedback, String url, String profile) {
        this.message = message;
        this.name = name;
        this.dailup = dailup;
        this.feedback = feedback;
        this.url = url;
        this.profile = profile;
    }

    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    public String getDailup() {
        return dailup;
    }

    public String getFeedback() {
        return feedback;
    }

    public String getUrl() {
        return url;
    }

    public String getProfile() {
        return profile;
    }

    public boolean isRatingShown() {
        return ratingShown;
    }

    public void setRatingShown(boolean ratingShown) {
        this.ratingShown = ratingShown;
    }
}
