/*
 * Holds one event record as Gson reads it from JSON or writes it back: each field's
 * @SerializedName gives the JSON key, and @Expose marks the field for Gson setups that handle only
 * exposed fields. Nothing here validates, parses or links values. Getters return the stored field
 * as is and setters overwrite it, so dates, coordinates and URLs keep whatever form the JSON
 * carried. Boxed fields stay null when a key is absent, while the two lists start out empty.
 */
package com.quatadex.dialtm.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implementing Serializable lets an instance go through Java object serialization, which writes
 * every non-transient field, including both lists and the Object fields, so whatever they hold at
 * run time must itself be serializable.
 */
public class Event implements Serializable {


    /**
     * Boxed Integer rather than int, so null means the key was missing or null; comparing it with
     * an int, as in getId() == 5, unboxes it and throws NullPointerException on null.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("organizationId")
    @Expose
    private Integer organizationId;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("shortName")
    @Expose
    private String shortName;
    @SerializedName("displayName")
    @Expose
    private String displayName;
    /**
     * Declared as Object, so Gson builds whatever the JSON value is: a String for text, a Double
     * for a number, a Boolean, a map for an object, a list for an array, or null; callers must
     * check the runtime type before casting.
     */
    @SerializedName("websiteUrl")
    @Expose
    private Object websiteUrl;
    @SerializedName("externalUrl")
    @Expose
    private Object externalUrl;
    @SerializedName("termsAndConditionsUrl")
    @Expose
    private Object termsAndConditionsUrl;
    @SerializedName("privacyPolicyUrl")
    @Expose
    private Object privacyPolicyUrl;
    @SerializedName("imageUrl")
    @Expose
    private String imageUrl;
    /**
     * Typed as Object like websiteUrl, with the same need to check the runtime type before use.
     */
    @SerializedName("fileBlobId")
    @Expose
    private Object fileBlobId;
    @SerializedName("location")
    @Expose
    private String location;
    /**
     * Kept as text and never converted here; numeric use needs parsing, e.g.
     * Double.parseDouble("46.5") gives 46.5, but malformed or empty text throws
     * NumberFormatException and null throws NullPointerException.
     */
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;
    /**
     * begin and end hold the date-time text exactly as given, with no parsing or time-zone
     * adjustment; comparing two values as strings orders them correctly only if both use the same
     * fixed layout.
     */
    @SerializedName("begin")
    @Expose
    private String begin;
    @SerializedName("end")
    @Expose
    private String end;
    @SerializedName("currency")
    @Expose
    private String currency;
    /**
     * Boolean wrapper with three states, true, false or null when absent: if (getVatIncluded())
     * throws NullPointerException on null, while Boolean.TRUE.equals(getVatIncluded()) treats null
     * as false.
     */
    @SerializedName("vatIncluded")
    @Expose
    private Boolean vatIncluded;
    /**
     * Starts as an empty list, so an instance made with new, or read from JSON without this key,
     * returns an empty list; the setter can still store null.
     */
    @SerializedName("allowedPaymentProxies")
    @Expose
    private List<String> allowedPaymentProxies = new ArrayList<String>();
    @SerializedName("timeZone")
    @Expose
    private String timeZone;
    @SerializedName("locales")
    @Expose
    private Integer locales;
    /**
     * srcPriceCts and regularPrice are Double, so binary rounding applies, e.g. 0.1 + 0.2 gives
     * 0.30000000000000004; exact money sums need rounding by the caller.
     */
    @SerializedName("srcPriceCts")
    @Expose
    private Double srcPriceCts;
    @SerializedName("vatStatus")
    @Expose
    private String vatStatus;
    @SerializedName("version")
    @Expose
    private String version;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Stored as given; nothing here applies this or endTimeZoneOffset to begin or end.
     */
    @SerializedName("beginTimeZoneOffset")
    @Expose
    private Integer beginTimeZoneOffset;
    @SerializedName("firstPaymentMethod")
    @Expose
    private String firstPaymentMethod;
    @SerializedName("endTimeZoneOffset")
    @Expose
    private Integer endTimeZoneOffset;
    @SerializedName("useFirstAndLastName")
    @Expose
    private Boolean useFirstAndLastName;
    /**
     * fileBlobIdIsPresent and imageIsPresent are stored flags, not computed from fileBlobId or
     * imageUrl, so changing those fields through their setters leaves these flags as they were.
     */
    @SerializedName("fileBlobIdIsPresent")
    @Expose
    private Boolean fileBlobIdIsPresent;
    @SerializedName("imageIsPresent")
    @Expose
    private Boolean imageIsPresent;
    @SerializedName("multiplePaymentMethods")
    @Expose
    private Boolean multiplePaymentMethods;
    /**
     * free and freeOfCharge come from two separate JSON keys and are never reconciled, so they can
     * disagree or one can be null.
     */
    @SerializedName("free")
    @Expose
    private Boolean free;
    @SerializedName("privacyPolicyLinkOrNull")
    @Expose
    private Object privacyPolicyLinkOrNull;
    @SerializedName("internal")
    @Expose
    private Boolean internal;
    @SerializedName("freeOfCharge")
    @Expose
    private Boolean freeOfCharge;
    /**
     * Gson builds each array element as a ContentLanguage; like allowedPaymentProxies it starts
     * empty rather than null.
     */
    @SerializedName("contentLanguages")
    @Expose
    private List<ContentLanguage> contentLanguages = new ArrayList<ContentLanguage>();
    @SerializedName("regularPrice")
    @Expose
    private Double regularPrice;
    @SerializedName("sameDay")
    @Expose
    private Boolean sameDay;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Integer organizationId) {
        this.organizationId = organizationId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public Object getWebsiteUrl() {
        return websiteUrl;
    }

    public void setWebsiteUrl(Object websiteUrl) {
        this.websiteUrl = websiteUrl;
    }

    public Object getExternalUrl() {
        return externalUrl;
    }

    public void setExternalUrl(Object externalUrl) {
        this.externalUrl = externalUrl;
    }

    public Object getTermsAndConditionsUrl() {
        return termsAndConditionsUrl;
    }

    public void setTermsAndConditionsUrl(Object termsAndConditionsUrl) {
        this.termsAndConditionsUrl = termsAndConditionsUrl;
    }

    public Object getPrivacyPolicyUrl() {
        return privacyPolicyUrl;
    }

    public void setPrivacyPolicyUrl(Object privacyPolicyUrl) {
        this.privacyPolicyUrl = privacyPolicyUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Object getFileBlobId() {
        return fileBlobId;
    }

    public void setFileBlobId(Object fileBlobId) {
        this.fileBlobId = fileBlobId;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getBegin() {
        return begin;
    }

    public void setBegin(String begin) {
        this.begin = begin;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public Boolean getVatIncluded() {
        return vatIncluded;
    }

    public void setVatIncluded(Boolean vatIncluded) {
        this.vatIncluded = vatIncluded;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing through it changes this
     * event.
     */
    public List<String> getAllowedPaymentProxies() {
        return allowedPaymentProxies;
    }

    /**
     * Stores the caller's list by reference, so later changes the caller makes to it show up here.
     */
    public void setAllowedPaymentProxies(List<String> allowedPaymentProxies) {
        this.allowedPaymentProxies = allowedPaymentProxies;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public Integer getLocales() {
        return locales;
    }

    public void setLocales(Integer locales) {
        this.locales = locales;
    }

    public Double getSrcPriceCts() {
        return srcPriceCts;
    }

    public void setSrcPriceCts(Double srcPriceCts) {
        this.srcPriceCts = srcPriceCts;
    }

    public String getVatStatus() {
        return vatStatus;
    }

    public void setVatStatus(String vatStatus) {
        this.vatStatus = vatStatus;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Integer getBeginTimeZoneOffset() {
        return beginTimeZoneOffset;
    }

    public void setBeginTimeZoneOffset(Integer beginTimeZoneOffset) {
        this.beginTimeZoneOffset = beginTimeZoneOffset;
    }

    public String getFirstPaymentMethod() {
        return firstPaymentMethod;
    }

    public void setFirstPaymentMethod(String firstPaymentMethod) {
        this.firstPaymentMethod = firstPaymentMethod;
    }

    public Integer getEndTimeZoneOffset() {
        return endTimeZoneOffset;
    }

    public void setEndTimeZoneOffset(Integer endTimeZoneOffset) {
        this.endTimeZoneOffset = endTimeZoneOffset;
    }

    public Boolean getUseFirstAndLastName() {
        return useFirstAndLastName;
    }

    public void setUseFirstAndLastName(Boolean useFirstAndLastName) {
        this.useFirstAndLastName = useFirstAndLastName;
    }

    public Boolean getFileBlobIdIsPresent() {
        return fileBlobIdIsPresent;
    }

    public void setFileBlobIdIsPresent(Boolean fileBlobIdIsPresent) {
        this.fileBlobIdIsPresent = fileBlobIdIsPresent;
    }

    public Boolean getImageIsPresent() {
        return imageIsPresent;
    }

    public void setImageIsPresent(Boolean imageIsPresent) {
        this.imageIsPresent = imageIsPresent;
    }

    public Boolean getMultiplePaymentMethods() {
        return multiplePaymentMethods;
    }

    public void setMultiplePaymentMethods(Boolean multiplePaymentMethods) {
        this.multiplePaymentMethods = multiplePaymentMethods;
    }

    public Boolean getFree() {
        return free;
    }

    public void setFree(Boolean free) {
        this.free = free;
    }

    public Object getPrivacyPolicyLinkOrNull() {
        return privacyPolicyLinkOrNull;
    }

    public void setPrivacyPolicyLinkOrNull(Object privacyPolicyLinkOrNull) {
        this.privacyPolicyLinkOrNull = privacyPolicyLinkOrNull;
    }

    public Boolean getInternal() {
        return internal;
    }

    public void setInternal(Boolean internal) {
        this.internal = internal;
    }

    public Boolean getFreeOfCharge() {
        return freeOfCharge;
    }

    public void setFreeOfCharge(Boolean freeOfCharge) {
        this.freeOfCharge = freeOfCharge;
    }

    /**
     * Same live-reference behavior as getAllowedPaymentProxies.
     */
    public List<ContentLanguage> getContentLanguages() {
        return contentLanguages;
    }

    public void setContentLanguages(List<ContentLanguage> contentLanguages) {
        this.contentLanguages = contentLanguages;
    }

    public Double getRegularPrice() {
        return regularPrice;
    }

    public void setRegularPrice(Double regularPrice) {
        this.regularPrice = regularPrice;
    }

    /**
     * Stored flag; nothing compares begin and end to derive it.
     */
    public Boolean getSameDay() {
        return sameDay;
    }

    public void setSameDay(Boolean sameDay) {
        this.sameDay = sameDay;
    }


}
