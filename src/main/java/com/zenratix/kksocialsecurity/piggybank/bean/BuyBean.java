/*
 * Holds one purchase reply as thirteen string fields with plain getters and setters and a toString
 * that lists them all. Every value, AMOUNT and INTRATE included, is kept as text, so any
 * arithmetic needs parsing by the caller. It does not implement Serializable and has no equals, so
 * two instances compare by identity.
 */
package com.zenratix.kksocialsecurity.piggybank.bean;

public class BuyBean {
	private String CARDNBR;
	private String ORDERNO;
	/**
	 * A String, so the exact text sent is kept as is, but nothing checks that it is numeric.
	 */
	private String AMOUNT;
	private String INTSTDAY;
	private String ENDDAY;
	private String INTRATE;
	private String PAIDINT;
	private String REPOINT;
	private String INTRATE_DAY;
	private String CLPERO_DAY;
	private String BANKORDERNO;
	private String RETCODE;
	private String RETMSG;

	public String getCARDNBR() {
		return CARDNBR;
	}

	public void setCARDNBR(String CARDNBR) {
		this.CARDNBR = CARDNBR;
	}

	public String getORDERNO() {
		return ORDERNO;
	}

	public void setORDERNO(String ORDERNO) {
		this.ORDERNO = ORDERNO;
	}

	public String getAMOUNT() {
		return AMOUNT;
	}

	public void setAMOUNT(String AMOUNT) {
		this.AMOUNT = AMOUNT;
	}

	public String getINTSTDAY() {
		return INTSTDAY;
	}

	public void setINTSTDAY(String INTSTDAY) {
		this.INTSTDAY = INTSTDAY;
	}

	public String getENDDAY() {
		return ENDDAY;
	}

	public void setENDDAY(String ENDDAY) {
		this.ENDDAY = ENDDAY;
	}

	public String getINTRATE() {
		return INTRATE;
	}

	public void setINTRATE(String INTRATE) {
		this.INTRATE = INTRATE;
	}

	public String getPAIDINT() {
		return PAIDINT;
	}

	public void setPAIDINT(String PAIDINT) {
		this.PAIDINT = PAIDINT;
	}

	public String getREPOINT() {
		return REPOINT;
	}

	public void setREPOINT(String REPOINT) {
		this.REPOINT = REPOINT;
	}

	public String getINTRATE_DAY() {
		return INTRATE_DAY;
	}

	public void setINTRATE_DAY(String INTRATE_DAY) {
		this.INTRATE_DAY = INTRATE_DAY;
	}

	public String getCLPERO_DAY() {
		return CLPERO_DAY;
	}

	public void setCLPERO_DAY(String CLPERO_DAY) {
		this.CLPERO_DAY = CLPERO_DAY;
	}

	public String getBANKORDERNO() {
		return BANKORDERNO;
	}

	public void setBANKORDERNO(String BANKORDERNO) {
		this.BANKORDERNO = BANKORDERNO;
	}

	public String getRETCODE() {
		return RETCODE;
	}

	public void setRETCODE(String RETCODE) {
		this.RETCODE = RETCODE;
	}

	public String getRETMSG() {
		return RETMSG;
	}

	public void setRETMSG(String RETMSG) {
		this.RETMSG = RETMSG;
	}

	/**
	 * Each value is wrapped in single quotes, so a null field prints as 'null' and an empty one as
	 * two bare quotes, which lets a log reader tell them apart.
	 */
	@Override
	public String toString() {
		return "BuyBean{" + "CARDNBR='" + CARDNBR + '\'' + ", ORDERNO='"
				+ ORDERNO + '\'' + ", AMOUNT='" + AMOUNT + '\'' + ", INTSTDAY='"
				+ INTSTDAY + '\'' + ", ENDDAY='" + ENDDAY + '\'' + ", INTRATE='"
				+ INTRATE + '\'' + ", PAIDINT='" + PAIDINT + '\''
				+ ", REPOINT='" + REPOINT + '\'' + ", INTRATE_DAY='" + INTRATE_DAY
				+ '\'' + ", CLPERO_DAY='" + CLPERO_DAY + '\'' + ", BANKORDERNO='"
				+ BANKORDERNO + '\'' + ", RETCODE='" + RETCODE + '\''
				+ ", RETMSG='" + RETMSG + '\'' + '}';
	}
}
