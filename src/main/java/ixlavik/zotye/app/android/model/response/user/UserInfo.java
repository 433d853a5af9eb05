package ixlavik.zotye.app.android.model.response.user;

import java.io.Serializable;

/**
 * 
 * 用户注册返回信息
 * 
 */
public class UserInfo implements Serializable {

    /**
     * Fixed serial version. Keep it while the field set stays compatible, because objects
     * serialised under another ID fail to load. Contact, PostalAddress and AuthCredentials must
     * also be Serializable, or serialising a non-null one throws NotSerializableException.
     */
    private static final long serialVersionUID = 1884886318667587117L;

    /**
     * 用户Id
     */
    private String userId;
    /**
     * 联系人信息,
     */
    private Contact contact;

    /**
     * Home address.
     */
    private PostalAddress homeAddress;

    /**
     * Home market.
     */
    private String homeMarket;
    /**
     * 登录名,
     */
    private String loginName;
    /**
     * 用户类型
     */
    private String userType;
    /**
     * PIN code.
     */
    private String pin;

    /**
     * Next of kin.
     */
    private Contact nextOfKin;
    /**
     * 密保问题
     */
    private String secureQuestion1;
    /**
     * The three questions are separate fields matched to answers by number. secureQuestion2 pairs
     * with secureAnswer2, and nothing here checks that a question and its answer are set together.
     */
    private String secureQuestion2;
    private String secureQuestion3;

    /**
     * 密保问题答案
     */
    private String secureAnswer1;
    /**
     * Answers follow the same numbering as the questions. Each answer is stored as given, with no
     * trimming or checking.
     */
    private String secureAnswer2;
    private String secureAnswer3;

    /**
     * Return userId.
     * 
     * @return the userId
     */
    public String getUserId() {
        // userId is a plain string. There is no constructor, so every field stays null until its
        // setter runs.
        return userId;
    }

    /**
     * @param userId
     *            the userId to set
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * @return the contact
     */
    public Contact getContact() {
        return contact;
    }

    /**
     * @param contact
     *            the contact to set
     */
    public void setContact(Contact contact) {
        this.contact = contact;
    }

    /**
     * @return the homeAddress
     */
    public PostalAddress getHomeAddress() {
        return homeAddress;
    }

    /**
     * @param homeAddress
     *            the homeAddress to set
     */
    public void setHomeAddress(PostalAddress homeAddress) {
        // Stores the PostalAddress reference as given. Later changes to that object show up here.
        this.homeAddress = homeAddress;
    }

    /**
     * @return the homeMarket
     */
    public String getHomeMarket() {
        return homeMarket;
    }

    /**
     * @param homeMarket
     *            the homeMarket to set
     */
    public void setHomeMarket(String homeMarket) {
        this.homeMarket = homeMarket;
    }

    /**
     * @return the loginName
     */
    public String getLoginName() {
        return loginName;
    }

    /**
     * @param loginName
     *            the loginName to set
     */
    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    /**
     * @return the userType
     */
    public String getUserType() {
        return userType;
    }

    /**
     * @param userType
     *            the userType to set
     */
    public void setUserType(String userType) {
        this.userType = userType;
    }

    /**
     * @return the pin
     */
    public String getPin() {
        // The PIN is held as a plain string and serialised along with the other fields.
        return pin;
    }

    /**
     * @param pin
     *            the pin to set
     */
    public void setPin(String pin) {
        this.pin = pin;
    }

    /**
     * @return the nextOfKin
     */
    public Contact getNextOfKin() {
        // Same Contact type as contact but set through its own setter. Nothing here keeps the two
        // apart or in step.
        return nextOfKin;
    }

    /**
     * @param nextOfKin
     *            the nextOfKin to set
     */
    public void setNextOfKin(Contact nextOfKin) {
        this.nextOfKin = nextOfKin;
    }

    /**
     * @return the secureQuestion1
     */
    public String getSecureQuestion1() {
        return secureQuestion1;
    }

    /**
     * @param secureQuestion1
     *            the secureQuestion1 to set
     */
    public void setSecureQuestion1(String secureQuestion1) {
        this.secureQuestion1 = secureQuestion1;
    }

    /**
     * @return the secureQuestion2
     */
    public String getSecureQuestion2() {
        return secureQuestion2;
    }

    /**
     * @param secureQuestion2
     *            the secureQuestion2 to set
     */
    public void setSecureQuestion2(String secureQuestion2) {
        this.secureQuestion2 = secureQuestion2;
    }

    /**
     * @return the secureQuestion3
     */
    public String getSecureQuestion3() {
        return secureQuestion3;
    }

    /**
     * @param secureQuestion3
     *            the secureQuestion3 to set
     */
    public void setSecureQuestion3(String secureQuestion3) {
        this.secureQuestion3 = secureQuestion3;
    }

    /**
     * @return the secureAnswer1
     */
    public String getSecureAnswer1() {
        return secureAnswer1;
    }

    /**
     * @param secureAnswer1
     *            the secureAnswer1 to set
     */
    public void setSecureAnswer1(String secureAnswer1) {
        this.secureAnswer1 = secureAnswer1;
    }

    /**
     * @return the secureAnswer2
     */
    public String getSecureAnswer2() {
        return secureAnswer2;
    }

    /**
     * @param secureAnswer2
     *            the secureAnswer2 to set
     */
    public void setSecureAnswer2(String secureAnswer2) {
        this.secureAnswer2 = secureAnswer2;
    }

    /**
     * @return the secureAnswer3
     */
    public String getSecureAnswer3() {
        return secureAnswer3;
    }

    /**
     * @param secureAnswer3
     *            the secureAnswer3 to set
     */
    public void setSecureAnswer3(String secureAnswer3) {
        this.secureAnswer3 = secureAnswer3;
    }

    /**
     * 鉴权码信息
     */
    private AuthCredentials authCredentials;

    /**
     * @return the authCredentials
     */
    public AuthCredentials getAuthCredentials() {
        // Declared after the methods, but it is an ordinary instance field and is serialised like
        // the rest. The class has no toString override, so printing the object shows only the
        // class name and hash.
        return authCredentials;
    }

    /**
     * @param authCredentials
     *            the authCredentials to set
     */
    public void setAuthCredentials(AuthCredentials authCredentials) {
        this.authCredentials = authCredentials;
    }

}
