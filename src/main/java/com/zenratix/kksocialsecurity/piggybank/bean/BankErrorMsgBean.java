/*
 * Public fields with no accessors; callers read and write them directly.
 */
package com.zenratix.kksocialsecurity.piggybank.bean;

public class BankErrorMsgBean {
	public String code; // 错误代码
	public String msg; // 错误信息
	public String RETCODE;
	public String RETMSG;

}
