/*
 * Holds a five-field reply with getters, setters and a toString; it does not implement
 * Serializable, and every value, AMOUNT included, stays a string for the caller to parse.
 */
package com.zenratix.kksocialsecurity.piggybank.bean;

public class InOrOutCashBean {
	/**
	 * ACCT_NO : 12345678
	 * CURRENCY : 156    货币性质  156-人民币，时时无所谓
	 * AMOUNT : 10    货币金额
	 * RETCODE : 交易返回码
	 * RETMSG : 交易返回信息
	 */

	private String ACCT_NO; //银行账号
	private String CURRENCY; //货币性质
	/**
	 * Text rather than a number, so the exact digits are kept and no rounding happens here.
	 */
	private String AMOUNT; //货币金额
	private String RETCODE; //返回码
	private String RETMSG; //返回消息  人民币处理失败

	public String getACCT_NO() {
		return ACCT_NO;
	}

	public void setACCT_NO(String ACCT_NO) {
		this.ACCT_NO = ACCT_NO;
	}

	public String getCURRENCY() {
		return CURRENCY;
	}

	public void setCURRENCY(String CURRENCY) {
		this.CURRENCY = CURRENCY;
	}

	public String getAMOUNT() {
		return AMOUNT;
	}

	public void setAMOUNT(String AMOUNT) {
		this.AMOUNT = AMOUNT;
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
	 * Quotes each value, so a null field shows as 'null'.
	 */
	@Override
	public String toString() {
		return "InOrOutCashBean{" +
				"ACCT_NO='" + ACCT_NO + '\'' +
				", CURRENCY='" + CURRENCY + '\'' +
				", AMOUNT='" + AMOUNT + '\'' +
				", RETCODE='" + RETCODE + '\'' +
				", RETMSG='" + RETMSG + '\'' +
				'}';
	}
}
