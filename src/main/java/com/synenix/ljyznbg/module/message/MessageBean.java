package com.synenix.ljyznbg.module.message;

/**
 * Data holder filled by Gson from the "userentity" array. Gson matches field names to JSON keys as
 * written, so renaming a field breaks parsing.
 */
public class MessageBean {
    private String TSSJ;
    private String TSXM;
    private String TSNR;
    private String TSBT;
    private String TSLX;
    private String TSID;
    /**
     * TSZT is compared with "1" and "2" by MessageAdapter and MsgFragment.
     */
    private String TSZT;

    public String getTSSJ() {
        return TSSJ;
    }

    public void setTSSJ(String TSSJ) {
        this.TSSJ = TSSJ;
    }

    public String getTSXM() {
        return TSXM;
    }

    public void setTSXM(String TSXM) {
        this.TSXM = TSXM;
    }

    public String getTSNR() {
        return TSNR;
    }

    public void setTSNR(String TSNR) {
        this.TSNR = TSNR;
    }

    public String getTSBT() {
        return TSBT;
    }

    public void setTSBT(String TSBT) {
        this.TSBT = TSBT;
    }

    public String getTSLX() {
        return TSLX;
    }

    public void setTSLX(String TSLX) {
        this.TSLX = TSLX;
    }

    public String getTSID() {
        return TSID;
    }

    public void setTSID(String TSID) {
        this.TSID = TSID;
    }

    public String getTSZT() {
        return TSZT;
    }

    public void setTSZT(String TSZT) {
        this.TSZT = TSZT;
    }
}
