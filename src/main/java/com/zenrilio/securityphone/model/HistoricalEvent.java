/*
 * Plain serializable data holder: string fields for images, texts, colour values, an offer tag and
 * a link, plus a publishToAll flag, each with a getter and setter. @Keep stops code shrinking from
 * removing or renaming the class and its members, so anything that reads fields or accessors by
 * name still finds them. No validation or parsing happens here; colours and links are kept as raw
 * strings.
 */
package com.zenrilio.securityphone.model;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class HistoricalEvent implements Serializable {
    /**
     * Every string field is null until set. No serialVersionUID is declared, so Java computes one
     * from the class shape. Adding, removing or renaming a field changes it, and instances
     * serialized earlier then fail to deserialize.
     */
    private String mainImage, description, proBgImage, proTitle, proSubTitle, proFeatureImage, purchaseMsg, offerTag, proButtonBgColor, proTitleColor, proSubtitleColor, proFeaturesTitle, proFeaturesTitleColor, proScreenTextColor, openableLink;
    /**
     * Defaults to false when never set.
     */
    private boolean publishToAll;

    /**
     * Getters hand back the stored reference unchanged, including null.
     */
    public String getDescription() {
        return description;
    }

    public String getMainImage() {
        return mainImage;
    }

    public String getOfferTag() {
        return offerTag;
    }

    public String getOpenableLink() {
        return openableLink;
    }

    public String getProBgImage() {
        return proBgImage;
    }

    public String getProButtonBgColor() {
        return proButtonBgColor;
    }

    public String getProFeatureImage() {
        return proFeatureImage;
    }

    public String getProFeaturesTitle() {
        return proFeaturesTitle;
    }

    public String getProFeaturesTitleColor() {
        return proFeaturesTitleColor;
    }

    public String getProScreenTextColor() {
        return proScreenTextColor;
    }

    public String getProSubTitle() {
        return proSubTitle;
    }

    public String getProSubtitleColor() {
        return proSubtitleColor;
    }

    public String getProTitle() {
        return proTitle;
    }

    public String getProTitleColor() {
        return proTitleColor;
    }

    public String getPurchaseMsg() {
        return purchaseMsg;
    }

    /**
     * Boolean accessor uses the "is" prefix, matching bean naming for the publishToAll property.
     */
    public boolean isPublishToAll() {
        return publishToAll;
    }

    /**
     * Setters accept any value, null included, with no checks.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    public void setMainImage(String mainImage) {
        this.mainImage = mainImage;
    }

    public void setOfferTag(String offerTag) {
        this.offerTag = offerTag;
    }

    public void setOpenableLink(String openableLink) {
        this.openableLink = openableLink;
    }

    public void setProBgImage(String proBgImage) {
        this.proBgImage = proBgImage;
    }

    public void setProButtonBgColor(String proButtonBgColor) {
        this.proButtonBgColor = proButtonBgColor;
    }

    public void setProFeatureImage(String proFeatureImage) {
        this.proFeatureImage = proFeatureImage;
    }

    public void setProFeaturesTitle(String proFeaturesTitle) {
        this.proFeaturesTitle = proFeaturesTitle;
    }

    public void setProFeaturesTitleColor(String proFeaturesTitleColor) {
        this.proFeaturesTitleColor = proFeaturesTitleColor;
    }

    public void setProScreenTextColor(String proScreenTextColor) {
        this.proScreenTextColor = proScreenTextColor;
    }

    public void setProSubTitle(String proSubTitle) {
        this.proSubTitle = proSubTitle;
    }

    public void setProSubtitleColor(String proSubtitleColor) {
        this.proSubtitleColor = proSubtitleColor;
    }

    public void setProTitle(String proTitle) {
        this.proTitle = proTitle;
    }

    public void setProTitleColor(String proTitleColor) {
        this.proTitleColor = proTitleColor;
    }

    public void setPublishToAll(boolean publishToAll) {
        this.publishToAll = publishToAll;
    }

    public void setPurchaseMsg(String purchaseMsg) {
        this.purchaseMsg = purchaseMsg;
    }
}
