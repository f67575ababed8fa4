/*
 * Holds a reply of eight string fields with getters, setters and a toString, and implements
 * Serializable so it can be passed as a serialized object. Values are stored as given with no
 * parsing or checks.
 */
package com.zenratix.kksocialsecurity.piggybank.bean;

import java.io.Serializable;

public class ChangeCardBean implements Serializable {
	/**
	 * CARDNBR : S01025830
	 * NAME : 哈哈哈
	 * SIGNFLAG : 处理结果
	 * TXNDATE :               银行交易日期
	 * TXNTIME :               银行交易时间
	 * AMT_FLG:                余额标记
	 */

	private String CARDNBR;
	private String NAME;
	private String SIGNFLAG; //处理结果
	/**
	 * TXNDATE and TXNTIME are separate strings; nothing here combines them or validates them as a
	 * date and time.
	 */
	private String TXNDATE;
	private String TXNTIME;
	/**
	 * Kept as text; no set of allowed values is enforced here.
	 */
	private String AMT_FLG;
	private String RETCODE;
	private String RETMSG;

	public String getCARDNBR() {
		return CARDNBR;
	}

	public void setCARDNBR(String CARDNBR) {
		this.CARDNBR = CARDNBR;
	}

	public String getNAME() {
		return NAME;
	}

	public void setNAME(String NAME) {
		this.NAME = NAME;
	}

	public String getSIGNFLAG() {
		return SIGNFLAG;
	}

	public void setSIGNFLAG(String SIGNFLAG) {
		this.SIGNFLAG = SIGNFLAG;
	}

	public String getTXNDATE() {
		return TXNDATE;
	}

	public void setTXNDATE(String TXNDATE) {
		this.TXNDATE = TXNDATE;
	}

	public String getTXNTIME() {
		return TXNTIME;
	}

	public void setTXNTIME(String TXNTIME) {
		this.TXNTIME = TXNTIME;
	}

	public String getAMT_FLG() {
		return AMT_FLG;
	}

	public void setAMT_FLG(String AMT_FLG) {
		this.AMT_FLG = AMT_FLG;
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
	 * Quotes every value, so null fields print as 'null' rather than disappearing.
	 */
	@Override
	public String toString() {
		return "ChangeCardBean{" +
				"CARDNBR='" + CARDNBR + '\'' +
				", NAME='" + NAME + '\'' +
				", SIGNFLAG='" + SIGNFLAG + '\'' +
				", TXNDATE='" + TXNDATE + '\'' +
				", TXNTIME='" + TXNTIME + '\'' +
				", AMT_FLG='" + AMT_FLG + '\'' +
				", RETCODE='" + RETCODE + '\'' +
				", RETMSG='" + RETMSG + '\'' +
				'}';
	}
}
