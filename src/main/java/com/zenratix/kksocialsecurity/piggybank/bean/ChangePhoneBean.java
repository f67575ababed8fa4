/*
 * Holds a reply of eight string fields with getters, setters and a quoting toString, and
 * implements Serializable. Nothing is validated: MOPHONE, CARD_BIND and the rest are stored and
 * returned exactly as set.
 */
package com.zenratix.kksocialsecurity.piggybank.bean;

import java.io.Serializable;

public class ChangePhoneBean  implements Serializable{
	/**
	 * CARDNBR : S01025830
	 * NAME : 哈哈哈
	 * MOPHONE : 13999999999
	 * RACECODE : 112               //操作类型    账户激活时银行卡上送的民族代码，时时不传
	 * CUSTRREF : 10119        用户标识
	 * CARD_BIND : Y     绑定卡    存折传给他的
	 * RETCODE : 交易返回码
	 * RETMSG : 交易返回信息
	 */

	private String CARDNBR;
	private String NAME;
	/**
	 * Stored as text, so its formatting is kept unchanged; no length or digit check happens here.
	 */
	private String MOPHONE;
	private String RACECODE;
	private String CUSTRREF;
	/**
	 * Held as a free string, not a boolean, so any text the sender puts here is accepted
	 * unchanged.
	 */
	private String CARD_BIND;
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

	public String getMOPHONE() {
		return MOPHONE;
	}

	public void setMOPHONE(String MOPHONE) {
		this.MOPHONE = MOPHONE;
	}

	public String getRACECODE() {
		return RACECODE;
	}

	public void setRACECODE(String RACECODE) {
		this.RACECODE = RACECODE;
	}

	public String getCUSTRREF() {
		return CUSTRREF;
	}

	public void setCUSTRREF(String CUSTRREF) {
		this.CUSTRREF = CUSTRREF;
	}

	public String getCARD_BIND() {
		return CARD_BIND;
	}

	public void setCARD_BIND(String CARD_BIND) {
		this.CARD_BIND = CARD_BIND;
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
	 * Includes NAME and MOPHONE in full, so logging the bean writes them out as they are.
	 */
	@Override
	public String toString() {
		return "ChangePhoneBean{" +
				"CARDNBR='" + CARDNBR + '\'' +
				", NAME='" + NAME + '\'' +
				", MOPHONE='" + MOPHONE + '\'' +
				", RACECODE='" + RACECODE + '\'' +
				", CUSTRREF='" + CUSTRREF + '\'' +
				", CARD_BIND='" + CARD_BIND + '\'' +
				", RETCODE='" + RETCODE + '\'' +
				", RETMSG='" + RETMSG + '\'' +
				'}';
	}
}
