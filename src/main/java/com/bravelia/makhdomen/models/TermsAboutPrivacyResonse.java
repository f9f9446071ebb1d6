/*
 * One text page under data: its name and its content. Page is also the data type of
 * TermsConditionsResponse, so a change to it alters both answers.
 */
package com.bravelia.makhdomen.models;

/**
 * A text page: terms, privacy policy or about.
 */
public class TermsAboutPrivacyResonse extends BaseResponse {
    private TermsAboutPrivacyResonse.Page data;

    public TermsAboutPrivacyResonse.Page getData() {
        return data;
    }

    public static class Page {
        private String page_name;
        private String content;

        public String getPage_name() {
            return page_name;
        }

        public String getContent() {
            return content;
        }
    }
}
