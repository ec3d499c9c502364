/*
 * Holds the user record from the login response: LoginActivity builds it with
 * GsonUtils.getBeanFromJSONString from the response's result object. Every field is a String with
 * a getter and setter. In the shown code LoginActivity reads only YHDM, XM, SSZY and JSDM, and
 * stores them in SharedPreferences.
 */
package com.synenix.ljyznbg.module.login;

/**
 * @Description: 登陆BEAN
 */

public class LoginBean {

    /**
     * Field names are kept in capitals as they stand; of these, only JSDM has a getter that alters
     * its value.
     */
    private String MM;
    private String BFMM;
    private String XXDM;
    private String SFXS;
    private String XTDM;
    private String SSBJ;
    private String PYLX;
    private String YHDM;
    private String XM;
    private String SFZX;
    private String KYF;
    private String SSZY;
    private String SSYX;
    private String YHTX;
    private String SFZC;
    private String XXZP;
    private String MD5;
    private String ID;
    /**
     * May stay null when the response has no such value; getJSDM hides that from callers.
     */
    private String JSDM;


    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getBFMM() {
        return BFMM;
    }

    public void setBFMM(String BFMM) {
        this.BFMM = BFMM;
    }

    public String getMD5() {
        return MD5;
    }

    public void setMD5(String MD5) {
        this.MD5 = MD5;
    }

    public String getXXZP() {
        return XXZP;
    }

    public void setXXZP(String XXZP) {
        this.XXZP = XXZP;
    }

    public String getMM() {
        return MM;
    }

    public void setMM(String MM) {
        this.MM = MM;
    }

    public String getXXDM() {
        return XXDM;
    }

    public void setXXDM(String XXDM) {
        this.XXDM = XXDM;
    }

    public String getSFXS() {
        return SFXS;
    }

    public void setSFXS(String SFXS) {
        this.SFXS = SFXS;
    }

    public String getXTDM() {
        return XTDM;
    }

    public void setXTDM(String XTDM) {
        this.XTDM = XTDM;
    }

    public String getSSBJ() {
        return SSBJ;
    }

    public void setSSBJ(String SSBJ) {
        this.SSBJ = SSBJ;
    }

    public String getPYLX() {
        return PYLX;
    }

    public void setPYLX(String PYLX) {
        this.PYLX = PYLX;
    }

    public String getYHDM() {
        return YHDM;
    }

    public void setYHDM(String YHDM) {
        this.YHDM = YHDM;
    }

    public String getXM() {
        return XM;
    }

    public void setXM(String XM) {
        this.XM = XM;
    }

    public String getSFZX() {
        return SFZX;
    }

    public void setSFZX(String SFZX) {
        this.SFZX = SFZX;
    }

    public String getKYF() {
        return KYF;
    }

    public void setKYF(String KYF) {
        this.KYF = KYF;
    }

    public String getSSZY() {
        return SSZY;
    }

    public void setSSZY(String SSZY) {
        this.SSZY = SSZY;
    }

    public String getSSYX() {
        return SSYX;
    }

    public void setSSYX(String SSYX) {
        this.SSYX = SSYX;
    }

    public String getYHTX() {
        return YHTX;
    }

    public void setYHTX(String YHTX) {
        this.YHTX = YHTX;
    }

    public String getSFZC() {
        return SFZC;
    }

    public void setSFZC(String SFZC) {
        this.SFZC = SFZC;
    }

    public void setJSDM(String JSDM) {
        this.JSDM = JSDM;
    }

    /**
     * Returns "" instead of null, so LoginActivity can call contains on the role and store a
     * non-null jsdm; the field itself still holds null.
     */
    public String getJSDM() {
        return JSDM == null ? "" : JSDM;
    }
}
