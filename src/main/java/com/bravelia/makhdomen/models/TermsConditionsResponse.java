package com.bravelia.makhdomen.models;

/**
 * The driver's terms and conditions page.
 */
public class TermsConditionsResponse extends BaseResponse {
    private TermsAboutPrivacyResonse.Page data;

    public TermsAboutPrivacyResonse.Page getData() {
        return data;
    }
}
